/*
 * Two-way binds a student details form to an AdditionalDetailsMainViewModel held in mViewModel.
 * executeBindings reads eight StateFlows from the model and subscribes to each under a local id
 * from 0 to 7. It writes their values into five text inputs, a radio group and the enabled state
 * of the submit button. onFieldChange turns later emissions into dirty bits, so the next pass
 * refreshes only the affected views. In the other direction, the inner listener classes read each
 * view when it changes and write the value back into the matching flow, and onClick sets the
 * model's current step to 1.
 */
package app.ui.binding;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.allaro.education.BR;
import com.allaro.education.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickListener;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import signup.additionaldetails.AdditionalDetailsMainViewModel;

@SuppressWarnings("unchecked")
public final class StudentFormBinding extends BaseCheckoutBinding implements ClickListener.ClickHandler {
    /**
     * One inverse listener per editable view. Each is attached on a full refresh and copies the
     * view's current content back into the view model.
     */
    public StudentNameListener studentNameListener = new StudentNameListener();

    public SurNameListener surNameListener = new SurNameListener();

    public ClassNameListener classNameListener = new ClassNameListener();

    public GuardianNameListener guardianNameListener = new GuardianNameListener();

    public GuardianMobileListener guardianMobileListener = new GuardianMobileListener();

    public GenderListener genderListener = new GenderListener();

    /**
     * Bits 0x1 to 0x80 follow local flow ids 0 to 7 in onFieldChange order. 0x100 marks a new view
     * model and 0x200 a full refresh. 0x400 and 0x800 are set only on the local copy inside
     * executeBindings, to record whether personal details are filled.
     */
    public long dirtyFlags = -1;

    /**
     * Gives slots 8 to 16 to views without binding expressions: the five text input layouts, the
     * gender label and the three radio buttons.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public final TextInputEditText studentNameInput;

    public final TextInputEditText surNameInput;

    public final MaterialAutoCompleteTextView classNameInput;

    /**
     * Click handler for the submit button. It is built in the constructor and attached during a
     * full refresh.
     */
    public final ClickListener clickListener;

    public final TextInputEditText guardianNameInput;

    public final TextInputEditText guardianMobileInput;

    static {
        StudentFormBinding.viewIndexMap.put(R.id.textFieldStudentName, 8);
        StudentFormBinding.viewIndexMap.put(R.id.textFieldSurName, 9);
        StudentFormBinding.viewIndexMap.put(R.id.tvGender, 10);
        StudentFormBinding.viewIndexMap.put(R.id.male, 11);
        StudentFormBinding.viewIndexMap.put(R.id.female, 12);
        StudentFormBinding.viewIndexMap.put(R.id.others, 13);
        StudentFormBinding.viewIndexMap.put(R.id.textFieldClass, 14);
        StudentFormBinding.viewIndexMap.put(R.id.textFieldGuardianName, 15);
        StudentFormBinding.viewIndexMap.put(R.id.textFieldGuardianMobile, 16);
    }

    public StudentFormBinding(final DataBindingComponent compatComponent, final View root) {
        // 17 slots: the container in 0, the bound inputs, group and button in 1 to 7, and the
        // id-mapped views in 8 to 16.
        Object[] bindings = mapBindings(compatComponent, root, 17, null, StudentFormBinding.viewIndexMap);
        final RadioButton femaleBorder = (RadioButton) bindings[12];
        final RadioButton maleBorder = (RadioButton) bindings[11];
        final ExtendedFloatingActionButton buttonNext = (ExtendedFloatingActionButton) bindings[7];
        final RadioButton othersBorder = (RadioButton) bindings[13];
        final RadioGroup paymentMethodGroup = (RadioGroup) bindings[3];
        final TextInputLayout textFieldClass = (TextInputLayout) bindings[14];
        final TextInputLayout textFieldGuardianMobile = (TextInputLayout) bindings[16];
        final TextInputLayout textFieldGuardianName = (TextInputLayout) bindings[15];
        final TextInputLayout textFieldStudentName = (TextInputLayout) bindings[8];
        final TextInputLayout textFieldSurName = (TextInputLayout) bindings[9];
        final AppCompatTextView tvGender = (AppCompatTextView) bindings[10];
        // The base class receives the button, the radio group and the class input layout. The
        // other layouts, the label and the three radio buttons are only looked up.
        super(compatComponent, root, buttonNext, paymentMethodGroup, textFieldClass);
        final ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        // The five inputs are kept in fields because executeBindings writes to them and the
        // inverse listeners read from them.
        this.studentNameInput = (TextInputEditText) bindings[1];
        this.studentNameInput.setTag(null);
        this.surNameInput = (TextInputEditText) bindings[2];
        this.surNameInput.setTag(null);
        this.classNameInput = (MaterialAutoCompleteTextView) bindings[4];
        this.classNameInput.setTag(null);
        this.guardianNameInput = (TextInputEditText) bindings[5];
        this.guardianNameInput.setTag(null);
        this.guardianMobileInput = (TextInputEditText) bindings[6];
        this.guardianMobileInput.setTag(null);
        this.submitButton.setTag(null);
        this.methodGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the listener already exists when the full-refresh
        // branch attaches it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, which every mask in executeBindings includes, so the first pass reads
            // every flow and attaches every listener.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot a flow was registered under in executeBindings, and each slot
        // raises its own bit. For example, an emission on slot 6 sets 0x40, and the next pass
        // refreshes only the class input. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPendingSelection((MutableStateFlow) object, fieldId);
            case 1:
                return onChangeViewModelMiddleName((MutableStateFlow) object, fieldId);
            case 2:
                return onChangeViewModelDateOfBirthState((MutableStateFlow) object, fieldId);
            case 3:
                return onChangeViewModelIsPersonalDetailsFilled((StateFlow) object, fieldId);
            case 4:
                return onChangeViewModelFirstNameState((MutableStateFlow) object, fieldId);
            case 5:
                return onChangeViewModelLastNameState((MutableStateFlow) object, fieldId);
            case 6:
                return onChangeViewModelClassName((MutableStateFlow) object, fieldId);
            case 7:
                return onChangeViewModelAddressState((MutableStateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPendingSelection(final MutableStateFlow viewModelPendingSelection, final int fieldId) {
        // Only BR._all notifications are acted on; any other field id marks nothing and returns
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMiddleName(final MutableStateFlow viewModelMiddleName, final int fieldId) {
        // Bit 0x2 is part of the 0x30a mask, so a middle-name change reruns the submit-button
        // calculation but touches no text input.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateOfBirthState(final MutableStateFlow viewModelDateOfBirthState, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPersonalDetailsFilled(final StateFlow viewModelIsPersonalDetailsFilled, final int fieldId) {
        // Bit 0x8 is also in the 0x30a mask, so this flag changing re-evaluates whether submit is
        // enabled.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstNameState(final MutableStateFlow viewModelFirstNameState, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastNameState(final MutableStateFlow viewModelLastNameState, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClassName(final MutableStateFlow viewModelClassName, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAddressState(final MutableStateFlow viewModelAddressState, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final AdditionalDetailsMainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock. Bits raised by emissions while this pass runs stay
        // set for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelPendingSelectionGet = 0;
        boolean viewModelIsPersonalDetailsFilledGet = false;
        AdditionalDetailsMainViewModel viewModel = this.mViewModel;
        String firstNameStateGetValue = null;
        String lastNameStateGetValue = null;
        String classNameGetValue = null;
        String addressStateGetValue = null;
        String dateOfBirthCombineGetValue = null;
        MutableStateFlow viewModelPendingSelection = null;
        StateFlow viewModelIsPersonalDetailsFilled = null;
        MutableStateFlow viewModelDateOfBirthCombine = null;
        MutableStateFlow viewModelFirstNameState = null;
        MutableStateFlow viewModelLastNameState = null;
        MutableStateFlow viewModelClassName = null;
        MutableStateFlow viewModelAddressState = null;
        // Captured before 0x400 or 0x800 is added below. It is true only when a submit-related
        // input changed in this pass: the middle name, the details-filled flag, the model or a
        // full refresh.
        final boolean boolean_2 = (dirtyFlags & 0x30a) != 0x0;
        if ((dirtyFlags & 0x3ff) != 0) {
            // Each block below follows one pattern: fetch the flow when a model is bound, register
            // it under its slot, then read its current value. Registering null drops that slot's
            // subscription. Mask 0x3NN is the flow's own bit plus the model bit and the
            // full-refresh bit.
            if ((dirtyFlags & 0x301) != 0) {
                if (viewModel != null) {
                    viewModelPendingSelection = viewModel.getPendingSelection();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPendingSelection);
                // safeUnbox turns a missing flow or a null value into 0.
                viewModelPendingSelectionGet = ViewDataBinding.safeUnbox(viewModelPendingSelection != null ? (Integer) viewModelPendingSelection.getValue() : null);
            }
            if ((dirtyFlags & 0x304) != 0) {
                if (viewModel != null) {
                    viewModelDateOfBirthCombine = viewModel.getDateOfBirthCombine();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDateOfBirthCombine);
                if (viewModelDateOfBirthCombine != null) {
                    dateOfBirthCombineGetValue = (String) viewModelDateOfBirthCombine.getValue();
                }
            }
            if ((dirtyFlags & 0x30a) != 0) {
                if (viewModel != null) {
                    viewModelIsPersonalDetailsFilled = viewModel.isPersonalDetailsFilled();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelIsPersonalDetailsFilled);
                // A missing flow or a null value counts as false.
                viewModelIsPersonalDetailsFilledGet = ViewDataBinding.safeUnbox(viewModelIsPersonalDetailsFilled != null ? (Boolean) viewModelIsPersonalDetailsFilled.getValue() : null);
                // The branch bit decides below whether the middle name is read; 0x800 means
                // details are filled.
                if ((dirtyFlags & 0x30a) != 0) {
                    if (viewModelIsPersonalDetailsFilledGet) {
                        dirtyFlags |= 0x800;
                    } else {
                        dirtyFlags |= 0x400;
                    }
                }
            }
            if ((dirtyFlags & 0x310) != 0) {
                if (viewModel != null) {
                    viewModelFirstNameState = viewModel.getFirstNameState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelFirstNameState);
                if (viewModelFirstNameState != null) {
                    firstNameStateGetValue = (String) viewModelFirstNameState.getValue();
                }
            }
            if ((dirtyFlags & 0x320) != 0) {
                if (viewModel != null) {
                    viewModelLastNameState = viewModel.getLastNameState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelLastNameState);
                if (viewModelLastNameState != null) {
                    lastNameStateGetValue = (String) viewModelLastNameState.getValue();
                }
            }
            if ((dirtyFlags & 0x340) != 0) {
                if (viewModel != null) {
                    viewModelClassName = viewModel.getClassName();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelClassName);
                if (viewModelClassName != null) {
                    classNameGetValue = (String) viewModelClassName.getValue();
                }
            }
            if ((dirtyFlags & 0x380) != 0) {
                if (viewModel != null) {
                    viewModelAddressState = viewModel.getAddressState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelAddressState);
                if (viewModelAddressState != null) {
                    addressStateGetValue = (String) viewModelAddressState.getValue();
                }
            }
        }
        MutableStateFlow viewModelMiddleName = null;
        boolean enabled_viewModelGetBValue = false;
        // Reached only when details are filled. A null middle name counts as not empty, so null or
        // "Ann" yields true and "" yields false.
        if ((dirtyFlags & 0x800) != 0) {
            if (viewModel != null) {
                viewModelMiddleName = viewModel.getMiddleName();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelMiddleName);
            String middleNameGetValue = null;
            if (viewModelMiddleName != null) {
                middleNameGetValue = (String) viewModelMiddleName.getValue();
            }
            final boolean enabled_viewModelMiddleNameIsEmpty = middleNameGetValue != null ? middleNameGetValue.isEmpty() : false;
            enabled_viewModelGetBValue = !enabled_viewModelMiddleNameIsEmpty;
        }
        // Worked cases when a submit-related bit is set: filled false gives false; filled true
        // with middle name "" gives false; filled true with "Ann" gives true. When no such bit is
        // set, the result is false, but it is not applied, because setEnabled below uses the same
        // 0x30a test.
        final boolean enabled = (!boolean_2 || !viewModelIsPersonalDetailsFilledGet) ? false : enabled_viewModelGetBValue;
        if ((dirtyFlags & 0x310) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so the
            // echo of an inverse listener's own update does not loop back into the view.
            TextViewBindingAdapter.setText(this.studentNameInput, firstNameStateGetValue);
        }
        if ((dirtyFlags & 0x200) != 0) {
            // Listeners are attached only on a full refresh. The three nulls mean no before, on or
            // after callbacks are added, only the inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.studentNameInput, null, null, null, this.studentNameListener);
            TextViewBindingAdapter.setTextWatcher(this.surNameInput, null, null, null, this.surNameListener);
            TextViewBindingAdapter.setTextWatcher(this.classNameInput, null, null, null, this.classNameListener);
            TextViewBindingAdapter.setTextWatcher(this.guardianNameInput, null, null, null, this.guardianNameListener);
            TextViewBindingAdapter.setTextWatcher(this.guardianMobileInput, null, null, null, this.guardianMobileListener);
            this.submitButton.setOnClickListener(this.clickListener);
            final RadioGroup group = this.methodGroup;
            final InverseBindingListener genderChanged = this.genderListener;
            // A null listener would detach the group's checked-change listener instead of
            // installing one.
            if (genderChanged == null) {
                group.setOnCheckedChangeListener(null);
            } else {
                RadioGroupBindingAdapter.setListeners(group, null, genderChanged);
            }
        }
        if ((dirtyFlags & 0x320) != 0) {
            TextViewBindingAdapter.setText(this.surNameInput, lastNameStateGetValue);
        }
        if ((dirtyFlags & 0x340) != 0) {
            TextViewBindingAdapter.setText(this.classNameInput, classNameGetValue);
        }
        if ((dirtyFlags & 0x380) != 0) {
            // The guardian-name input shows the model's address state, and GuardianNameListener
            // writes back to that same flow.
            TextViewBindingAdapter.setText(this.guardianNameInput, addressStateGetValue);
        }
        if ((dirtyFlags & 0x304) != 0) {
            // The guardian-mobile input is paired with dateOfBirthCombine in both directions,
            // through GuardianMobileListener.
            TextViewBindingAdapter.setText(this.guardianMobileInput, dateOfBirthCombineGetValue);
        }
        if ((dirtyFlags & 0x30a) != 0) {
            this.submitButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x301) != 0) {
            final RadioGroup group = this.methodGroup;
            // Calling check only on a difference stops GenderListener's own write from triggering
            // another check. If the pending id already matches the checked button, the group is
            // left alone.
            if (viewModelPendingSelectionGet != group.getCheckedRadioButtonId()) {
                group.check(viewModelPendingSelectionGet);
            }
        }
    }

    @Override
    public final void onClick(final int viewId) {
        final AdditionalDetailsMainViewModel viewModel = this.mViewModel;
        final boolean value = viewModel != null;
        if (value) {
            viewModel.getCurrentStep().setValue(1);
        }
    }

    /**
     * Each inverse listener reads the live view value and writes it into its flow only when both
     * the model and that flow exist. Otherwise the edit stays only in the view.
     */
    private final class GuardianNameListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            final String guardianNameInputText = TextViewBindingAdapter.getTextString(StudentFormBinding.this.guardianNameInput);
            final AdditionalDetailsMainViewModel viewModel = StudentFormBinding.this.mViewModel;
            final boolean value = viewModel != null;
            if (value) {
                final MutableStateFlow addressState = viewModel.getAddressState();
                final boolean value2 = addressState != null;
                if (value2) {
                    addressState.setValue(guardianNameInputText);
                }
            }
        }
    }

    private final class SurNameListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            final String surNameInputText = TextViewBindingAdapter.getTextString(StudentFormBinding.this.surNameInput);
            final AdditionalDetailsMainViewModel viewModel = StudentFormBinding.this.mViewModel;
            final boolean value = viewModel != null;
            if (value) {
                final MutableStateFlow lastNameState = viewModel.getLastNameState();
                final boolean value2 = lastNameState != null;
                if (value2) {
                    lastNameState.setValue(surNameInputText);
                }
            }
        }
    }

    private final class GuardianMobileListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            final String guardianMobileInputText = TextViewBindingAdapter.getTextString(StudentFormBinding.this.guardianMobileInput);
            final AdditionalDetailsMainViewModel viewModel = StudentFormBinding.this.mViewModel;
            final boolean value = viewModel != null;
            if (value) {
                final MutableStateFlow dateOfBirthCombine = viewModel.getDateOfBirthCombine();
                final boolean value2 = dateOfBirthCombine != null;
                if (value2) {
                    dateOfBirthCombine.setValue(guardianMobileInputText);
                }
            }
        }
    }

    private final class ClassNameListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            final String classNameInputText = TextViewBindingAdapter.getTextString(StudentFormBinding.this.classNameInput);
            final AdditionalDetailsMainViewModel viewModel = StudentFormBinding.this.mViewModel;
            final boolean value = viewModel != null;
            if (value) {
                final MutableStateFlow className = viewModel.getClassName();
                final boolean value2 = className != null;
                if (value2) {
                    className.setValue(classNameInputText);
                }
            }
        }
    }

    private final class GenderListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            // getCheckedRadioButtonId returns the checked button's view id, or -1 when none is
            // checked, and that value is stored as the pending selection.
            final int genderRadioGroupGetCheckedRadioButtonId = StudentFormBinding.this.methodGroup.getCheckedRadioButtonId();
            final AdditionalDetailsMainViewModel viewModel = StudentFormBinding.this.mViewModel;
            final boolean value = viewModel != null;
            if (value) {
                final MutableStateFlow pendingSelection = viewModel.getPendingSelection();
                final boolean value2 = pendingSelection != null;
                if (value2) {
                    pendingSelection.setValue(genderRadioGroupGetCheckedRadioButtonId);
                }
            }
        }
    }

    private final class StudentNameListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            // Writing here marks slot 4 dirty through onFieldChange, and the next pass finds the
            // text already equal, so the field is not rewritten.
            final String studentNameInputText = TextViewBindingAdapter.getTextString(StudentFormBinding.this.studentNameInput);
            final AdditionalDetailsMainViewModel viewModel = StudentFormBinding.this.mViewModel;
            final boolean value = viewModel != null;
            if (value) {
                final MutableStateFlow firstNameState = viewModel.getFirstNameState();
                final boolean value2 = firstNameState != null;
                if (value2) {
                    firstNameState.setValue(studentNameInputText);
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setViewModel((AdditionalDetailsMainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
