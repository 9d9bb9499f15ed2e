/*
 * Connects the code-entry layout to EnterOtpViewModel in both directions. The view model's state
 * flows (current step, four digits, resend countdown) are registered under local ids 0 to 5. A
 * change reaches onFieldChange, which sets a dirty bit, and requestRebind later runs
 * executeBindings, which rereads only what the bits name and pushes text, colours and enabled
 * states to the views. Typing flows back through the four inverse listeners into the digit flows,
 * and two click listeners route to onClick, which launches view-model coroutines. The dirtyFlags
 * field is shared between callers and guarded by synchronized (this).
 */
package app.ui.binding;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.signup.otp.EnterOtpViewModel;
import app.signup.otp.ResendOtpCoroutine;
import app.signup.otp.ResetFieldsCoroutine;
import app.signup.otp.ValidateOtpCoroutine;
import app.signup.otp.ValidateOtpForResetPasswordCoroutine;

import callback.ClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;


public final class OtpEntryBindingImpl extends OtpEntryBinding implements ClickListener.ClickHandler {

    /**
     * Places the back arrow and the plain title view at binding array indices 8 and 9, so
     * mapBindings finds them although no expression binds them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.allaro.education.R.id.imgBackArrow, 8);
        sViewsWithIds.put(com.allaro.education.R.id.tvTitle, 9);
    }

    /**
     * Two-way path for the first input: it reads the current text and writes it into digit1, and
     * with no view model or no flow the typed text is dropped. The write fires digit1's
     * registration, which sets bit 0x20 and schedules a pass that also rechecks the confirm
     * button.
     */
    public InverseBindingListener firstInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String firstText = TextViewBindingAdapter.getTextString(firstInput);
            EnterOtpViewModel viewModel = OtpEntryBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow digit1 = viewModel.getDigit1();
                if (digit1 != null) {
                    digit1.setValue(firstText);
                }
            }
        }
    };
    /**
     * Same pattern as the first input, feeding digit2, whose change sets bit 0x10.
     */
    public InverseBindingListener secondInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String secondText = TextViewBindingAdapter.getTextString(secondInput);
            EnterOtpViewModel viewModel = OtpEntryBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow digit2 = viewModel.getDigit2();
                if (digit2 != null) {
                    digit2.setValue(secondText);
                }
            }
        }
    };
    /**
     * Same pattern, feeding digit3, whose change sets bit 0x4.
     */
    public InverseBindingListener thirdInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String thirdText = TextViewBindingAdapter.getTextString(thirdInput);
            EnterOtpViewModel viewModel = OtpEntryBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow digit3 = viewModel.getDigit3();
                if (digit3 != null) {
                    digit3.setValue(thirdText);
                }
            }
        }
    };
    /**
     * Same pattern, feeding digit4, whose change sets bit 0x2.
     */
    public InverseBindingListener fourthInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String fourthText = TextViewBindingAdapter.getTextString(fourthInput);
            EnterOtpViewModel viewModel = OtpEntryBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableStateFlow digit4 = viewModel.getDigit4();
                if (digit4 != null) {
                    digit4.setValue(fourthText);
                }
            }
        }
    };
    /**
     * Stored bits: 0x1 current step, 0x2 digit4, 0x4 digit3, 0x8 resend countdown, 0x10 digit2,
     * 0x20 digit1, 0x40 view model, 0x80 full rebind. Higher bits are only ever set on the local
     * copy inside executeBindings to carry branch results. Starting at -1 makes hasPendingBindings
     * true before the first pass.
     */
    public long dirtyFlags = -1L;
    public OtpEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten views are mapped: index 0 is the scroll root, 1 the title, 2 to 5 the inputs, 6 the
        // subtitle and 7 the confirm button, with 8 and 9 coming from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private OtpEntryBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[6]
        );
        final AppCompatTextView tvTitle = (AppCompatTextView) bindings[9];
        // Clearing the tags that mapBindings read leaves the bound views untagged; the root alone
        // then carries this binding under the dataBinding id.
        this.confirmButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(com.allaro.education.R.id.dataBinding, this);
        // Source ids 1 and 2 are the cases onClick switches on: 1 is attached to the subtitle
        // (resend) and 2 to the confirm button during the first full pass.
        resendClickListener = new ClickListener(this, 1);
        submitClickListener = new ClickListener(this, 2);
        // Schedules the first pass with the full-rebind bit, which installs the listeners and
        // reads every value.
        invalidateAll();
    }

    public final ClickListener resendClickListener;
    public final ClickListener submitClickListener;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentStep((MutableStateFlow) object, fieldId);
            case 1:
                return onChangeViewModelDigit4((MutableStateFlow) object, fieldId);
            case 2:
                return onChangeViewModelDigit3((MutableStateFlow) object, fieldId);
            case 3:
                return onChangeViewModelResendCountdown((MutableStateFlow) object, fieldId);
            case 4:
                return onChangeViewModelDigit2((MutableStateFlow) object, fieldId);
            case 5:
                return onChangeViewModelDigit1((MutableStateFlow) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 0x1, so the next pass recomputes all four input colours; any other field id reports
     * no change.
     */
    private boolean onChangeViewModelCurrentStep(MutableStateFlow ViewModelCurrentStep, int fieldId) {
        // field id 0 stands for every property
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives the fourth input's text and the confirm button's enabled state.
     */
    private boolean onChangeViewModelDigit4(MutableStateFlow ViewModelDigit4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives the third input's text and the confirm button.
     */
    private boolean onChangeViewModelDigit3(MutableStateFlow ViewModelDigit3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives only the subtitle's enabled state.
     */
    private boolean onChangeViewModelResendCountdown(MutableStateFlow ViewModelResendCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives the second input's text and the confirm button.
     */
    private boolean onChangeViewModelDigit2(MutableStateFlow ViewModelDigit2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives the first input's text and the head of the confirm-button chain.
     */
    private boolean onChangeViewModelDigit1(MutableStateFlow ViewModelDigit1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable EnterOtpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EnterOtpViewModel viewModel = this.viewModel;
        String digit1Text = null;
        MutableStateFlow digit4 = null;
        int firstColor;
        int fourthColor;
        int thirdColor;
        int secondColor;
        String digit4Text;
        boolean resendEnabled;
        MutableStateFlow digit2;
        String digit2Text;
        boolean digit1Filled;
        String codeSentText;
        MutableStateFlow digit3;
        String digit3Text;

        // 0xff covers every stored bit. When none is set, the else branch sets all locals to null,
        // false or 0, and the masked writes below are skipped.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc1 means current step, view model or full rebind.
            long stepFlags = dirtyFlags & 0xc1L;
            if (stepFlags != 0L) {
                // read viewModel.currentStep
                MutableStateFlow currentStep;
                if (viewModel != null) {
                    currentStep = viewModel.getCurrentStep();
                } else {
                    currentStep = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, currentStep);
                // A missing flow or a null value unboxes to 0, which matches no step, so every
                // input gets blue_shade.
                int step = ViewDataBinding.safeUnbox(currentStep != null ? (Integer) currentStep.getValue() : null);
                boolean isStep1 = step == 1;
                boolean isStep4 = step == 4;
                boolean isStep3 = step == 3;
                boolean isStep2 = step == 2;
                if (stepFlags != 0L) {
                    // The branch results are recorded in derived bits 0x800/0x400 (step 1),
                    // 0x8000/0x4000 (step 4), 0x2000/0x1000 (step 3) and 0x200000/0x100000 (step
                    // 2). These values are taken, so new bits must avoid them.
                    dirtyFlags |= isStep1 ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    dirtyFlags |= isStep4 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    dirtyFlags |= isStep3 ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    dirtyFlags |= isStep2 ? 0x200000L : 0x100000L;
                }
                // the input of the current step is highlighted
                if (isStep1) {
                    // For example, step 3 gives pink_100 to the third input and blue_shade to the
                    // other three.
                    firstColor = ViewDataBinding.getColorFromResource(firstInput, com.allaro.education.R.color.pink_100);
                } else {
                    firstColor = ViewDataBinding.getColorFromResource(firstInput, com.allaro.education.R.color.blue_shade);
                }
                if (isStep4) {
                    fourthColor = ViewDataBinding.getColorFromResource(fourthInput, com.allaro.education.R.color.pink_100);
                } else {
                    fourthColor = ViewDataBinding.getColorFromResource(fourthInput, com.allaro.education.R.color.blue_shade);
                }
                if (isStep3) {
                    thirdColor = ViewDataBinding.getColorFromResource(thirdInput, com.allaro.education.R.color.pink_100);
                } else {
                    thirdColor = ViewDataBinding.getColorFromResource(thirdInput, com.allaro.education.R.color.blue_shade);
                }
                if (isStep2) {
                    secondColor = ViewDataBinding.getColorFromResource(secondInput, com.allaro.education.R.color.pink_100);
                } else {
                    secondColor = ViewDataBinding.getColorFromResource(secondInput, com.allaro.education.R.color.blue_shade);
                }
            } else {
                // These zeros are never applied, because the colour writes below run only under
                // 0xc1, which is clear on this path.
                secondColor = 0;
                thirdColor = 0;
                firstColor = 0;
                fourthColor = 0;
            }
            // Each digit mask adds that digit's own bit to 0xc0: 0xc2 for digit4, 0xc4 for digit3
            // and 0xd0 for digit2. Registering under id 1 ties the flow the current model returns
            // to onFieldChange case 1.
            if ((dirtyFlags & 0xc2L) != 0L) {
                // read viewModel.digit4
                if (viewModel != null) {
                    digit4 = viewModel.getDigit4();
                } else {
                    digit4 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, digit4);
                if (digit4 != null) {
                    digit4Text = (String) digit4.getValue();
                } else {
                    digit4Text = null;
                }
            } else {
                // This null is not final: the confirm-button chain below may still read digit4
                // when the first three digits are filled.
                digit4 = null;
                digit4Text = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                // read viewModel.digit3
                if (viewModel != null) {
                    digit3 = viewModel.getDigit3();
                } else {
                    digit3 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, digit3);
                if (digit3 != null) {
                    digit3Text = (String) digit3.getValue();
                } else {
                    digit3Text = null;
                }
            } else {
                digit3 = null;
                digit3Text = null;
            }
            // Under 0xc0 alone the mobile number is read as a plain value with no registration, so
            // it refreshes only on a new view model or a full rebind.
            if ((dirtyFlags & 0xc0L) != 0L) {
                // read viewModel.mobileNumber
                String mobileNumber = viewModel != null ? viewModel.getMobileNumber() : null;
                // Joins the resource text, a space and the number; with no view model, the number
                // part is the text null.
                codeSentText = titleView.getResources().getString(com.allaro.education.R.string.code_send_to) + " " + mobileNumber;
            } else {
                codeSentText = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                // read viewModel.resendCountdown
                MutableStateFlow resendCountdown;
                if (viewModel != null) {
                    resendCountdown = viewModel.getResendCountdown();
                } else {
                    resendCountdown = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, resendCountdown);
                // The subtitle is enabled only when the countdown equals exactly 30. Any other
                // value, or a missing flow (which unboxes to 0), disables it.
                if (ViewDataBinding.safeUnbox(resendCountdown != null ? (Integer) resendCountdown.getValue() : null) == 30) {
                    resendEnabled = true;
                } else {
                    resendEnabled = false;
                }
            } else {
                resendEnabled = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                // read viewModel.digit2
                if (viewModel != null) {
                    digit2 = viewModel.getDigit2();
                } else {
                    digit2 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, digit2);
                if (digit2 != null) {
                    digit2Text = (String) digit2.getValue();
                } else {
                    digit2Text = null;
                }
            } else {
                digit2 = null;
                digit2Text = null;
            }
            // 0xf6 is all four digit bits plus the view model and full rebind. Digit1 is reread
            // whenever any digit changes because it heads the confirm-button chain.
            long digit1Flags = dirtyFlags & 0xf6L;
            if (digit1Flags != 0L) {
                // read viewModel.digit1
                MutableStateFlow digit1;
                if (viewModel != null) {
                    digit1 = viewModel.getDigit1();
                } else {
                    digit1 = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, digit1);
                if (digit1 != null) {
                    digit1Text = (String) digit1.getValue();
                }
                // Only an empty string counts as unfilled, so a null value or a missing flow
                // leaves digit1Filled true. The result selects derived bit 0x20000 (filled) or
                // 0x10000, and 0x20000 gates the digit2 read below.
                digit1Filled = !(digit1Text != null ? digit1Text.isEmpty() : false);
                if (digit1Flags != 0L) {
                    if (digit1Filled) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                digit1Filled = false;
            }
        } else {
            digit2 = null;
            digit3 = null;
            digit1Text = null;
            digit2Text = null;
            digit4Text = null;
            codeSentText = null;
            digit3Text = null;
            digit1Filled = false;
            resendEnabled = false;
            secondColor = 0;
            thirdColor = 0;
            firstColor = 0;
            fourthColor = 0;
        }

        // the confirm button is enabled only when all four digits are filled in
        boolean firstTwoFilled;
        // Each stage reads the next digit only if the previous stage set its true bit, so an empty
        // digit stops the chain early. Example with digits 1, 2, 3 and an empty fourth: 0x20000
        // leads to reading digit2, firstTwoFilled sets 0x80000, digit3 then sets 0x200, digit4 is
        // empty, and the button ends disabled.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (viewModel != null) {
                digit2 = viewModel.getDigit2();
            }
            // Re-registers id 4 with the same flow read above, or with a fresh one when the
            // earlier digit2 read was skipped because 0xd0 was clear.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, digit2);
            if (digit2 != null) {
                digit2Text = (String) digit2.getValue();
            }
            firstTwoFilled = !(digit2Text != null ? digit2Text.isEmpty() : false);
        } else {
            firstTwoFilled = false;
        }
        long twoFilledFlags = dirtyFlags & 0xf6L;
        if (twoFilledFlags != 0L) {
            // Forces the pair to false when digit1 was empty, then records the result as 0x80000
            // (true) or 0x40000.
            if (!digit1Filled) {
                firstTwoFilled = false;
            }
            if (twoFilledFlags != 0L) {
                if (firstTwoFilled) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            firstTwoFilled = false;
        }
        boolean firstThreeFilled;
        // The third stage runs only when the first two digits were found filled.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (viewModel != null) {
                digit3 = viewModel.getDigit3();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, digit3);
            if (digit3 != null) {
                digit3Text = (String) digit3.getValue();
            }
            firstThreeFilled = !(digit3Text != null ? digit3Text.isEmpty() : false);
        } else {
            firstThreeFilled = false;
        }
        long threeFilledFlags = dirtyFlags & 0xf6L;
        if (threeFilledFlags != 0L) {
            // Applies the same gating for three digits, recorded in 0x200 or 0x100, just above the
            // stored bits.
            if (!firstTwoFilled) {
                firstThreeFilled = false;
            }
            if (threeFilledFlags != 0L) {
                if (firstThreeFilled) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            firstThreeFilled = false;
        }
        boolean allFilled;
        // The last stage reads digit4 only when the first three digits are filled.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                digit4 = viewModel.getDigit4();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, digit4);
            if (digit4 != null) {
                digit4Text = (String) digit4.getValue();
            }
            allFilled = !(digit4Text != null ? digit4Text.isEmpty() : false);
        } else {
            allFilled = false;
        }
        // When no digit, model or full-rebind bit is set, setEnabled is skipped and the button
        // keeps its state. Otherwise the button is enabled only when all four stages were true.
        long enableFlags = dirtyFlags & 0xf6L;
        if (enableFlags == 0L || !firstThreeFilled) {
            allFilled = false;
        }
        if (enableFlags != 0L) {
            this.confirmButton.setEnabled(allFilled);
        }
        // Only a full rebind installs the click listeners and text watchers, so they are set after
        // construction and after each invalidateAll, but not on a plain view model change.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.confirmButton.setOnClickListener(this.submitClickListener);
            // Only the after-change callback is supplied, and it is the inverse listener that
            // writes typed text back into the matching digit flow.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.firstInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.secondInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, null, null, this.thirdInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, this.fourthInputandroidTextAttrChanged);
            this.subtitleView.setOnClickListener(this.resendClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Background tint is applied only from API 21; older devices still get the text colour
            // below.
            if (getBuildSdkInt() >= 21) {
                this.firstInput.setBackgroundTintList(ColorStateList.valueOf(firstColor));
                this.secondInput.setBackgroundTintList(ColorStateList.valueOf(secondColor));
                this.thirdInput.setBackgroundTintList(ColorStateList.valueOf(thirdColor));
                this.fourthInput.setBackgroundTintList(ColorStateList.valueOf(fourthColor));
            }
            this.firstInput.setTextColor(firstColor);
            this.secondInput.setTextColor(secondColor);
            this.thirdInput.setTextColor(thirdColor);
            this.fourthInput.setTextColor(fourthColor);
        }
        // Each setText below runs under a mask contained in the one that read its value. For
        // example, 0xe0 sits inside 0xf6, so a value left null by a skipped read is never written.
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.firstInput, digit1Text);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, digit2Text);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInput, digit3Text);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthInput, digit4Text);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, codeSentText);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // Applies the exact-30 rule computed above.
            this.subtitleView.setEnabled(resendEnabled);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Both cases do nothing without a view model. Case 1 is the subtitle: it starts
        // ResendOtpCoroutine, empties the four digit flows, then starts ResetFieldsCoroutine. The
        // empty values come back through the registrations, clearing the inputs and disabling the
        // confirm button on the next pass.
        switch (sourceId) {
            case 1: {
                EnterOtpViewModel viewModel2 = viewModel;
                if (viewModel2 != null) {
                    CoroutineLauncher.launch(viewModel2, new ResendOtpCoroutine(viewModel2));
                    viewModel2.getDigit1().setValue("");
                    viewModel2.getDigit2().setValue("");
                    viewModel2.getDigit3().setValue("");
                    viewModel2.getDigit4().setValue("");
                    CoroutineLauncher.launch(viewModel2, new ResetFieldsCoroutine(viewModel2));
                }
                break;
            }
            case 2: {
                EnterOtpViewModel viewModel3 = viewModel;
                if (viewModel3 != null) {
                    // Case 2 is the confirm button, where getArgs().isResetPasswordEvent() chooses
                    // the reset-password validation coroutine over the plain one.
                    if (viewModel3.getArgs().isResetPasswordEvent()) {
                        CoroutineLauncher.launch(viewModel3, new ValidateOtpForResetPasswordCoroutine(viewModel3));
                    } else {
                        CoroutineLauncher.launch(viewModel3, new ValidateOtpCoroutine(viewModel3));
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
