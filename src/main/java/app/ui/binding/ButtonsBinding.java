/*
 * Abstract two-button binding base: holds the firstButton and secondButton views and a
 * LogoutDialogViewModel, and leaves how the model is applied to setButtonViewModel in subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import app.logout.LogoutDialogViewModel;

public abstract class ButtonsBinding extends ViewDataBinding {

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public LogoutDialogViewModel mViewModel;

    public ButtonsBinding(Object component,
                          View view, MaterialButton firstButton,
                          MaterialButton secondButton) {
        // The 0 tells ViewDataBinding that this binding observes no fields.
        super(component, view, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setButtonViewModel(LogoutDialogViewModel viewModel);

}
