/*
 * Abstract layout binding for a form of four text inputs, three labels, a title, a checkbox, a
 * clear icon and a submit button, with a VerifyOtpViewModel variable. The constructor only stores
 * the views it is given; a concrete subclass must look them up, implement setForm and do the
 * binding work.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.deleteaccount.VerifyOtpViewModel;

public abstract class EditFormBinding extends ViewDataBinding {
   public final MaterialButton submitButton;
   public final MaterialCheckBox agreeCheckBox;
   public final AppCompatImageView clearIcon;
   public final TextInputEditText firstField;
   public final TextInputEditText secondField;
   public final TextInputEditText thirdField;
   public final TextInputEditText fourthField;
   public final MaterialTextView titleText;
   public final AppCompatTextView firstLabel;
   public final AppCompatTextView secondLabel;
   public final AppCompatTextView thirdLabel;
   public VerifyOtpViewModel viewModel;

   public EditFormBinding(Object _bindingComponent, View _root, MaterialButton submitButton, MaterialCheckBox agreeCheckBox, AppCompatImageView clearIcon, TextInputEditText firstField, TextInputEditText secondField, TextInputEditText thirdField, TextInputEditText fourthField, MaterialTextView titleText, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel) {
      // Seven is the number of observable slots the base reserves, so a subclass may register up
      // to seven watched fields, numbered from zero.
      super(_bindingComponent, _root, 7);
      this.submitButton = submitButton;
      this.agreeCheckBox = agreeCheckBox;
      this.clearIcon = clearIcon;
      this.firstField = firstField;
      this.secondField = secondField;
      this.thirdField = thirdField;
      this.fourthField = fourthField;
      this.titleText = titleText;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
   }

   /**
    * The only variable setter declared here; the viewModel field it feeds stays null until it is
    * called.
    */
   public abstract void setForm(VerifyOtpViewModel viewModel);
}
