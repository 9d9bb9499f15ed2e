/*
 * Abstract data-binding base for a form layout with a checkbox, an extended floating action
 * button, four text input layouts and a text label. It has one bound variable, answerStatus, typed
 * as the additional-details view model. Subclasses supply the views and implement setAnswerStatus.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import signup.additionaldetails.AdditionalDetailsMainViewModel;

public abstract class FormBindingBase extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    public final ExtendedFloatingActionButton floatingButton;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout thirdInputLayout;
    public final TextInputLayout fourthInputLayout;
    public final androidx.appcompat.widget.AppCompatTextView label;
    /**
     * Starts as null; the abstract setAnswerStatus is the declared way to assign it.
     */
    public AdditionalDetailsMainViewModel answerStatus;

    public FormBindingBase(Object bindingComponent, View root, androidx.appcompat.widget.AppCompatCheckBox appCompatCheckBox, ExtendedFloatingActionButton extendedFloatingActionButton,
                              TextInputLayout textInputLayout,
                              TextInputLayout textInputLayout1,
                              TextInputLayout textInputLayout2,
                              TextInputLayout textInputLayout3,
                              androidx.appcompat.widget.AppCompatTextView appCompatTextView) {
        // The 13 is the local field count: the number of observable-field slots ViewDataBinding
        // reserves for this binding.
        super(bindingComponent, root, 13);
        this.checkBox = appCompatCheckBox;
        this.floatingButton = extendedFloatingActionButton;
        // The four TextInputLayout parameters fill firstInputLayout through fourthInputLayout in
        // order, so the caller's argument order decides which field holds which input.
        this.firstInputLayout = textInputLayout;
        this.secondInputLayout = textInputLayout1;
        this.thirdInputLayout = textInputLayout2;
        this.fourthInputLayout = textInputLayout3;
        this.label = appCompatTextView;
    }

    public abstract void setAnswerStatus(AdditionalDetailsMainViewModel answerStatus);

}
