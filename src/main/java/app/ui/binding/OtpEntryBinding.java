/*
 * Declares the view handles and the view-model slot for a screen with a back arrow, four
 * single-character inputs, a confirm button, and title and subtitle texts. Each handle is final
 * and assigned once in the constructor. The constructor reserves six observed local fields, which
 * OtpEntryBindingImpl uses for the view model's step, four digits and resend countdown. The view
 * model is a plain field, and subclasses set it through setViewModel so that the bound views
 * refresh.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.signup.otp.EnterOtpViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class OtpEntryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final TextInputEditText thirdInput;
    @NonNull
    public final TextInputEditText fourthInput;
    @NonNull
    public final MaterialButton confirmButton;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    public EnterOtpViewModel viewModel;

    /**
     * Parameter order differs from the field order: confirm button first, then back button, the
     * four inputs, title and subtitle.
     */
    public OtpEntryBinding(Object _bindingComponent, View _root, MaterialButton confirmButton, AppCompatImageView backButton, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, 6);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.confirmButton = confirmButton;
        this.backButton = backButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(@Nullable EnterOtpViewModel ViewModel);

}
