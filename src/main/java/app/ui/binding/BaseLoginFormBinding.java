/*
 * Declares the views and the EnterMobileNoViewModel slot that a mobile-number entry binding such
 * as LoginFormBinding works with: an edit text, a clear button, an input layout and three text
 * views. setViewModel is left to the concrete class.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import signup.EnterMobileNoViewModel;

public abstract class BaseLoginFormBinding extends ViewDataBinding {
    public BaseLoginFormBinding(Object bindingComponent, View view, TextInputEditText editText, AppCompatImageView clearButton, TextInputLayout inputLayout, AppCompatTextView labelText, AppCompatTextView hintText, AppCompatTextView  counterText) {
        // Reserves 2 observable-field slots, which LoginFormBinding fills with the mobile number
        // and validity flows under local ids 0 and 1.
        super(bindingComponent, view, 2);
        this.editText = editText;
        this.clearButton = clearButton;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        // The hintText parameter is stored under the name helperText.
        this.helperText = hintText;
        this.counterText = counterText;
    }

    public EnterMobileNoViewModel mViewModel;

    public final TextInputEditText editText;
    public final AppCompatImageView clearButton;
    public final TextInputLayout inputLayout;
    public final AppCompatTextView labelText;
    public final AppCompatTextView helperText;
    public final AppCompatTextView counterText;

    public abstract void setViewModel(EnterMobileNoViewModel model);

}
