/*
 * Abstract binding for the change-password form. It exposes the two password inputs with their
 * layouts and the toolbar, and holds the ChangePasswordViewModel that a subclass binds to those
 * inputs through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.profile.changepassword.ChangePasswordViewModel;

public abstract class ResetPasswordBinding extends ViewDataBinding {

    public final TextInputEditText newPasswordEditText;

    public final TextInputLayout newPasswordLayout;

    public final TextInputEditText rePasswordEditText;

    public final TextInputLayout rePasswordLayout;

    public final Toolbar toolbar;

    /**
     * Assigned only through setViewModel and null until then.
     */
    public ChangePasswordViewModel viewModel;

    public ResetPasswordBinding(Object obj, View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, Toolbar toolbar) {
        // Two observable local fields are reserved; the subclass uses them for the password flow
        // and the confirm-password flow.
        super(obj, view, 2);
        this.newPasswordEditText = textInputEditText;
        this.newPasswordLayout = textInputLayout;
        this.rePasswordEditText = textInputEditText2;
        this.rePasswordLayout = textInputLayout2;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ChangePasswordViewModel changePasswordViewModel);
}
