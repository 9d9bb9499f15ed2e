/*
 * Holds the views of a page showing a question, an answer and an explanation: a scroll view, three
 * MathJax views, an answer group and several text views, all kept in public final fields set by
 * the constructor. One observable slot is reserved for the subclass to use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solralor.optiontype.mathjax.MathJaxView;

public abstract class QuestionAnswerBinding extends ViewDataBinding {

    public final NestedScrollView contentScroll;
    public final MathJaxView questionMathView;
    /**
     * A ConstraintLayout Group, so a single visibility call covers every view it references.
     */
    public final Group answerGroup;
    public final TextView questionNumberText;
    public final TextView questionLabelText;
    public final MathJaxView answerMathView;
    public final TextView answerStatusText;
    public final MathJaxView explanationMathView;
    public final TextView ofTotalText;
    public final TextView pageNumberText;
    /**
     * The parameter order differs from the bindings array; the subclass decides which array slot
     * feeds each parameter.
     */
    public QuestionAnswerBinding(Object _bindingComponent,
                                 View _root,
                                 NestedScrollView contentScroll,
                                 MathJaxView questionMathView,
                                 Group answerGroup,
                                 TextView questionNumberText,
                                 TextView questionLabelText,
                                 MathJaxView answerMathView,
                                 TextView answerStatusText,
                                 MathJaxView explanationMathView,
                                 TextView ofTotalText,
                                 TextView pageNumberText) {
        // The 1 reserves a single observable slot, which QuestionAnswerBindingImpl handles as an
        // ObservableInt in slot 0.
        super(_bindingComponent, _root, 1);
        this.contentScroll = contentScroll;
        this.questionMathView = questionMathView;
        this.answerGroup = answerGroup;
        this.questionNumberText = questionNumberText;
        this.questionLabelText = questionLabelText;
        this.answerMathView = answerMathView;
        this.answerStatusText = answerStatusText;
        this.explanationMathView = explanationMathView;
        this.ofTotalText = ofTotalText;
        this.pageNumberText = pageNumberText;
    }
}
