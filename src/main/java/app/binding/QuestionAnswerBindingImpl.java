/*
 * Writes fixed content into the question page: empty math in the three MathJax views, "0." and "Q.
 * " in the number and label, " of 0" in the total and no page number, with the answer group,
 * status text and explanation hidden. The constructor maps twelve views, stores itself on the root
 * and calls invalidateAll, whose bit 0x10 is in every mask, so the first pass writes all of these.
 * Later passes write only what their bits select; a slot-0 change reaches only the total text.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;


import com.solralor.optiontype.mathjax.MathJaxView;

import com.allaro.education.R;

public final class QuestionAnswerBindingImpl extends QuestionAnswerBinding  {

    /**
     * Two unbound views with ids take slots 10 and 11, after the bound views at 0 to 9, giving a
     * 12-slot array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.paragraphDivider, 10);
        sViewsWithIds.put(R.id.yourAnswerLabelView, 11);
    }

    public QuestionAnswerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private QuestionAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the NestedScrollView, is the root view and also fills contentScroll.
        super(bindingComponent, root, (NestedScrollView) bindings[0], (MathJaxView) bindings[4], (Group) bindings[5], (TextView) bindings[6], (TextView) bindings[1], (MathJaxView) bindings[3], (TextView) bindings[8], (MathJaxView) bindings[9], (TextView) bindings[2], (TextView) bindings[7]);

        View paragraphDivider;
        paragraphDivider = (View) bindings[10];
        TextView yourAnswerLabelView;
        yourAnswerLabelView = (TextView) bindings[11];
        NestedScrollView contentScroll;
        contentScroll = (NestedScrollView) bindings[0];
        MathJaxView questionMathView;
        questionMathView = (MathJaxView) bindings[4];
        Group answerGroup;
        answerGroup = (Group) bindings[5];
        TextView questionNumberText;
        questionNumberText = (TextView) bindings[6];
        TextView questionLabelText;
        questionLabelText = (TextView) bindings[1];
        MathJaxView answerMathView;
        answerMathView = (MathJaxView) bindings[3];
        TextView answerStatusText;
        answerStatusText = (TextView) bindings[8];
        MathJaxView explanationMathView;
        explanationMathView = (MathJaxView) bindings[9];
        TextView ofTotalText;
        ofTotalText = (TextView) bindings[2];
        TextView pageNumberText;
        pageNumberText = (TextView) bindings[7];

        ((NestedScrollView) contentScroll).setTag(null);
        ((MathJaxView) questionMathView).setTag(null);
        answerGroup.setTag(null);
        ((TextView) questionNumberText).setTag(null);
        ((TextView) questionLabelText).setTag(null);
        ((MathJaxView) answerMathView).setTag(null);
        ((TextView) answerStatusText).setTag(null);
        ((MathJaxView) explanationMathView).setTag(null);
        ((TextView) ofTotalText).setTag(null);
        ((TextView) pageNumberText).setTag(null);

        // Stores this binding on the root view. invalidateAll() runs last so the first pass rewrites every
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, the full-rebind bit; every mask in executeBindings includes it.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return answerModelObservable((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int answerGroupVisibility = 0;
        String questionNumberString = null;
        String questionLabelString = null;
        // 0x16 covers bits 1, 2 and 4 and 0x14 only bits 2 and 4; neither includes bit 0, so a
        // slot-0 change skips this block.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if ((dirtyFlags & 0x14L) != 0) {
                    dirtyFlags |= 0x20L;
                }
                answerGroupVisibility = View.GONE;
                // Appends 0 and a dot, giving "0.".
                questionNumberString = new StringBuilder().append(0).append(".").toString();
                questionLabelString = "Q. ";
            }
        }
        // 0x18 (bits 3 and 4) gates hiding the status and explanation views; 0x11 (bits 0 and 4)
        // gates the total text, the only write that bit 0 reaches.
        long hiddenViewsDirty = dirtyFlags & 0x18L;
        long ofTotalDirty = dirtyFlags & 0x11L;
        // " of " + 0 gives " of 0"; the value is null when the bit is clear, and setText is
        // skipped in that case too.
        String ofTotalString = ofTotalDirty != 0 ? (" of " + 0) : null;
        if ((dirtyFlags & 0x16L) != 0) {
            AppBindingAdapters.setMathContent(this.questionMathView, null, false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.answerGroup.setVisibility(answerGroupVisibility);
            TextViewBindingAdapter.setText(this.questionNumberText, questionNumberString);
            TextViewBindingAdapter.setText(this.questionLabelText, questionLabelString);
        }
        // With bit 1 or 4 set, the answer and explanation math are emptied and the page number
        // gets null text.
        if ((dirtyFlags & 0x12L) != 0) {
            AppBindingAdapters.setMathContent(this.answerMathView, null, false);
            AppBindingAdapters.setMathContent(this.explanationMathView, null, false);
            TextViewBindingAdapter.setText(this.pageNumberText, null);
        }
        if (hiddenViewsDirty != 0) {
            // On a full rebind the explanation view is both emptied above and hidden here.
            AppBindingAdapters.setVisible(this.answerStatusText, false);
            AppBindingAdapters.setVisible(this.explanationMathView, false);
        }
        if (ofTotalDirty != 0) {
            TextViewBindingAdapter.setText(this.ofTotalText, ofTotalString);
        }
    }

    /**
     * Accepts only field id 0, setting bit 0x1 and returning true so the base class schedules a
     * rebind; other ids are declined.
     */
    private boolean answerModelObservable(ObservableInt AnswerGetQuestionNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
