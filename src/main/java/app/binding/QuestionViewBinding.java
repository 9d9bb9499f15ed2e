/*
 * Binds an Answer to a question title shown beside the MathJax view of the MathJaxTextBinding
 * base. setViewModel, also reached through setVariable with id 2, stores the Answer, marks bit 1
 * and requests a rebind. executeBindings then shows the question number and picks a black or white
 * text colour from the Answer's status.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.solralor.optiontype.mathjax.MathJaxView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.exam.model.Answer;

public final class QuestionViewBinding extends MathJaxTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.questionWebView, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public QuestionViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private QuestionViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title text and slot 2 the MathJax view found by id.
        super(bindingComponent, root, (TextView) bindings[1], (MathJaxView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the whole pass works from one Answer reference.
        Answer answer = this.mViewModel;
        long changed = j & 3;
        String intValue = null;
        int statusView = 0;
        if (changed != 0) {
            int questionNo;
            String statusText;
            // A null Answer yields number 0 and no status, so the title shows "0" in white.
            if (answer != null) {
                questionNo = answer.getQuestionNo();
                statusText = answer.getStatus();
            } else {
                statusText = null;
                questionNo = 0;
            }
            // For question 7 this gives the text "7".
            intValue = ("" + questionNo);
            boolean status = false;
            if (statusText != null) {
                // Exact, case-sensitive match: "not_visited" gives black text; any other status,
                // or null, gives white.
                status = statusText.equals("not_visited");
            }
            if (changed != 0) {
                if (status) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // getColorFromResource resolves the colour through the title view's context.
            statusView = getColorFromResource(this.titleText, status ? R.color.colorBlack : R.color.white);
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, intValue);
            this.titleText.setTextColor(statusView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(Answer answer) {
        this.mViewModel = answer;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Property id 2 is the same id that setVariable accepts for the Answer.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            // A value that is not an Answer throws ClassCastException here; a null is stored and
            // shown as number 0.
            setViewModel((Answer) variable);
        } else {
            return false;
        }
        return true;
    }
}
