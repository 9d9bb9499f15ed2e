/*
 * Binds the new-password and confirm-password fields both ways to the view model's state flows,
 * and validates and submits on the button click. Typing fires an inverse listener that writes the
 * field text into its flow. The flow's emission comes back through onFieldChange and sets a dirty
 * bit, and executeBindings then writes the value back to the field. Bit 1 means the password flow
 * emitted, bit 2 the confirm flow emitted, bit 4 a new view model, and bit 8 a full invalidation.
 */
package app.ui.binding;

import coroutines.CoroutineLauncher;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;
import java.util.regex.Pattern;

import app.profile.changepassword.ChangePasswordCoroutine;
import app.profile.changepassword.ChangePasswordViewModel;
import callback.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class ResetPasswordBindingImpl extends ResetPasswordBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The submit button, found by its binding tag at index 3 rather than by id.
     */
    public final MaterialButton mboundView3;
    public final ClickListener mCallback1;
    public long mDirtyFlags;
    /**
     * Both inverse listeners are fired by the text watchers installed in executeBindings; each
     * copies its field's text into the matching flow and does nothing when the view model or the
     * flow is null.
     */
    public InverseBindingListener newPasswordTextAttrChanged;
    public InverseBindingListener rePasswordTextAttrChanged;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appbar, 4);
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.tvNewPasswordLabel, 6);
        sparseIntArray.put(R.id.newPasswordTextInputLayout, 7);
        sparseIntArray.put(R.id.tvReEnterPasswordLabel, 8);
        sparseIntArray.put(R.id.reEnterPasswordTextInputLayout, 9);
    }

    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextInputEditText) bindings[1], (TextInputLayout) bindings[7], (TextInputEditText) bindings[2], (TextInputLayout) bindings[9], (Toolbar) bindings[5]);
        this.newPasswordTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String temp = TextViewBindingAdapter.getTextString(newPasswordEditText);
                ChangePasswordViewModel data = viewModel;
                if (data != null) {
                    MutableStateFlow<String> password = data.getPassword();
                    if (password != null) {
                        password.setValue(temp);
                    }
                }
            }
        };
        this.rePasswordTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String temp = TextViewBindingAdapter.getTextString(rePasswordEditText);
                ChangePasswordViewModel data = viewModel;
                if (data != null) {
                    MutableStateFlow<String> confirmValue = data.getConfirmPassword();
                    if (confirmValue != null) {
                        confirmValue.setValue(temp);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[3];
        this.mboundView3 = materialButton;
        materialButton.setTag(null);
        this.newPasswordEditText.setTag(null);
        this.rePasswordEditText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Local field 1 reports a confirm-flow emission; only field id 0, the whole-value change, sets
     * bit 2.
     */
    public final boolean onChangeViewModelConfirmPassword(StateFlow<String> confirmPassword, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * The counterpart for local field 0, which sets bit 1.
     */
    public final boolean onChangeViewModelPassword(StateFlow<String> password, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChangePasswordViewModel data = this.viewModel;
        String password = null;
        String confirm = null;
        // 15 covers all four bits; when none is set, nothing is read from the view model.
        if ((flags & 15) != 0) {
            // 13 is bits 1, 4 and 8, so the password is re-read when its flow emitted, the view
            // model changed, or everything was invalidated.
            if ((flags & 13) != 0) {
                MutableStateFlow<String> passwordFlow;
                if (data != null) {
                    passwordFlow = data.getPassword();
                } else {
                    passwordFlow = null;
                }
                // Moves the observation for local field 0 to the current flow, or drops it when
                // the flow is null, so a replaced view model's flow is no longer tracked.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, passwordFlow);
                if (passwordFlow != null) {
                    password = passwordFlow.getValue();
                }
            }
            // 14 is bits 2, 4 and 8, the confirm-password counterpart.
            if ((flags & 14) != 0) {
                MutableStateFlow<String> confirmPasswordFlow;
                if (data != null) {
                    confirmPasswordFlow = data.getConfirmPassword();
                } else {
                    confirmPasswordFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, confirmPasswordFlow);
                if (confirmPasswordFlow != null) {
                    confirm = confirmPasswordFlow.getValue();
                }
            }
        }
        // The click listener and text watchers are installed only on a full invalidation; they
        // read the view model when they fire, so a new view model does not need them reinstalled.
        if ((flags & 8) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, null, null, null, newPasswordTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.rePasswordEditText, null, null, null, rePasswordTextAttrChanged);
        }
        if ((flags & 13) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // stops text the user just typed from being set back onto the field and resetting the
            // cursor.
            TextViewBindingAdapter.setText(this.newPasswordEditText, password);
        }
        if ((flags & 14) != 0) {
            TextViewBindingAdapter.setText(this.rePasswordEditText, confirm);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone makes executeBindings re-read both flows and install the listeners.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Field ids 0 and 1 match the registration slots that executeBindings uses for the
        // password and confirm flows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPassword((StateFlow<String>) obj, fieldId);
            case 1:
                return onChangeViewModelConfirmPassword((StateFlow<String>) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void onClick(int viewId) {
        ChangePasswordViewModel data = viewModel;
        if (data != null) {
            // Checks the new password's strength and that both entries match before submitting.
            boolean valid = true;
            // The pattern requires a digit, a letter, and a non-word character or underscore,
            // allows no spaces, and needs at least 8 characters; for example "abc12345" fails for
            // lacking a symbol, while "abc@1234" passes.
            Pattern pattern = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])(?=.*[\\W_])(?!.* ).{8,}$");
            if (data.getPassword().getValue().length() != 0
                    && pattern.matcher(data.getPassword().getValue()).matches()) {
                // Matching is checked only after the password passes, so each click sets at most
                // one of the two errors; for example "abc@1234" against "abc@1235" sets only the
                // confirm error.
                if (!Objects.equals(data.getPassword().getValue(), data.getConfirmPassword().getValue())) {
                    data.getConfirmPasswordError().setValue("Password(s) should match");
                    valid = false;
                }
            } else {
                data.getPasswordError().setValue("Password should include 8 or more characters with at least 1 letter, 1 number and 1 symbol (such as @, #, &, *, !, ?, %)");
                valid = false;
            }
            // Only a valid, matching pair reaches CoroutineLauncher, which receives the view model
            // and a ChangePasswordCoroutine built on it.
            if (valid) {
                CoroutineLauncher.launch(data, new ChangePasswordCoroutine(data));
            }
        }
    }

    @Override
    public void setViewModel(ChangePasswordViewModel data) {
        this.viewModel = data;
        synchronized (this) {
            // Bit 4 makes the next pass re-read and re-register both flows of the new view model.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setViewModel((ChangePasswordViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
