/*
 * Abstract binding base for a dialog with confirm and cancel Material buttons and a
 * SignUpViewModel variable, whose setter each concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.signup.SignUpViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final      MaterialButton cancelButton;
    public final       MaterialButton confirmButton;
    public SignUpViewModel viewModel;

    /**
     * The parameter order is confirm then cancel, the reverse of the field order, so callers must
     * pass the confirm button first.
     */
    public DialogButtonsBinding(Object bindingComponent, View view,
                                   MaterialButton confirm,
                                   MaterialButton cancel) {
        super(bindingComponent, view, 0);
        confirmButton = confirm;
        cancelButton = cancel;
    }

    public abstract void setViewModel(SignUpViewModel vm);
}
