/*
 * Abstract base for a form binding. It holds a submit button, an agreement checkbox, a title, an
 * icon and a hint, plus a name field and an email field, each with its input, layout and label. It
 * also has a LoginViewModel slot, and how the model is applied is left to setFormViewModel in
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import app.login.LoginViewModel;

public abstract class ExamFormBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final MaterialCheckBox agreeCheckBox;

    public final TextView titleText;

    public final AppCompatImageView iconImage;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final MaterialTextView nameLabel;

    public final AppCompatTextView hintText;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final MaterialTextView emailLabel;

    /**
     * Public and non-final; nothing in this class assigns it, so it stays null until a subclass or
     * caller sets it.
     */
    public LoginViewModel mViewModel;

    /**
     * Takes views a subclass has already resolved and stores them as final fields; a subclass must
     * pass them in this parameter order.
     */
    public ExamFormBinding(Object component,
                           View view, MaterialButton submitButton,
                           MaterialCheckBox agreeCheckBox, TextView titleText,
                           AppCompatImageView iconImage,
                           TextInputEditText nameInput,
                           TextInputLayout nameLayout,
                           MaterialTextView nameLabel,
                           AppCompatTextView hintText,
                           TextInputEditText emailInput,
                           TextInputLayout emailLayout,
                           MaterialTextView emailLabel) {
        // The 4 passed as ViewDataBinding's third argument is the number of observable fields this
        // binding tracks.
        super(component, view, 4);
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.nameLabel = nameLabel;
        this.hintText = hintText;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.emailLabel = emailLabel;
    }

    /**
     * Subclasses decide how the LoginViewModel is stored and bound to these views.
     */
    public abstract void setFormViewModel(LoginViewModel viewModel);

}
