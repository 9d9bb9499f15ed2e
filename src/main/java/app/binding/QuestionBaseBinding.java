/*
 * Abstract base binding for a question view. It stores a scroll container, three math views for
 * the question, options and passage, an options group and four labels as final fields for the
 * subclass to fill.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.solralor.optiontype.mathjax.MathJaxView;

public abstract class QuestionBaseBinding extends ViewDataBinding {
    public QuestionBaseBinding(Object bindingComponent, View root,
                              NestedScrollView scrollView, LinearLayout optionsHolder,
                              MathJaxView mathQuestion, Group optionsGroup,
                              TextView numberLabel, TextView resultLabel,
                                  MathJaxView mathOptions, TextView hintLabel, MathJaxView mathPassage,
                              TextView questionPrefixLabel) {
        // One local field slot, which the subclass uses for an ObservableInt.
        super(bindingComponent, root, 1);
        this.scrollView = scrollView;
        this.mathQuestion = mathQuestion;
        this.optionsGroup = optionsGroup;
        this.numberLabel = numberLabel;
        this.questionPrefixLabel = questionPrefixLabel;
        this.mathPassage = mathPassage;
        this.hintLabel = hintLabel;
        this.mathOptions = mathOptions;
        this.resultLabel = resultLabel;
    }
    /**
     * Every field is assigned once in the constructor and never replaced, so a reference read once
     * stays valid for the binding's life.
     */
    public final NestedScrollView scrollView;
    public final MathJaxView mathQuestion;
    public final Group optionsGroup;
    public final TextView numberLabel;
    public final TextView questionPrefixLabel;
    public final MathJaxView mathPassage;
    public final TextView hintLabel;
    public final MathJaxView mathOptions;
    public final TextView resultLabel;

}
