/*
 * Shows one SubjectWiseSummary in a row of text views: its accuracy as a percentage, its speed,
 * its user and total score as a fraction, and its subject name. setSummary stores the summary and
 * sets dirty bit 0x1, and invalidateAll sets 0x2 for a full rebind. executeBindings rewrites all
 * four texts whenever either bit is set. No observable fields are registered, so the row changes
 * only through setSummary, including calls routed from setVariable, or through a full rebind.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.test_result.SubjectWiseSummary;


public final class SubjectSummaryBinding2 extends SubjectSummaryBinding {

    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;

    public SubjectSummaryBinding2(DataBindingComponent bindingComponent, View view) {
        // The id table below fills slots 5 to 8 from tvCircle, verticalDiv1, verticalDiv2 and
        // avgTimeLabel; the other slots come from the views' binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private SubjectSummaryBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        TextView avgTimeLabel = (TextView) bindings[8];
        View verticalDiv1 = (View) bindings[6];
        View verticalDiv2 = (View) bindings[7];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.percentText.setTag(null);
        this.remarkText.setTag(null);
        this.countText.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root under the dataBinding id after clearing the bound views'
        // tags.
        view.setTag(com.allaro.education.R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void setSummary(SubjectWiseSummary summary) {
        this.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubjectWiseSummary summary = this.summary;
        float accuracy = 0f;
        String userScore = null;
        String accuracyString = null;
        String speedString;
        String scoreString;
        String subjectName;
        // Mask 0x3 means the summary bit or the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {
            String totalScore;
            if (summary != null) {
                speedString = summary.getSpeed();
                userScore = summary.getUserScore();
                accuracy = summary.getAccuracy();
                totalScore = summary.getTotalScore();
                subjectName = summary.getSubjectName();
            } else {
                speedString = null;
                totalScore = null;
                subjectName = null;
            }
            // "<user score>/<total score>"
            String scoreWithSlash = (userScore + "/");
            // Example: an accuracy of 82.5f gives "82.5%" and 80f gives "80.0%", while a userScore
            // of "14" with a totalScore of "20" gives "14/20". With a null summary the texts
            // become "0.0%" and "null/null", and speed and name are null.
            accuracyString = accuracy + "%";
            scoreString = (scoreWithSlash + totalScore);
        } else {
            speedString = null;
            scoreString = null;
            subjectName = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.percentText, accuracyString);
            TextViewBindingAdapter.setText(this.remarkText, speedString);
            TextViewBindingAdapter.setText(this.countText, scoreString);
            TextViewBindingAdapter.setText(this.nameText, subjectName);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which lies inside mask 0x3, so the next pass
                // rewrites every text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so there is no field change to handle.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.allaro.education.R.id.tvCircle, 5);
        sViewsWithIds.put(com.allaro.education.R.id.verticalDiv1, 6);
        sViewsWithIds.put(com.allaro.education.R.id.verticalDiv2, 7);
        sViewsWithIds.put(com.allaro.education.R.id.avgTimeLabel, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 43 returns false, so the caller can offer the variable elsewhere.
        if (variableId == 43) {
            setSummary((SubjectWiseSummary) variable);
        } else {
            return false;
        }
        return true;
    }
}
