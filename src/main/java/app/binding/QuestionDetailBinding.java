/*
 * Fills the question detail views with fixed values whenever the binding is invalidated: the
 * answer group is hidden, the number is "0.", the prefix is "Q. ", math content is empty, the
 * explanation views are hidden and the footer reads " of 0". invalidateAll sets bit 4, which every
 * mask in executeBindings includes, so a full pass rewrites every view. An observed ObservableInt
 * in slot 0 marks bit 0 through onFieldChange, and only the footer mask 0x11 covers that bit.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.optiontype.mathjax.MathJaxView;


public final class QuestionDetailBinding extends QuestionContentBinding {

    /**
     * Puts these three views, found by ID, into slots 9, 10 and 11 of the array that mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.paragraphDivider, 9);
        sViewsWithIds.put(R.id.optionsHolder, 10);
        sViewsWithIds.put(R.id.issueLoadingQuestionTxt, 11);
    }

    public QuestionDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private QuestionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow QuestionContentBinding's parameter order: slot 11 feeds
        // issueLoadingQuestionTxt, slot 0 the scroll view and slot 10 optionsHolder. A slot
        // holding a different view type would throw ClassCastException here.
        super(bindingComponent, root
            , (MaterialTextView) bindings[11]
            , (NestedScrollView) bindings[0]
            , (LinearLayout) bindings[10]
            , (MathJaxView) bindings[4]
            , (Group) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (MathJaxView) bindings[3]
            , (TextView) bindings[7]
            , (MathJaxView) bindings[8]
            , (TextView) bindings[2]
            );
        this.scrollView.setTag(null);
        this.questionMath.setTag(null);
        this.answerGroup.setTag(null);
        this.numberText.setTag(null);
        this.questionPrefixText.setTag(null);
        this.contentMath.setTag(null);
        this.explanationText.setTag(null);
        this.explanationMath.setTag(null);
        this.footerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change flagged while the views are
        // being written is kept for the next pass and not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int answerVisibility;
        String numberValue;
        String prefixValue;
        // 0x16 covers bits 1, 2 and 4. After invalidateAll the flags are 0x10, so numberDirty is
        // 0x10 and the fixed values below are chosen.
        if ((dirtyFlags & 0x16L) != 0L) {
            long numberDirty = 0x14L & dirtyFlags;
            if (numberDirty != 0L) {
                if (numberDirty != 0L) {
                    dirtyFlags |= 0x20L;
                }
                answerVisibility = View.GONE;
                numberValue = new StringBuilder().append(0).append(".").toString();
                prefixValue = "Q. ";
            } else {
                // These defaults never reach a view: the 0x14 block below runs only when
                // numberDirty was nonzero, and in that case the branch above has already supplied
                // the values.
                answerVisibility = 0;
                numberValue = null;
                prefixValue = null;
            }
        } else {
            answerVisibility = 0;
            numberValue = null;
            prefixValue = null;
        }
        long explanationDirty = 0x18L & dirtyFlags;
        long footerDirty = 0x11L & dirtyFlags;
        // Concatenation gives " of 0". The value is null when neither bit 0 nor bit 4 is set, and
        // in that case the footer is left untouched.
        String footerValue = footerDirty != 0L ? (" of " + 0) : null;
        if ((0x16L & dirtyFlags) != 0L) {
            AppBindingAdapters.setMathContent(questionMath, null, false);
        }
        if ((0x14L & dirtyFlags) != 0L) {
            answerGroup.setVisibility(answerVisibility);
            TextViewBindingAdapter.setText(numberText, numberValue);
            TextViewBindingAdapter.setText(questionPrefixText, prefixValue);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            AppBindingAdapters.setMathContent(contentMath, null, false);
            AppBindingAdapters.setMathContent(explanationMath, null, false);
        }
        // 0x18 includes bit 4, so every full pass hides both explanation views again.
        if (explanationDirty != 0L) {
            AppBindingAdapters.setVisible(explanationText, false);
            AppBindingAdapters.setVisible(explanationMath, false);
        }
        if (footerDirty != 0L) {
            TextViewBindingAdapter.setText(footerText, footerValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is bit 4, set on its own. It replaces any earlier bits because every mask in
            // executeBindings includes it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    // Field change callback; fieldId 0 means every property of the observed object changed.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            // Slot 0 is the only observable slot the super call declares, so any other id is
            // ignored and reports no change.
            return false;
        }
        ObservableInt observable = (ObservableInt) object;
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0 appears only in the footer mask 0x11, so a change of the observed value
                // re-applies the footer text and leaves the other views alone.
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
