/*
 * Holds the view references of a question content layout for a subclass that fills them with text,
 * math content and visibility. The subclass passes its mapped views into the constructor, which
 * keeps nine of them as public final fields for the subclass to write to.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solralor.optiontype.mathjax.MathJaxView;

public abstract class QuestionContentBinding extends ViewDataBinding {

    /**
     * QuestionDetailBinding passes mapped slot 0 here.
     */
    public final NestedScrollView scrollView;

    public final MathJaxView questionMath;

    public final Group answerGroup;

    public final TextView numberText;

    public final TextView questionPrefixText;

    public final MathJaxView contentMath;

    public final TextView explanationText;

    public final MathJaxView explanationMath;

    public final TextView footerText;

    public QuestionContentBinding(Object bindingComponent, View root, MaterialTextView issueLoadingQuestionTxt,
            NestedScrollView scrollView, LinearLayout optionsHolder, MathJaxView questionMath, Group answerGroup,
            TextView numberText, TextView questionPrefixText, MathJaxView contentMath, TextView explanationText,
            MathJaxView explanationMath, TextView footerText) {
        // The third argument declares one observable field slot, which QuestionDetailBinding
        // handles as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.scrollView = scrollView;
        this.questionMath = questionMath;
        this.answerGroup = answerGroup;
        this.numberText = numberText;
        this.questionPrefixText = questionPrefixText;
        this.contentMath = contentMath;
        this.explanationText = explanationText;
        this.explanationMath = explanationMath;
        this.footerText = footerText;
    }
}
