/*
 * Connects an EnterMobileNoViewModel to a mobile-number form. executeBindings reads the model's
 * mobile number and validity flows, observed under local ids 0 and 1, and its mobileRequired flag.
 * From these it sets the edit text, the submit button's enabled state, the input hint, the label's
 * visibility and the helper text. Typing goes back through mTextWatcher into the mobile number
 * flow, and a submit click launches OnNextButtonClickedCoroutine. Dirty bits are 0x1 mobile
 * number, 0x2 validity, 0x4 view model and 0x8 full rebind.
 */
package app.ui.binding;

import coroutines.CoroutineLauncher;
import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickListener;
import signup.EnterMobileNoViewModel;
import signup.OnNextButtonClickedCoroutine;

public final class LoginFormBinding extends BaseLoginFormBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    // Writes the edited text back into the view model's mobile number
    public InverseBindingListener mTextWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String mobileNoString = TextViewBindingAdapter.getTextString(editText);
            EnterMobileNoViewModel presenter = mViewModel;

            // If no view model or no mobile number flow is set, the typed text is not stored
            // anywhere.
            if (presenter != null) {
                MutableStateFlow mobileNo = presenter.getMobileNo();
                if (mobileNo != null) {
                    // Once the flow is observed, a new value reaches onChangeViewModelMobileNo,
                    // which marks 0x1 for the next pass.
                    mobileNo.setValue(mobileNoString);
                }
            }
        }
    };

    public long mDirtyFlags = -1;

    public final MaterialButton mSubmitButton;
    /**
     * Only one callback exists, with id 1, so onClick does not need to look at the id.
     */
    public final ClickListener mCallback;

    public LoginFormBinding(DataBindingComponent component, View root) {
        // Maps nine view slots; the id table below sends imgBackArrow to slot 6, tvLeading to 7
        // and tvTrailing to 8, so the clear button and the counter text come from those ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root,
                (TextInputEditText) bindings[4],
                (AppCompatImageView) bindings[6],
                (TextInputLayout) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[8]);
        AppCompatTextView leadingText = (AppCompatTextView) bindings[7];

        this.editText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mSubmitButton = (MaterialButton) bindings[5];
        this.mSubmitButton.setTag(null);
        this.inputLayout.setTag(null);
        this.labelText.setTag(null);
        this.helperText.setTag(null);
        // Stores this binding on the root under the dataBinding id, after clearing the tags that
        // marked the bound views.
        root.setTag(com.allaro.education.R.id.dataBinding, this);
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setViewModel(EnterMobileNoViewModel vm) {
        mViewModel = vm;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override
    public final void onClick(int viewId) {
        EnterMobileNoViewModel vm = mViewModel;
        // Without a view model the click is ignored. Otherwise an OnNextButtonClickedCoroutine
        // built around the same model is handed, together with that model, to
        // CoroutineLauncher.launch.
        if (vm != null) {
            CoroutineLauncher.launch(vm, new OnNextButtonClickedCoroutine(vm));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter that runs during the
        // pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnterMobileNoViewModel vm = mViewModel;
        boolean isValidValue = false;
        boolean rbUserId = false;
        String mobileNo = null;
        String helperString = null;
        String hintString = null;
        boolean mobileRequired = false;

        // Each mask combines a source bit with the view model and full-rebind bits: 0xd for the
        // mobile number, 0xe for validity and 0xc for values that depend only on the model.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                MutableStateFlow mobileNoData = null;
                if (vm != null) {
                    mobileNoData = vm.getMobileNo();
                }
                // Moves the slot 0 observation to the current model's flow, or drops it when there
                // is no model, so changes from an earlier model stop marking this binding.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mobileNoData);
                if (mobileNoData != null) {
                    mobileNo = (String) mobileNoData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                StateFlow isValidData = null;
                if (vm != null) {
                    isValidData = vm.isValid();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isValidData);
                // safeUnbox turns a missing flow or a null value into false, which disables the
                // submit button.
                isValidValue = ViewDataBinding.safeUnbox(isValidData != null ? (Boolean) isValidData.getValue() : null);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    mobileRequired = vm.getMobileRequired();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    // Bits 0x80/0x40 and 0x20/0x10 only record within this pass which branch was
                    // taken.
                    if (mobileRequired) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Example: if mobileRequired is true, the helper text is forgot_password_label,
                // the hint is user_id_label and the label is hidden. If it is false, the helper
                // text is enter_mobile_no, the hint is mobile_number and the label is visible.
                // With no view model the flag stays false.
                rbUserId = !mobileRequired;
                Resources resources;
                int stringId;
                if (mobileRequired) {
                    resources = helperText.getResources();
                    stringId = com.allaro.education.R.string.forgot_password_label;
                } else {
                    resources = helperText.getResources();
                    stringId = com.allaro.education.R.string.enter_mobile_no;
                }
                helperString = resources.getString(stringId);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (rbUserId) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                hintString = inputLayout.getResources().getString(rbUserId
                        ? com.allaro.education.R.string.mobile_number
                        : com.allaro.education.R.string.user_id_label);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(editText, mobileNo);
        }
        // Only a full rebind installs the text watcher and the click listener. Both read
        // mViewModel when an event fires, so they need no reinstall when the model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(editText, null, null, null, mTextWatcher);
            mSubmitButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            mSubmitButton.setEnabled(isValidValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            inputLayout.setHint(hintString);
            AppBindingAdapters.setVisible(labelText, rbUserId);
            TextViewBindingAdapter.setText(helperText, helperString);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which every mask in executeBindings includes, so the
            // next pass refreshes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int id, Object state, int changeValue) {
        // Local id 0 is the mobile number flow and 1 is the validity flow, matching the
        // updateStateFlowRegistration calls; other ids are ignored.
        switch (id) {
            case 0:
                return onChangeViewModelMobileNo((MutableStateFlow) state, changeValue);
            case 1:
                return onChangeViewModelIsValid((StateFlow) state, changeValue);
        }
        return false;
    }

    private boolean onChangeViewModelMobileNo(MutableStateFlow viewModelMobileNo, int changeValue) {
        // Field id 0 stands for the whole observed value. Only that id marks the binding dirty,
        // and returning true asks for a rebind.
        if (changeValue == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsValid(StateFlow viewModelIsValid, int changeValue) {
        if (changeValue == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.allaro.education.R.id.imgBackArrow, 6);
        sViewsWithIds.put(com.allaro.education.R.id.tvLeading, 7);
        sViewsWithIds.put(com.allaro.education.R.id.tvTrailing, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setViewModel((EnterMobileNoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
