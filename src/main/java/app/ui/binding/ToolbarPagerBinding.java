/*
 * Abstract binding for a toolbar screen with a ViewPager2, previous, next and overview controls,
 * counter and total text, and an included TextBinding place holder, driven by an
 * AnswerKeyViewModel. QuestionPagerBinding supplies the concrete views and the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import answerkey3.AnswerKeyViewModel;

public abstract class ToolbarPagerBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final MaterialButton nextButton;
   public final AppCompatImageView overviewButton;
   public final TextBinding placeHolder;
   public final MaterialButton previousButton;
   public final TextView counterText;
   public final Toolbar toolbar;
   public final TextView answerText;
   public final ViewPager2 viewPager;
   /**
    * Null until setViewModel is called; the concrete binding reads it at the start of each pass.
    */
   public AnswerKeyViewModel viewModel;

   public ToolbarPagerBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, MaterialButton nextButton, AppCompatImageView overviewButton, TextBinding placeHolder, MaterialButton previousButton, TextView counterText, Toolbar toolbar, TextView answerText, ViewPager2 viewPager) {
      // Reserves five observable slots, matching the localFieldIds 0 to 4 that
      // QuestionPagerBinding handles.
      super(_bindingComponent, _root, 5);
      this.rootLayout = rootLayout;
      this.nextButton = nextButton;
      this.overviewButton = overviewButton;
      this.placeHolder = placeHolder;
      this.previousButton = previousButton;
      this.counterText = counterText;
      this.toolbar = toolbar;
      this.answerText = answerText;
      this.viewPager = viewPager;
   }

   public abstract void setViewModel(AnswerKeyViewModel viewModel);
}
