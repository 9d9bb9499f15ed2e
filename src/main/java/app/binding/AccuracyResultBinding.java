/*
 * Binds a subject-wise or cumulative result item to a card of four text views: accuracy percent,
 * correct count, a "correct out of attempted" sentence and incorrect count. The public constructor
 * maps the inflated view tree into twelve slots and hands slots 1–4 to the superclass as its text
 * views. It then calls invalidateAll so that the first pass fills every view. setResult and
 * invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock, and writes text only when either bit is set.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;
import com.solralor.testengine.models.testreport.SubjectWiseAndCumulativeResultItem;
import com.solralor.testengine.views.PieChartView;


public final class AccuracyResultBinding extends AccuracyItemBinding {
    /**
     * Pending-change bits: 0x1 comes from setResult and 0x2 from invalidateAll. Starting at -1,
     * with all bits set, makes hasPendingBindings report true even before the constructor's
     * invalidateAll runs.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps resource ids to slot indexes for the views that are located by id rather than by
     * binding tag. The constructor fetches slots 5–11, but none of them is bound to data.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.accuracyImage, 5);
        idToIndex.put(R.id.accuracyText, 6);
        idToIndex.put(R.id.pieChartView, 7);
        idToIndex.put(R.id.accuracyLabelView, 8);
        idToIndex.put(R.id.correctText, 9);
        idToIndex.put(R.id.incorrectText, 10);
        idToIndex.put(R.id.guidelineCenter, 11);
    }

    public AccuracyResultBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 12, null, idToIndex));
    }

    private AccuracyResultBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView, (TextView) views[1], (TextView) views[2], (TextView) views[4],
                (TextView) views[3]);
        AppCompatImageView accuracyImage = (AppCompatImageView) views[5];
        TextView accuracyLabelView = (TextView) views[8];
        TextView accuracyText = (TextView) views[6];
        TextView correctText = (TextView) views[9];
        Guideline guidelineCenter = (Guideline) views[11];
        TextView incorrectText = (TextView) views[10];
        PieChartView pieChartView = (PieChartView) views[7];
        // The tags are cleared after mapping, because they only held the binding markers used to
        // find these views.
        this.percentageView.setTag(null);
        this.correctView.setTag(null);
        this.nameView.setTag(null);
        this.wrongView.setTag(null);
        ((MaterialCardView) views[0]).setTag(null);
        // Storing this binding on the root view under the dataBinding id lets the root be mapped
        // back to its binding.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, so there is no field change to react to.
            return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing the bits under the lock means a change flagged during this pass
            // is kept for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        float acc = 0.0F;
        SubjectWiseAndCumulativeResultItem result1 = mResult;
        // Either bit triggers a full recompute, since 3 = 0x1 | 0x2.
        long resultDirty = dirtyFlags & 3L;
        String resultAccuracy = null;
        String resultCorrect;
        String resultAttemptedAndAcc;
        String resultIncorrect;

        if (resultDirty != 0L) {
            int incorrect = 0;
            int attempted;
            int correct;
            if (result1 != null) {
                acc = result1.getAccuracy();
                incorrect = result1.getIncorrect();
                attempted = result1.getAttempted();
                correct = result1.getCorrect();
            } else {
                // With no result, every count is 0 and acc stays 0.0. The card then shows "0%",
                // "0", "0" and "0 correct out of 0 attempted questions".
                attempted = 0;
                correct = 0;
            }
            // The cast truncates toward zero, so an accuracy of 87.9 becomes 87 and shows as
            // "87%".
            int accuracyPercent = (int) acc;
            resultIncorrect = String.valueOf(incorrect);
            resultCorrect = ("" + correct);
            String correctOutOf = correct + " correct out of ";
            resultAccuracy = accuracyPercent + "%";
            // Example: correct 7 and attempted 10 give "7 correct out of 10 attempted questions".
            resultAttemptedAndAcc = ((correctOutOf + attempted) + " attempted questions");
        } else {
            resultAttemptedAndAcc = null;
            resultIncorrect = null;
            resultCorrect = null;
        }
        if (resultDirty != 0L) {
            TextViewBindingAdapter.setText(this.percentageView, resultAccuracy);
            TextViewBindingAdapter.setText(this.correctView, resultCorrect);
            TextViewBindingAdapter.setText(this.nameView, resultAttemptedAndAcc);
            TextViewBindingAdapter.setText(this.wrongView, resultIncorrect);
        }
    }

    @Override
    public final void setResult() {
        // The next pass shows the stored result (zeros while there is none).
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any earlier bits. 0x2 alone is enough, because
            // executeBindings treats 0x1 and 0x2 the same.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so false is returned for every id.
        return false;
    }
}
