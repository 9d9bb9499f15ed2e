/*
 * Abstract base for a question binding that lays out answer options as plain and MathJax text, a
 * question and an explanation, with a constraint group and a linear container. Its data comes from
 * two variables, an answer key and a solution item, set through the abstract setters, and
 * setExplanation() is a second entry point to setExam(). No observable field slots are reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.solralor.optiontype.mathjax.MathJaxView;

import answerkey.AnswerKey;
import core.component.registry.SolutionItem;

public abstract class QuestionBinding extends ViewDataBinding {
  /**
   * Both variables are not final and start null until a value is stored.
   */
  public AnswerKey mQuestion;

  public SolutionItem mExam;

  public final MaterialTextView optionAText;

  public final MaterialTextView optionBText;

  public final MathJaxView optionAMath;

  public final MaterialTextView optionCText;

  public final Group group;

  public final LinearLayout mathContainer;

  public final MathJaxView questionMath;

  public final MathJaxView explanationMath;

  public final MaterialTextView explanationText;

  public QuestionBinding(Object _bindingComponent, View _root,
    MaterialTextView optionAText, MaterialTextView optionBText,
    MathJaxView optionAMath, MaterialTextView optionCText, Group group,
    LinearLayout mathContainer,
    MathJaxView questionMath, MathJaxView explanationMath,
    MaterialTextView explanationText) {
    super(_bindingComponent, _root, 0);
    this.optionAText = optionAText;
    this.optionBText = optionBText;
    this.optionAMath = optionAMath;
    this.optionCText = optionCText;
    this.group = group;
    this.mathContainer = mathContainer;
    this.questionMath = questionMath;
    this.explanationMath = explanationMath;
    this.explanationText = explanationText;
  }

  public abstract void setExam(SolutionItem Exam);

  public abstract void setQuestion(AnswerKey Question);

  /** The item data (options, question, explanation) under the name the answer key's binding uses. */
  public void setExplanation(SolutionItem explanation) {
    // Just forwards, so it behaves exactly as setExam().
    setExam(explanation);
  }
}
