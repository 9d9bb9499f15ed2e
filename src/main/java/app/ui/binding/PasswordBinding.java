/*
 * Binds a two-field password form to a CreatePasswordViewModel in both directions. executeBindings
 * pushes the view model's password and confirm-password state flows into the two edit texts. Two
 * InverseBindingListeners write typed text back into the same flows, and onFieldChange turns flow
 * updates into dirty bits, closing the loop. The view model's isPasswordReset flag chooses the
 * hints, the button text and whether the logo and message are visible. onClick checks the password
 * against a pattern and the confirmation, and on success launches either a reset or a create
 * coroutine on the view model.
 */
package app.ui.binding;

import coroutines.CoroutineLauncher;
import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.sign_up.SendOtpForMobileVerificationResponse;
import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;
import java.util.regex.Pattern;

import callback.ClickListener;
import createpassword.CreatePasswordFragmentArgs;
import createpassword.CreatePasswordRunner;
import createpassword.CreatePasswordViewModel;
import createpassword.ResetPasswordCoroutine;

/**
 * Callback id 1 from the action button's ClickListener arrives in onClick.
 */
public final class PasswordBinding extends InputFormBinding implements ClickListener.ClickHandler {
    public final MaterialButton actionButton;
    public final ClickListener callback;
    public long dirtyFlags;
    public final TextInputEditText editTextTextPerson3;
    public final TextInputEditText editTextTextPerson4;
    public InverseBindingListener textInputLayoutUsername2androidTextAttrChanged;
    public InverseBindingListener textInputLayoutUsername5androidTextAttrChanged;

    public PasswordBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, null));
    }

    private PasswordBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[1], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (AppCompatTextView) bindings[2]);
        // Runs after every edit of the first field; with no view model or no password flow, the
        // text is dropped.
        this.textInputLayoutUsername2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(PasswordBinding.this.editTextTextPerson3);
                CreatePasswordViewModel createPasswordViewModel = PasswordBinding.this.viewModel;
                if (!((createPasswordViewModel != null ? 1 : 0) == 0)) {
                    MutableStateFlow passwordState = createPasswordViewModel.getPasswordState();
                    if (!((passwordState != null ? 1 : 0) == 0)) {
                        // Writing the flow triggers onFieldChange bit 1, and executeBindings then
                        // sets the same text back. TextViewBindingAdapter.setText returns early
                        // when the contents are unchanged, so typing is not disturbed.
                        passwordState.setValue(text);
                        return;
                    }
                }
                return;
            }
        };
        // Same as the listener above, for the second field and confirmPasswordState, which feeds
        // dirty bit 2.
        this.textInputLayoutUsername5androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = TextViewBindingAdapter.getTextString(PasswordBinding.this.editTextTextPerson4);
                CreatePasswordViewModel createPasswordViewModel = PasswordBinding.this.viewModel;
                if (!((createPasswordViewModel != null ? 1 : 0) == 0)) {
                    MutableStateFlow confirmPasswordState = createPasswordViewModel.getConfirmPasswordState();
                    if (!((confirmPasswordState != null ? 1 : 0) == 0)) {
                        confirmPasswordState.setValue(text);
                        return;
                    }
                }
                return;
            }
        };
        this.dirtyFlags = -1L;
        // The superclass views come from slots 1, 3, 5 and 2 of the bindings array; clearing the
        // tags here and below removes the markers used to find them.
        this.logoImage.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        TextInputEditText textInputEditText = (TextInputEditText) bindings[4];
        this.editTextTextPerson3 = textInputEditText;
        textInputEditText.setTag(null);
        TextInputEditText textInputEditText2 = (TextInputEditText) bindings[6];
        this.editTextTextPerson4 = textInputEditText2;
        textInputEditText2.setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[7];
        this.actionButton = materialButton;
        materialButton.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.messageText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 is the value onClick receives.
        this.callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        CreatePasswordViewModel createPasswordViewModel = this.viewModel;
        boolean valid = true;
        // Nothing happens without a view model.
        if (createPasswordViewModel != null) {
            // 8 or more characters with a digit, a letter and a symbol, no spaces
            Pattern pattern = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])(?=.*[\\W_])(?!.* ).{8,}$");
            // An empty password, or one failing the pattern, sets the password error and skips the
            // match check. For example, "abc12345" fails for lack of a symbol, while "abc1234!"
            // passes and is then compared with the confirmation.
            if (((CharSequence) createPasswordViewModel.getPasswordState().getValue()).length() != 0
                    && pattern.matcher((CharSequence) createPasswordViewModel.getPasswordState().getValue()).matches()) {
                // Only a password that passes the pattern is compared; a mismatch sets the confirm
                // error and blocks submission.
                if (!Objects.equals(createPasswordViewModel.getPasswordState().getValue(), createPasswordViewModel.getConfirmPasswordState().getValue())) {
                    createPasswordViewModel.getConfirmPasswordError().setValue("Password(s) should match");
                    valid = false;
                }
            } else {
                createPasswordViewModel.getPasswordError().setValue("Password should include 8 or more characters with at least 1 letter, 1 number and 1 symbol (such as @, #, &, *, !, ?, %)");
                valid = false;
            }
            // Passing both checks is the only path that launches a coroutine.
            if (valid) {
                CreatePasswordFragmentArgs createPasswordFragmentArgs = createPasswordViewModel.getArgs();
                // Navigation arguments choose the flow. A reset needs the
                // SendOtpForMobileVerificationResponse metadata, and requireNonNull throws if it
                // is absent.
                if (createPasswordFragmentArgs.isResetPasswordEvent()) {
                    SendOtpForMobileVerificationResponse sendOtpForMobileVerificationResponse = createPasswordFragmentArgs.getMetaData();
                    Objects.requireNonNull(sendOtpForMobileVerificationResponse);
                    CoroutineLauncher.launch(createPasswordViewModel, new ResetPasswordCoroutine(sendOtpForMobileVerificationResponse, createPasswordViewModel));
                    return;
                }
                // Without the reset flag, the create-password runner is launched instead.
                CoroutineLauncher.launch(createPasswordViewModel, new CreatePasswordRunner(createPasswordViewModel));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        // Dirty bits: 1 password, 2 confirm password, 4 view model, 8 initial bind
        synchronized (this) {
            // Takes and clears the pending bits under the lock, so changes raised during the bind
            // are kept for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CreatePasswordViewModel createPasswordViewModel = this.viewModel;
        boolean z = false;
        // 15 covers all four bits; with none set, every value stays null and nothing is written.
        if ((j & 15) != 0) {
            // Mask 13 (bits 1, 4, 8) refreshes the password text when the flow changed, the view
            // model changed or on the first bind, but not for a confirm-only change.
            if ((j & 13) != 0) {
                MutableStateFlow passwordState;
                if (createPasswordViewModel != null) {
                    passwordState = createPasswordViewModel.getPasswordState();
                } else {
                    passwordState = null;
                }
                // Registers passwordState as field 0; a null flow removes the previous
                // observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, passwordState);
                if (passwordState != null) {
                    str = (String) passwordState.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // Mask 12 (bits 4, 8): the reset-dependent texts change only with the view model, not
            // while typing.
            long j2 = j & 12;
            if (j2 != 0) {
                if (createPasswordViewModel != null) {
                    // With no view model, the reset flag stays false, which gives the
                    // create-password texts.
                    z = createPasswordViewModel.isPasswordReset();
                }
                if (j2 != 0) {
                    if (z) {
                        j = j | 32 | 128 | 512;
                    } else {
                        j = j | 16 | 64 | 256;
                    }
                }
                // Reset mode uses confirm_password, submit and new_password; otherwise the form
                // uses re_enter_password, next and enter_password.
                if (z) {
                    str2 = this.secondInputLayout.getResources().getString(R.string.confirm_password);
                } else {
                    str2 = this.secondInputLayout.getResources().getString(R.string.re_enter_password);
                }
                if (z) {
                    str3 = this.actionButton.getResources().getString(R.string.submit);
                } else {
                    str3 = this.actionButton.getResources().getString(R.string.next);
                }
                if (z) {
                    str4 = this.firstInputLayout.getResources().getString(R.string.new_password);
                } else {
                    str4 = this.firstInputLayout.getResources().getString(R.string.enter_password);
                }
            } else {
                str2 = null;
                str3 = null;
                str4 = null;
            }
            // Mask 14 (bits 2, 4, 8). For example, typing in the confirm field sets only bit 2, so
            // 2 & 14 refreshes that field while 2 & 13 is zero and the password field is left
            // alone.
            if ((j & 14) != 0) {
                MutableStateFlow confirmPasswordState;
                if (createPasswordViewModel != null) {
                    confirmPasswordState = createPasswordViewModel.getConfirmPasswordState();
                } else {
                    confirmPasswordState = null;
                }
                // Field 1 is the confirm flow, matching the second branch of onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, confirmPasswordState);
                if (confirmPasswordState != null) {
                    str5 = (String) confirmPasswordState.getValue();
                } else {
                    str5 = null;
                }
            } else {
                str5 = null;
            }
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
        }
        // The logo and message text are shown only in reset mode.
        if ((j & 12) != 0) {
            AppBindingAdapters.setVisible(this.logoImage, z);
            TextViewBindingAdapter.setText(this.actionButton, str3);
            this.firstInputLayout.setHint(str4);
            this.secondInputLayout.setHint(str2);
            AppBindingAdapters.setVisible(this.messageText, z);
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setText(this.editTextTextPerson3, str);
        }
        // The text watchers and the click listener are installed once, on the first bind.
        if ((8 & j) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editTextTextPerson3, null, null, null, this.textInputLayoutUsername2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTextTextPerson4, null, null, null, this.textInputLayoutUsername5androidTextAttrChanged);
            this.actionButton.setOnClickListener(this.callback);
        }
        if ((j & 14) != 0) {
            TextViewBindingAdapter.setText(this.editTextTextPerson4, str5);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough: each mask in executeBindings includes it, so every view is
            // refreshed.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Field 0 is the password flow and field 1 the confirm flow. Only change id 0 marks them
        // dirty, with bits 1 and 2 respectively.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            MutableStateFlow confirmPasswordFlow = (MutableStateFlow) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        MutableStateFlow passwordFlow = (MutableStateFlow) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public final void setViewModel(CreatePasswordViewModel createPasswordViewModel) {
        this.viewModel = createPasswordViewModel;
        synchronized (this) {
            // Bit 4 re-registers both flows on the new view model and recomputes the reset-mode
            // texts.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other variable ids return false.
        if (variableId == 78) {
            setViewModel((CreatePasswordViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
