/*
 * Binds a SubjectEvalution to three text views, showing its percentage as "N%", its performance
 * tag and its evaluation tag. setSubject stores the model, sets dirty bit 1 and requests a rebind,
 * and invalidateAll sets bit 2. executeBindings applies all three texts whenever either bit is
 * set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.test_result.SubjectEvalution;
import com.allaro.education.R;


public final class ScoreBinding extends SubjectBinding {

    /**
     * Bit 1 means the subject changed and bit 2 a full rebind; the starting -1 is replaced by 2
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags;


    public ScoreBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array with the root layout and three text views, and no
        // static id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        Object obj = bindings[0];
        ConstraintLayout constraintLayout = (ConstraintLayout) obj;
        // Clearing each tag removes the marker mapBindings used to find the view, after which the
        // root is tagged with this binding.
        constraintLayout.setTag(null);
        TextView textView = nameText;
        textView.setTag(null);
        TextView textView2 = scoreText;
        textView2.setTag(null);
        TextView textView3 = statusText;
        textView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                    return true;
                }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        String percentage = null;
        String performanceTag;
        int score = 0;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SubjectEvalution subject = this.mSubject;
        String tag = null;
        // Mask 3 covers both bits. With a null subject the score stays 0, so the first view shows
        // "0%" while both tags are null; a percentage of 72 becomes "72%".
        if ((j & 3) != 0) {
            if (subject != null) {
                tag = subject.getEvaluationTag();
                score = subject.getPercentage();
                performanceTag = subject.getPerformanceTag();
            } else {
                performanceTag = null;
            }
            percentage = score + "%";

        } else {
            performanceTag = null;
        }
        if ((j & 3) != 0) {
            // nameText gets the percentage text, scoreText the performance tag and statusText the
            // evaluation tag.
            TextViewBindingAdapter.setText(this.nameText, percentage);
            TextViewBindingAdapter.setText(this.scoreText, performanceTag);
            TextViewBindingAdapter.setText(this.statusText, tag);
        }
    }

    @Override
    public final void setSubject(SubjectEvalution subjectEvalution) {
        this.mSubject = subjectEvalution;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 43 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 43) {
            setSubject((SubjectEvalution) variable);
        } else {
            return false;
        }
        return true;
    }
}
