/*
 * Declares a binding base that exposes a submit button, a radio group and a text input layout,
 * plus an AdditionalDetailsMainViewModel slot that a concrete subclass fills in its setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import signup.additionaldetails.AdditionalDetailsMainViewModel;

public abstract class BaseCheckoutBinding extends ViewDataBinding {

    public BaseCheckoutBinding(Object bindingComponent, View view, ExtendedFloatingActionButton submitButton, RadioGroup methodGroup, TextInputLayout inputLayout) {
        // The third argument is the ViewDataBinding count of observable fields a subclass may
        // register, here 8.
        super(bindingComponent, view, 8);
        this.submitButton = submitButton;
        this.methodGroup = methodGroup;
        this.inputLayout = inputLayout;
    }

    public final ExtendedFloatingActionButton submitButton;
    public final RadioGroup methodGroup;
    public final TextInputLayout inputLayout;


    public AdditionalDetailsMainViewModel mViewModel;

    public abstract void setViewModel(AdditionalDetailsMainViewModel model);


}
