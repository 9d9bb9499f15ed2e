/*
 * Abstract base for a form binding with a logo, two text input layouts and a message text, driven
 * by a password view model given through setViewModel(); it reserves two observable field slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import createpassword.CreatePasswordViewModel;

public abstract class InputFormBinding extends ViewDataBinding {
  public final AppCompatImageView logoImage;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final AppCompatTextView messageText;

  public InputFormBinding(Object _bindingComponent, View _root,
      AppCompatImageView logoImage, TextInputLayout firstInputLayout,
      TextInputLayout secondInputLayout, AppCompatTextView messageText) {
    super(_bindingComponent, _root, 2);
    this.logoImage = logoImage;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.messageText = messageText;
  }

  public abstract void setViewModel(CreatePasswordViewModel viewModel);

  /**
   * The field default is null, so it stays null until a value is stored.
   */
  public CreatePasswordViewModel viewModel;
}
