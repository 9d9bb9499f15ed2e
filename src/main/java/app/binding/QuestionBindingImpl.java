/*
 * Fills a question layout with fixed placeholder content. It maps eleven slots, clears the binding
 * tags and invalidates. Each binding pass then writes constant texts, hides the options group,
 * hint and passage, and clears the three math views. Outside a pass only two bits are set: 0x10 by
 * invalidateAll, which runs every block, and 0x1 when the ObservableInt in slot 0 changes, which
 * reruns only the questionPrefixLabel text.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.solralor.optiontype.mathjax.MathJaxView;


public final class QuestionBindingImpl extends QuestionBaseBinding {

    /**
     * Slots 9 and 10 are located by id; the remaining slots are found by binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 keeps a pass pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.paragraphDivider, 9);
        sViewsWithIds.put(R.id.optionsHolder, 10);
    }

    public QuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private QuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) { super(bindingComponent, root,
    (NestedScrollView) views[0],

    (LinearLayout) views[10],

    (MathJaxView) views[4],

    (Group) views[5],

    (TextView) views[6],

    (TextView) views[1],

    (MathJaxView) views[3],

    (TextView) views[7],

    (MathJaxView) views[8],

    (TextView) views[2] );
    View paragraphDivider = (View) views[9];
    this.scrollView.setTag(null);
    this.mathQuestion.setTag(null);
    this.optionsGroup.setTag(null);
    this.numberLabel.setTag(null);
    this.resultLabel.setTag(null);
    this.mathOptions.setTag(null);
    this.hintLabel.setTag(null);
    this.mathPassage.setTag(null);
    this.questionPrefixLabel.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x10, the bit that every mask in executeBindings contains.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangetestPause((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangetestPause(ObservableInt testPause, int fieldId) {
        // Only a whole-object change, field id 0, is acted on.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int optionsGroupINVISIBLE;
        String qNoDmathQuestionIndexQuestionNumberTotalQuestions;
        String questionPrefixLabelPreQStringPreGetString;

        // 0x16 = 0x10 | 0x4 | 0x2. Since only 0x10 and 0x1 are set outside a pass, this condition
        // holds only after invalidateAll.
        if ((dirtyFlags & 0x16L) != 0L) {
            long numberDirty = dirtyFlags & 0x14L;
            if (numberDirty != 0L) {
                if (numberDirty != 0L) {
                    dirtyFlags |= 0x20L;
                }
                optionsGroupINVISIBLE = View.GONE;
                // Produces "0." for the number label.
                qNoDmathQuestionIndexQuestionNumberTotalQuestions = new StringBuilder().append(0).append(".").toString();
                questionPrefixLabelPreQStringPreGetString = "Q. ";
            } else {
                optionsGroupINVISIBLE = 0;
                qNoDmathQuestionIndexQuestionNumberTotalQuestions = null;
                questionPrefixLabelPreQStringPreGetString = null;
            }
        } else {
            optionsGroupINVISIBLE = 0;
            qNoDmathQuestionIndexQuestionNumberTotalQuestions = null;
            questionPrefixLabelPreQStringPreGetString = null;
        }
        long hintDirty = dirtyFlags & 0x18L;
        long totalDirty = dirtyFlags & 0x11L;
        // On invalidation or a slot-0 change, this yields " of 0".
        String totalQuestionsText = totalDirty != 0L ? (" of " + 0) : null;

        if ((dirtyFlags & 0x16L) != 0L) {
            // Runs only on full invalidation, because the 0x16 mask needs bit 0x10 here.
            AppBindingAdapters.setMathContent(this.mathQuestion, null, false);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            this.optionsGroup.setVisibility(optionsGroupINVISIBLE);
            TextViewBindingAdapter.setText(this.numberLabel, qNoDmathQuestionIndexQuestionNumberTotalQuestions);
            TextViewBindingAdapter.setText(this.resultLabel, questionPrefixLabelPreQStringPreGetString);
        }
        if ((dirtyFlags & 0x12L) != 0L) {
            AppBindingAdapters.setMathContent(this.mathOptions, null, false);
            AppBindingAdapters.setMathContent(this.mathPassage, null, false);
        }
        if (hintDirty != 0L) {
            // 0x18 likewise fires only on invalidation, and hides the hint and the passage through
            // the app's visibility adapter.
            AppBindingAdapters.setVisible(this.hintLabel, false);
            AppBindingAdapters.setVisible(this.mathPassage, false);
        }
        if (totalDirty != 0L) {
            // This is the only block a slot-0 change reaches, through bit 0x1 in mask 0x11.
            TextViewBindingAdapter.setText(this.questionPrefixLabel, totalQuestionsText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }
}
