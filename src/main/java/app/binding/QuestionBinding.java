/*
 * Abstract binding base for the question screen. A generated subclass passes in about thirty
 * views, the included header binding and the count of observed fields. It also carries the view
 * model and a second set of non-final view references that a tablet binding fills in later.
 * Subclasses must implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.optiontype.mathjax.MathJaxView;

import testengine.viewmodel.TestEngineFragmentViewModel;

public abstract class QuestionBinding extends ViewDataBinding {
    public final MaterialButton bookmarkButton;
    public final View bottomDivider;
    public final MaterialButton cancelButton;
    public final ScrollView contentScroll;
    public final MathJaxView explanationMath;
    public final MaterialTextView feedbackText;
    public final AppCompatImageView leftArrow;
    public final MathJaxView questionMath;
    public final MaterialTextView questionTitle;
    public final MaterialButton reportButton;
    public final MaterialTextView footerText;
    public final MaterialTextView questionLabel;
    public final TextView marksText;
    public final MaterialButton nextButton;
    public final MaterialTextView optionTitle;
    public final MaterialButton skipButton;
    public final MaterialButton previousButton;
    public final TextView pageCounter;
    public final MaterialButton hintButton;
    public final TextView timerText;
    public final LinearLayout optionsContainer;
    public final TextView questionNumber;
    public final View footerDivider;

    public final AppCompatImageView rightArrow;
    public final MaterialButton submitButton;

    public final View dividerView;
    /**
     * Binding of the included stats header, nested inside this one.
     */
    public final StatsRecyclerBinding headerBinding;
    public final MaterialButton nextQuestionButton;

    /**
     * Assign it through the subclass's setViewModel; it is not set by this constructor.
     */
    public TestEngineFragmentViewModel viewModel;

    // The tablet layout's binding (TestEngineFragmentBinding) reads some of the views above under
    // these names; it sets them after this constructor.
    public View confirmButton;
    public View saveAndNextButton;
    public View reportQuestion;
    public View saveAndMarkButton;
    public View syncStatusCard;
    public View clockIcon;
    public TextView questionOptionsTitle;
    public View optionCount;
    public TextView answerEvaluationText;
    public TextView questionMarksText;
    public View questionTypeMarks;

    /**
     * Several arguments are stored under other names: skipButton goes to cancelButton,
     * nextQuestionButton goes to skipButton, and nextQuestionButton2 goes to nextQuestionButton.
     * previousArrow and nextArrow become leftArrow and rightArrow, mathJaxView becomes
     * questionMath, mathJaxView2 becomes explanationMath, and linearlayout becomes
     * optionsContainer. Check this mapping before you reorder callers.
     */
    public QuestionBinding(Object obj, View view, int localFieldCount, MaterialButton skipButton, MaterialButton nextButton, TextView questionNumber, View dividerView, MaterialTextView questionLabel, View bottomDivider, MaterialButton submitButton, LinearLayout linearlayout, AppCompatImageView previousArrow, AppCompatImageView nextArrow, MathJaxView mathJaxView, MaterialButton nextQuestionButton, TextView marksText, MaterialTextView questionTitle, StatsRecyclerBinding headerBinding, TextView timerText, MathJaxView mathJaxView2, MaterialButton hintButton, MaterialButton reportButton, MaterialButton bookmarkButton, ScrollView contentScroll, MaterialButton previousButton, MaterialButton nextQuestionButton2, MaterialTextView optionTitle, MaterialTextView feedbackText, MaterialTextView footerText, View footerDivider, TextView pageCounter) {
        // localFieldCount sizes the base's table of observed fields, so it must match the number
        // of observable slots the subclass registers.
        super(obj, view, localFieldCount);
        this.cancelButton = skipButton;
        this.nextButton = nextButton;
        this.questionNumber = questionNumber;
        this.dividerView = dividerView;
        this.questionLabel = questionLabel;
        this.bottomDivider = bottomDivider;
        this.submitButton = submitButton;
        this.optionsContainer = linearlayout;
        this.leftArrow = previousArrow;
        this.rightArrow = nextArrow;
        this.questionMath = mathJaxView;
        this.skipButton = nextQuestionButton;
        this.marksText = marksText;
        this.questionTitle = questionTitle;
        this.headerBinding = headerBinding;
        this.timerText = timerText;
        this.explanationMath = mathJaxView2;
        this.hintButton = hintButton;
        this.reportButton = reportButton;
        this.bookmarkButton = bookmarkButton;
        this.contentScroll = contentScroll;
        this.previousButton = previousButton;
        this.nextQuestionButton = nextQuestionButton2;
        this.optionTitle = optionTitle;
        this.feedbackText = feedbackText;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.pageCounter = pageCounter;
    }

    /**
     * Implementations receive the view model that the subclass's bindings read.
     */
    public abstract void setViewModel(TestEngineFragmentViewModel viewModel);
}
