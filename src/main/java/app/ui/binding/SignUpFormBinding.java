/*
 * Binds a four-field code entry form to a VerifyOtpViewModel. Each field shows one digit flow and
 * writes back to it, the checkbox does the same with the isLoading flow, and the submit button and
 * the third label launch the submit and resend coroutines. The write-backs come from the inner
 * InverseBindingListener classes, which executeBindings attaches on the first rebind. mDirtyFlags
 * holds one bit per observed flow (1 to 64, matching the localFieldId of onFieldChange), 128 for a
 * new view model and 256 for a full invalidation. executeBindings reads and clears these bits,
 * recomputes only the values whose masks match, and registers each flow so that its changes come
 * back through onFieldChange.
 */
package app.ui.binding;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.deleteaccount.VerifyOtpOnResendClickedCoroutine;
import app.deleteaccount.VerifyOtpOnSubmitClickedCoroutine;
import app.deleteaccount.VerifyOtpViewModel;
import callback.ClickListener;

public final class SignUpFormBinding extends EditFormBinding implements ClickListener.ClickHandler {

    /**
     * Slots 8 to 12 of the mapBindings array come from these ids; slots 0 to 7 are the root and
     * the tagged views of the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgBackArrow, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvSubTitle, 10);
        sViewsWithIds.put(R.id.tvErrorText, 11);
        sViewsWithIds.put(R.id.termsConditionsText, 12);
    }

    /**
     * Click listener with id 1, attached to thirdLabel; onClick turns it into a resend launch.
     */
    public final ClickListener mBackListener;
    /**
     * Click listener with id 2, attached to submitButton; onClick turns it into a submit launch.
     */
    public final ClickListener mSubmitListener;
    /**
     * Write-back listeners, each created once and attached on the first rebind. Each one copies
     * one view's current state into one flow of whatever view model is set at that moment.
     */
    public TermsCheckListener termsCheckListener = new TermsCheckListener();
    public FirstNameWatcher firstNameWatcher = new FirstNameWatcher();
    public LastNameWatcher lastNameWatcher = new LastNameWatcher();
    public EmailWatcher emailWatcher = new EmailWatcher();
    public PhoneWatcher phoneWatcher = new PhoneWatcher();

    /**
     * Bits: 1 isLoading, 2 otpLength, 4 otpDigit4, 8 otpDigit3, 16 resendTimer, 32 otpDigit2, 64
     * otpDigit1, 128 view model, 256 all. Bits from 512 up are only ever set on the local copy
     * inside executeBindings.
     */
    public long mDirtyFlags;

    /**
     * Copies the checkbox state into the view model's isLoading flow, the same flow
     * executeBindings reads back to set the checkbox, so a user tick becomes model state. Nothing
     * happens while no model or flow is present.
     */
    class TermsCheckListener implements InverseBindingListener {
        TermsCheckListener() {
        }

        @Override
        public final void onChange() {
            boolean checked = SignUpFormBinding.this.agreeCheckBox.isChecked();
            VerifyOtpViewModel viewModel = SignUpFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow isLoading = viewModel.isLoading();
                if (isLoading != null) {
                    isLoading.setValue(checked);
                }
            }
        }
    }

    /**
     * Copies firstField's text into otpDigit1. The other three watchers do the same for
     * secondField into otpDigit2, thirdField into otpDigit3 and fourthField into otpDigit4.
     */
    class FirstNameWatcher implements InverseBindingListener {
        FirstNameWatcher() {
        }

        @Override
        public final void onChange() {
            String str = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.firstField);
            VerifyOtpViewModel viewModel = SignUpFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow otpDigit1 = viewModel.getOtpDigit1();
                if (otpDigit1 != null) {
                    otpDigit1.setValue(str);
                }
            }
        }
    }

    class LastNameWatcher implements InverseBindingListener {
        LastNameWatcher() {
        }

        @Override
        public final void onChange() {
            String str = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.secondField);
            VerifyOtpViewModel viewModel = SignUpFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow otpDigit2 = viewModel.getOtpDigit2();
                if (otpDigit2 != null) {
                    otpDigit2.setValue(str);
                }
            }
        }
    }

    class EmailWatcher implements InverseBindingListener {
        EmailWatcher() {
        }

        @Override
        public final void onChange() {
            String str = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.thirdField);
            VerifyOtpViewModel viewModel = SignUpFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow otpDigit3 = viewModel.getOtpDigit3();
                if (otpDigit3 != null) {
                    otpDigit3.setValue(str);
                }
            }
        }
    }

    class PhoneWatcher implements InverseBindingListener {
        PhoneWatcher() {
        }

        @Override
        public final void onChange() {
            String str = TextViewBindingAdapter.getTextString(SignUpFormBinding.this.fourthField);
            VerifyOtpViewModel viewModel = SignUpFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow otpDigit4 = viewModel.getOtpDigit4();
                if (otpDigit4 != null) {
                    otpDigit4.setValue(str);
                }
            }
        }
    }

    /**
     * Thirteen slots: the root, seven tagged views and the five ids above.
     */
    public SignUpFormBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds));
    }

    private SignUpFormBinding(DataBindingComponent component, View view, Object[] views) {
        // Slot order: 1 to 4 are the digit fields, 5 the third label, 6 the checkbox, 7 the submit
        // button and 8 the back arrow image, while 10 to 12 are the subtitle, error and terms
        // texts.
        super(component, view, (MaterialButton) views[7], (MaterialCheckBox) views[6], (AppCompatImageView) views[8],
                (TextInputEditText) views[1], (TextInputEditText) views[2], (TextInputEditText) views[3],
                (TextInputEditText) views[4], (MaterialTextView) views[12], (AppCompatTextView) views[11],
                (AppCompatTextView) views[10], (AppCompatTextView) views[5]);
        // Stays -1 only until invalidateAll in the constructor replaces it with 256.
        this.mDirtyFlags = -1;

        this.submitButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        ((NestedScrollView) views[0]).setTag(null);
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        this.thirdField.setTag(null);
        this.fourthField.setTag(null);
        this.thirdLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the values onClick switches on, so changing one here needs the same
        // change there.
        this.mBackListener = new ClickListener(this, 1);
        this.mSubmitListener = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Each id launches a coroutine object that holds the current view model: id 1 the resend one,
     * id 2 the submit one. The model is read when the click arrives, and with none set a click
     * does nothing.
     */
    @Override
    public final void onClick(int id) {
        VerifyOtpViewModel viewModel;

        if (id != 1) {
            if (id == 2 && this.viewModel != null) {
                VerifyOtpViewModel viewModel2 = this.viewModel;
                CoroutineLauncher.launch(viewModel2, new VerifyOtpOnSubmitClickedCoroutine(viewModel2));
            }
        } else if (this.viewModel != null) {
            viewModel = this.viewModel;
            CoroutineLauncher.launch(viewModel, new VerifyOtpOnResendClickedCoroutine(viewModel));
        }
    }

    /**
     * The flags are copied and cleared under the lock first, so a change that arrives while the
     * method runs sets a fresh bit and schedules another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VerifyOtpViewModel viewModel = this.viewModel;
        String digit1 = null;
        StateFlow isLoading = null;
        Boolean isLoadingValue;
        int digit1Color;
        int digit4Color;
        int digit3Color;
        int digit2Color;
        StateFlow otpDigit4;
        String digit4;
        boolean resendEnabled;
        StateFlow otpDigit2;
        boolean digit1NotEmpty;
        String digit2;
        StateFlow otpDigit3;
        String digit3;
        boolean checked;
        // 511 covers every stored bit, so when none is set all values fall to their defaults and
        // no later mask matches.
        if ((flags & 511L) != 0) {
            // 385 is bits 1, 128 and 256: the isLoading value is reread when that flow, the model
            // or everything changed. Each later block follows the same pattern with its own flow
            // bit.
            if ((flags & 385L) != 0) {
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                } else {
                    isLoading = null;
                }
                // Registering under local field id 0 makes later emissions of this flow call
                // onFieldChange with id 0, which sets bit 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isLoading);
                if (isLoading != null) {
                    isLoadingValue = (Boolean) isLoading.getValue();
                } else {
                    isLoadingValue = null;
                }
                // A null Boolean unboxes to false here, so a missing model or flow leaves the box
                // unchecked.
                checked = ViewDataBinding.safeUnbox(isLoadingValue);
            } else {
                checked = false;
                isLoading = null;
                isLoadingValue = null;
            }
            long lengthFlags = flags & 386L;
            if (lengthFlags != 0) {
                StateFlow otpLength;
                if (viewModel != null) {
                    otpLength = viewModel.getOtpLength();
                } else {
                    otpLength = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, otpLength);
                // A null length unboxes to 0, which matches none of the four positions, so every
                // field gets blue_shade.
                int length = ViewDataBinding.safeUnbox(otpLength != null ? (Integer) otpLength.getValue() : null);
                // At most one position can match. With a length of 3, only thirdHighlighted is
                // true, so thirdField is drawn in pink_100 and the other three in blue_shade.
                boolean firstHighlighted = length == 1;
                boolean fourthHighlighted = length == 4;
                boolean thirdHighlighted = length == 3;
                boolean secondHighlighted = length == 2;
                // These bits record the chosen branch on the local flags copy only; the views are
                // updated from the colour values computed below.
                if (lengthFlags != 0) {
                    if (firstHighlighted) {
                        flags |= 4096L;
                    } else {
                        flags |= 2048L;
                    }
                }
                if ((flags & 386L) != 0) {
                    if (fourthHighlighted) {
                        flags |= 262144L;
                    } else {
                        flags |= 131072L;
                    }
                }
                if ((flags & 386L) != 0) {
                    if (thirdHighlighted) {
                        flags |= 65536L;
                    } else {
                        flags |= 32768L;
                    }
                }
                if ((flags & 386L) != 0) {
                    if (secondHighlighted) {
                        flags |= 16777216L;
                    } else {
                        flags |= 8388608L;
                    }
                }
                if (firstHighlighted) {
                    digit1Color = ViewDataBinding.getColorFromResource(this.firstField, R.color.pink_100);
                } else {
                    digit1Color = ViewDataBinding.getColorFromResource(this.firstField, R.color.blue_shade);
                }
                if (fourthHighlighted) {
                    digit4Color = ViewDataBinding.getColorFromResource(this.fourthField, R.color.pink_100);
                } else {
                    digit4Color = ViewDataBinding.getColorFromResource(this.fourthField, R.color.blue_shade);
                }
                if (thirdHighlighted) {
                    digit3Color = ViewDataBinding.getColorFromResource(this.thirdField, R.color.pink_100);
                } else {
                    digit3Color = ViewDataBinding.getColorFromResource(this.thirdField, R.color.blue_shade);
                }
                if (secondHighlighted) {
                    digit2Color = ViewDataBinding.getColorFromResource(this.secondField, R.color.pink_100);
                } else {
                    digit2Color = ViewDataBinding.getColorFromResource(this.secondField, R.color.blue_shade);
                }
            } else {
                digit2Color = 0;
                digit1Color = 0;
                digit4Color = 0;
                digit3Color = 0;
            }
            if ((flags & 388L) != 0) {
                if (viewModel != null) {
                    otpDigit4 = viewModel.getOtpDigit4();
                } else {
                    otpDigit4 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, otpDigit4);
                if (otpDigit4 != null) {
                    digit4 = (String) otpDigit4.getValue();
                } else {
                    digit4 = null;
                }
            } else {
                otpDigit4 = null;
                digit4 = null;
            }
            if ((flags & 392L) != 0) {
                if (viewModel != null) {
                    otpDigit3 = viewModel.getOtpDigit3();
                } else {
                    otpDigit3 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, otpDigit3);
                if (otpDigit3 != null) {
                    digit3 = (String) otpDigit3.getValue();
                } else {
                    digit3 = null;
                }
            } else {
                otpDigit3 = null;
                digit3 = null;
            }
            if ((flags & 400L) != 0) {
                StateFlow resendTimer;
                if (viewModel != null) {
                    resendTimer = viewModel.getResendTimer();
                } else {
                    resendTimer = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, resendTimer);
                // The third label, which launches a resend, is enabled only while the timer value
                // is exactly 60; a null timer unboxes to 0 and disables it.
                if (ViewDataBinding.safeUnbox(resendTimer != null ? (Integer) resendTimer.getValue() : null) == 60) {
                    resendEnabled = true;
                } else {
                    resendEnabled = false;
                }
            } else {
                resendEnabled = false;
            }
            if ((flags & 416L) != 0) {
                if (viewModel != null) {
                    otpDigit2 = viewModel.getOtpDigit2();
                } else {
                    otpDigit2 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, otpDigit2);
                if (otpDigit2 != null) {
                    digit2 = (String) otpDigit2.getValue();
                } else {
                    digit2 = null;
                }
            } else {
                otpDigit2 = null;
                digit2 = null;
            }
            // 493 is every stored bit except 2 and 16. The submit chain depends on the four
            // digits, isLoading, the model and full invalidation, but not on the highlight length
            // or the timer.
            long digit1Flags = flags & 493L;
            if (digit1Flags != 0) {
                StateFlow otpDigit1;
                if (viewModel != null) {
                    otpDigit1 = viewModel.getOtpDigit1();
                } else {
                    otpDigit1 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, otpDigit1);
                if (otpDigit1 != null) {
                    digit1 = (String) otpDigit1.getValue();
                }
                // A null digit counts as filled here; only an empty string makes this false. So an
                // empty first field stops the chain at this point and leaves the button disabled.
                digit1NotEmpty = !(digit1 != null ? digit1.isEmpty() : false);
                if (digit1Flags != 0) {
                    if (digit1NotEmpty) {
                        // 1048576 asks the block below to check the second digit, and 524288
                        // records that the first one was empty.
                        flags |= 1048576L;
                    } else {
                        flags |= 524288L;
                    }
                }
            } else {
                digit1 = null;
                digit1NotEmpty = false;
            }
        } else {
            digit1 = null;
            otpDigit4 = null;
            digit4 = null;
            otpDigit2 = null;
            otpDigit3 = null;
            isLoadingValue = null;
            digit3 = null;
            digit2 = null;
            digit1NotEmpty = false;
            resendEnabled = false;
            digit2Color = 0;
            digit1Color = 0;
            digit4Color = 0;
            digit3Color = 0;
            checked = false;
        }
        // The submit button is enabled only when all four digits are filled in and the box is checked;
        // each later value is read only when every earlier check passed.
        boolean digit2NotEmpty;
        // The second digit is fetched here even when bit 32 was not set, because the first block
        // loaded it only under mask 416.
        if ((flags & 1048576L) != 0) {
            if (viewModel != null) {
                otpDigit2 = viewModel.getOtpDigit2();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, otpDigit2);
            if (otpDigit2 != null) {
                digit2 = (String) otpDigit2.getValue();
            }
            digit2NotEmpty = !(digit2 != null ? digit2.isEmpty() : false);
        } else {
            digit2NotEmpty = false;
        }
        long digit2Flags = flags & 493L;
        if (digit2Flags != 0) {
            // Example: digits "1", "", "3", "4" give digit1NotEmpty true and digit2NotEmpty false.
            // The 4194304 bit is then never set, the third and fourth checks are skipped, and the
            // button is disabled.
            if (!digit1NotEmpty) {
                digit2NotEmpty = false;
            }
            if (digit2Flags != 0) {
                if (digit2NotEmpty) {
                    flags |= 4194304L;
                } else {
                    flags |= 2097152L;
                }
            }
        } else {
            digit2NotEmpty = false;
        }
        boolean digit3NotEmpty;
        if ((flags & 4194304L) != 0) {
            if (viewModel != null) {
                otpDigit3 = viewModel.getOtpDigit3();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, otpDigit3);
            if (otpDigit3 != null) {
                digit3 = (String) otpDigit3.getValue();
            }
            digit3NotEmpty = !(digit3 != null ? digit3.isEmpty() : false);
        } else {
            digit3NotEmpty = false;
        }
        long digit3Flags = flags & 493L;
        if (digit3Flags != 0) {
            if (!digit2NotEmpty) {
                digit3NotEmpty = false;
            }
            if (digit3Flags != 0) {
                if (digit3NotEmpty) {
                    // 1024 triggers the fourth digit's check, and 512 records a gap at or before
                    // the third.
                    flags |= 1024L;
                } else {
                    flags |= 512L;
                }
            }
        } else {
            digit3NotEmpty = false;
        }
        boolean digit4NotEmpty;
        if ((flags & 1024L) != 0) {
            if (viewModel != null) {
                otpDigit4 = viewModel.getOtpDigit4();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, otpDigit4);
            if (otpDigit4 != null) {
                digit4 = (String) otpDigit4.getValue();
            }
            digit4NotEmpty = !(digit4 != null ? digit4.isEmpty() : false);
        } else {
            digit4NotEmpty = false;
        }
        long digit4Flags = flags & 493L;
        if (digit4Flags != 0) {
            if (!digit3NotEmpty) {
                digit4NotEmpty = false;
            }
            if (digit4Flags != 0) {
                if (digit4NotEmpty) {
                    flags |= 16384L;
                } else {
                    flags |= 8192L;
                }
            }
        } else {
            digit4NotEmpty = false;
        }
        boolean submitEnabled;
        // 16384 means all four digits are filled, so the checkbox state is reread; if the flow is
        // missing, the value from the first block is used instead.
        if ((flags & 16384L) != 0) {
            if (viewModel != null) {
                isLoading = viewModel.isLoading();
            }
            submitEnabled = false;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isLoading);
            checked = ViewDataBinding.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : isLoadingValue);
        } else {
            submitEnabled = false;
        }
        long submitFlags = flags & 493L;
        // submitEnabled stays false unless all four digits are filled, and then equals the
        // checkbox state. Digits 1, 2, 3, 4 with isLoading true give an enabled button.
        if (submitFlags != 0 && digit4NotEmpty) {
            submitEnabled = checked;
        }
        if (submitFlags != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // Bit 256 is set only by invalidateAll, so the listeners and watchers are attached on the
        // first pass and after full invalidations, not on every digit change.
        if ((flags & 256L) != 0) {
            this.submitButton.setOnClickListener(this.mSubmitListener);
            // Passing null as the first listener attaches only the inverse-binding listener for
            // checked changes.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, this.termsCheckListener);
            TextViewBindingAdapter.setTextWatcher(this.firstField, null, null, null, this.firstNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondField, null, null, null, this.lastNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdField, null, null, null, this.emailWatcher);
            TextViewBindingAdapter.setTextWatcher(this.fourthField, null, null, null, this.phoneWatcher);
            this.thirdLabel.setOnClickListener(this.mBackListener);
        }
        if ((flags & 385L) != 0) {
            CompoundButton compoundButton = this.agreeCheckBox;
            // The checkbox is written only when it differs from the flow value, so a state the
            // user just set through termsCheckListener is left as it is.
            if (compoundButton.isChecked() != checked) {
                compoundButton.setChecked(checked);
            }
        }
        if ((flags & 386L) != 0) {
            // View.setBackgroundTintList exists from API 21, so older builds only get the text
            // colour below.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.firstField.setBackgroundTintList(ColorStateList.valueOf(digit1Color));
                this.secondField.setBackgroundTintList(ColorStateList.valueOf(digit2Color));
                this.thirdField.setBackgroundTintList(ColorStateList.valueOf(digit3Color));
                this.fourthField.setBackgroundTintList(ColorStateList.valueOf(digit4Color));
            }
            this.firstField.setTextColor(digit1Color);
            this.secondField.setTextColor(digit2Color);
            this.thirdField.setTextColor(digit3Color);
            this.fourthField.setTextColor(digit4Color);
        }
        // 448 is bits 64, 128 and 256; each field's text is set from the value its own block
        // loaded.
        if ((flags & 448L) != 0) {
            TextViewBindingAdapter.setText(this.firstField, digit1);
        }
        if ((flags & 416L) != 0) {
            TextViewBindingAdapter.setText(this.secondField, digit2);
        }
        if ((flags & 392L) != 0) {
            TextViewBindingAdapter.setText(this.thirdField, digit3);
        }
        if ((flags & 388L) != 0) {
            TextViewBindingAdapter.setText(this.fourthField, digit4);
        }
        if ((flags & 400L) != 0) {
            this.thirdLabel.setEnabled(resendEnabled);
        }
    }

    /**
     * Only this binding's own bits are checked, since no included layout was mapped.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * 256 alone makes every mask in executeBindings match, because each mask includes it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * localFieldId is the id each flow was registered under in executeBindings, 0 to 6, and it
     * maps to bit 1 shifted left by that id, so id 4, the resend timer, sets 16. Only fieldId 0, a
     * change of the whole value, is taken, and a true return tells the framework to schedule a
     * rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean godId = true;
        StateFlow observable;
        switch (localFieldId) {
            case 0:
                observable = (StateFlow) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                } else {
                    godId = false;
                }
                return godId;
            case 1:
                observable = (StateFlow) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                } else {
                    godId = false;
                }
                return godId;
            case 2:
                observable = (StateFlow) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                } else {
                    godId = false;
                }
                return godId;
            case 3:
                observable = (StateFlow) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                } else {
                    godId = false;
                }
                return godId;
            case 4:
                observable = (StateFlow) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                } else {
                    godId = false;
                }
                return godId;
            case 5:
                observable = (StateFlow) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                } else {
                    godId = false;
                }
                return godId;
            case 6:
                observable = (StateFlow) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                    }
                } else {
                    godId = false;
                }
                return godId;
            default:
                return false;
        }
    }

    /**
     * Stores the model before the rebind so that clicks and write-back listeners, which read it
     * when they fire, use the new model at once. Bit 128 makes every block in executeBindings
     * reload its flow from it.
     */
    @Override
    public final void setForm(VerifyOtpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 78 is the only variable id taken, the same id setForm passes to notifyPropertyChanged; a
        // value of the wrong type for it fails the cast.
        if (variableId == 78) {
            setForm((VerifyOtpViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
