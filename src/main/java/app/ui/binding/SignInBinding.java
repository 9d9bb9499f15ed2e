/*
 * Runs a sign-in form with two-way binding. Two text inputs and a checkbox stay in step with three
 * MutableStateFlows on LoginViewModel, a fourth StateFlow enables the submit button, and the app
 * version fills a label. Flow changes arrive through onFieldChange and set bits 0x1, 0x2, 0x4 and
 * 0x8; setting the view model sets 0x10, and invalidateAll sets 0x20. executeBindings reads again
 * only the flows whose own bit, the view-model bit or the invalidate bit is set. User edits flow
 * back through the InverseBindingListeners. A submit click launches SignInClickedCoroutine, and a
 * titleText click sends Unit on the side-effect channel.
 */
package app.ui.binding;

import coroutines.CoroutineLauncher;
import kotlin.Unit;
import binding.Events;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.allaro.education.R;

import callback.ClickListener;
import app.login.LoginViewModel;
import app.login.SignInClickedCoroutine;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class SignInBinding extends ExamFormBinding implements ClickListener.ClickHandler {

    public final ClickListener secondaryClickListener;
    public final ClickListener submitClickListener;
    public long mDirtyFlags = -1L;
    /**
     * Called by the text watcher on nameInput after each edit; it copies the current text into
     * pinFlow. If there is no view model or no flow, the edit exists only in the view.
     */
    public InverseBindingListener pinInputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.pinFlow
            String text = TextViewBindingAdapter.getTextString(nameInput);
            LoginViewModel vm = mViewModel;
            if (vm != null) {
                MutableStateFlow pinFlow = vm.getPinFlow();
                if (pinFlow != null) {
                    pinFlow.setValue(text);
                }
            }
        }
    };
    /**
     * Does the same for emailInput and uniqueIdFlow, writing each edit into the flow when both the
     * view model and the flow exist.
     */
    public InverseBindingListener uniqueIdInputListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.uniqueIdFlow
            String text = TextViewBindingAdapter.getTextString(emailInput);
            LoginViewModel vm = mViewModel;
            if (vm != null) {
                MutableStateFlow uniqueIdFlow = vm.getUniqueIdFlow();
                if (uniqueIdFlow != null) {
                    uniqueIdFlow.setValue(text);
                }
            }
        }
    };
    /**
     * Called by the checkbox's change listener; it writes the checked state into
     * termsAcceptedFlow, and drops it when there is no view model or no flow.
     */
    public InverseBindingListener agreeCheckBoxListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.termsAcceptedFlow
            boolean checked = agreeCheckBox.isChecked();
            LoginViewModel vm = mViewModel;
            if (vm != null) {
                MutableStateFlow termsAcceptedFlow = vm.getTermsAcceptedFlow();
                if (termsAcceptedFlow != null) {
                    termsAcceptedFlow.setValue(checked);
                }
            }
        }
    };
    /**
     * These ids fill slots 7 to 13, which is why mapBindings is asked for 14 slots (highest index
     * 13 plus one). Slots 1 to 6 are views found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBackArrow, 7);
        sViewsWithIds.put(R.id.tvLeading, 8);
        sViewsWithIds.put(R.id.tvTrailing, 9);
        sViewsWithIds.put(R.id.tvSignIn, 10);
        sViewsWithIds.put(R.id.uniqueIdInputLayout, 11);
        sViewsWithIds.put(R.id.pinLayout, 12);
        sViewsWithIds.put(R.id.termsConditionsText, 13);
    }

    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        // The binding tags were needed only for mapBindings to locate these views. They are
        // cleared now that the views are held in fields.
        this.submitButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.emailLabel.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the root view be mapped
        // back to its binding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.submitClickListener = new ClickListener(this, 2);
        this.secondaryClickListener = new ClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x20 and requests the first pass, which
        // attaches the listeners and reads every flow.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 match the registrations made in executeBindings: termsAcceptedFlow,
        // isEnableLoginButton, pinFlow and uniqueIdFlow.
        switch (localFieldId) {
            case 0 :
                return onChangeTermsAcceptedFlow((MutableStateFlow) object, fieldId);
            case 1 :
                return onChangeIsEnableLoginButton((StateFlow) object, fieldId);
            case 2 :
                return onChangePinFlow((MutableStateFlow) object, fieldId);
            case 3 :
                return onChangeUniqueIdFlow((MutableStateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTermsAcceptedFlow(MutableStateFlow termsAcceptedFlow, int fieldId) {
        // A StateFlow registration reports a new value with field id 0. The bit set here decides
        // which part of executeBindings is redone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnableLoginButton(StateFlow isEnableLoginButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinFlow(MutableStateFlow pinFlow, int fieldId) {
        // Example of typing in nameInput: pinInputListener writes pinFlow, the registration
        // reports local id 2, and this method sets 0x4. The next pass then reads the same text
        // back into nameInput.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUniqueIdFlow(MutableStateFlow uniqueIdFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setFormViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is part of every read mask below. A new view model therefore causes all
            // four flows and the app version to be read again, and each registration moves to the
            // new flows.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEnableLoginButton0 = false;
        java.lang.String appVersion0 = null;
        java.lang.String pinFlow0 = null;
        LoginViewModel ViewModel = mViewModel;
        boolean termsAcceptedFlow0 = false;
        java.lang.String uniqueIdFlow0 = null;
        // Mask 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Mask 0x31 combines the terms flow (0x1), the view model (0x10) and invalidation
                // (0x20). The next three blocks follow the same pattern with 0x2, 0x4 and 0x8.
                if ((dirtyFlags & 0x31L) != 0) {
                        // read viewModel.termsAcceptedFlow
                        MutableStateFlow termsAcceptedFlow = null;
                    if (ViewModel != null) {
                        termsAcceptedFlow = ViewModel.getTermsAcceptedFlow();
                    }
                    // Registering under local id 0 makes later values reach onFieldChange with id
                    // 0. Passing null when there is no view model ends the previous observation.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, termsAcceptedFlow);
                    // read ViewDataBinding.safeUnbox(viewModel.termsAcceptedFlow.getValue())
                    java.lang.Boolean termsAcceptedFlow1 = null;
                    if (termsAcceptedFlow != null) {
                        termsAcceptedFlow1 = (java.lang.Boolean) termsAcceptedFlow.getValue();
                    }
                    // A null flow or a null value unboxes to false, which leaves the box
                    // unchecked.
                    termsAcceptedFlow0 = ViewDataBinding.safeUnbox(termsAcceptedFlow1);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        // read viewModel.isEnableLoginButton
                        StateFlow isEnableLoginButton = null;
                    if (ViewModel != null) {
                        isEnableLoginButton = ViewModel.isEnableLoginButton();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isEnableLoginButton);
                    // read ViewDataBinding.safeUnbox(viewModel.isEnableLoginButton.getValue())
                    java.lang.Boolean isEnableLoginButton1 = null;
                    if (isEnableLoginButton != null) {
                        isEnableLoginButton1 = (java.lang.Boolean) isEnableLoginButton.getValue();
                    }
                    // Without a view model the value unboxes to false, so the submit button is
                    // disabled.
                    isEnableLoginButton0 = ViewDataBinding.safeUnbox(isEnableLoginButton1);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        // read viewModel.pinFlow
                        MutableStateFlow pinFlow = null;
                    if (ViewModel != null) {
                        pinFlow = ViewModel.getPinFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, pinFlow);
                    if (pinFlow != null) {
                        // read viewModel.pinFlow.getValue()
                        pinFlow0 = (java.lang.String) pinFlow.getValue();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        // read viewModel.uniqueIdFlow
                        MutableStateFlow uniqueIdFlow = null;
                    if (ViewModel != null) {
                        uniqueIdFlow = ViewModel.getUniqueIdFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, uniqueIdFlow);
                    if (uniqueIdFlow != null) {
                        // read viewModel.uniqueIdFlow.getValue()
                        uniqueIdFlow0 = (java.lang.String) uniqueIdFlow.getValue();
                    }
                }
                // The app version is not an observed flow, so it is read only on a new view model
                // or a full invalidation.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (ViewModel != null) {
                            // read viewModel.appVersion
                            appVersion0 = ViewModel.getAppVersion();
                        }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.submitButton.setEnabled(isEnableLoginButton0);
        }
        // Listeners are attached only on the invalidate bit, which the constructor sets, so they
        // are attached after construction and not on every flow change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, agreeCheckBoxListener);
            this.titleText.setOnClickListener(secondaryClickListener);
            // The three nulls leave the before, on and after text callbacks unset. Only the
            // inverse listener is connected, so every edit is copied back into its flow.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, pinInputListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, uniqueIdInputListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The checkbox is changed only when its state differs from the flow. This avoids
            // firing the change listener, which would write the same value back into the flow.
            if (this.agreeCheckBox.isChecked() != termsAcceptedFlow0) {
                this.agreeCheckBox.setChecked(termsAcceptedFlow0);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already matches,
            // so echoing the user's own edit back from pinFlow does not disturb typing.
            TextViewBindingAdapter.setText(this.nameInput, pinFlow0);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, uniqueIdFlow0);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Without a view model appVersion0 stays null, and the label is cleared.
            TextViewBindingAdapter.setText(this.emailLabel, appVersion0);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // The ids are the ones given to the ClickListeners in the constructor: 2 for the submit
        // button and 1 for titleText. Any other id is ignored.
        switch(sourceId) {
            case 2: {
                LoginViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // SignInClickedCoroutine receives the view model read at click time, and a
                    // click with no view model does nothing.
                    CoroutineLauncher.launch(viewModel, new SignInClickedCoroutine(viewModel));
                }
                break;
            }
            case 1: {
                LoginViewModel viewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Sends Unit on the side-effect channel of the current view model; nothing is
                    // sent if there is no view model.
                    Events.sendEvent(viewModel.getSideEffectChannel(), Unit.INSTANCE);
                }
                break;
            }
            default: {
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 78 is the only variable accepted. Other ids return false so the caller knows this
        // binding does not hold them.
        if (variableId == 78) {
            setFormViewModel((LoginViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
