/*
 * Binds one Answer to a single status text view, showing the question number in a color picked
 * from the answer's status. setViewModel sets bit 1 and invalidateAll sets bit 2, and each asks
 * for a rebind. executeBindings then copies and clears the flags under the object lock, so a
 * change arriving mid-pass is kept for the next one. No fields are observed, so a change inside
 * the Answer itself is not shown until setViewModel or invalidateAll runs again.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.textview.MaterialTextView;

import app.exam.model.Answer;

public final class QuestionItemBinding extends AbstractQuestionItemBinding {
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public QuestionItemBinding(DataBindingComponent bindingComponent, View view) {
        // Maps two tagged views: slot 0 is the root layout and slot 1 the status text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private QuestionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText.setTag(null);
        // Stores the binding on its root view under the data binding tag, so it can be looked up
        // from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Answer answer = this.viewModel;
        String str = null;
        int textColor = 0;

        // Either bit 1 (new view model) or bit 2 (full rebind) recomputes both the text and the
        // color.
        if ((dirtyFlags & 0x3L) != 0L) {
            int questionNo;
            String val;
            if (answer != null) {
                questionNo = answer.getQuestionNo();
                val = answer.getStatus();
            } else {
                val = null;
                questionNo = 0;
            }
            // A null Answer gives question number 0, so the text reads "0"; question 7 gives "7".
            str = ("" + questionNo);

            boolean notVisited = false;
            if (val != null) {
                // Only the exact status "not_visited" counts, and a null status stays false.
                notVisited = val.equals("not_visited");
            }

            if ((dirtyFlags & 0x3L) != 0L) {
                if (notVisited) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            int colorRes;
            if (notVisited) {
                // Example: status "not_visited" gives black text, while "answered" or a null
                // status gives white.
                colorRes = R.color.colorBlack;
            } else {
                colorRes = R.color.white;
            }
            textColor = ViewDataBinding.getColorFromResource(this.statusText, colorRes);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // Runs only on a full rebind, not when the view model changes.
            // u0.I0(statusText): an R8-merged binding adapter found nowhere in the tree; left out
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, str);
            this.statusText.setTextColor(textColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(Answer answer) {
        this.viewModel = answer;
        synchronized (this) {
            // ORs in bit 1 rather than assigning, so a pending full rebind (bit 2) is not lost.
            this.mDirtyFlags |= 1L;
        }
        // Property id 2 is the same id setVariable accepts for the view model.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is nothing to mark dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is handled; any other id returns false to tell the caller it was not
        // taken.
        if (variableId == 2) {
            setViewModel((Answer) variable);
        } else {
            return false;
        }
        return true;
    }
}
