/*
 * Fills a success screen from a SuccessViewModel and handles its confirm button. Three dirty bits
 * drive executeBindings: 0x1 when the observed reset-password LiveData changes, 0x2 when a view
 * model is set, and 0x4 for a full invalidation. The LiveData value chooses between a
 * password-changed title and message and a registration title and message. The view model's user
 * id and password fill two other texts, and a confirm click launches SaveCredentialsCoroutine on
 * the current view model.
 */
package app.ui.binding;

import coroutines.CoroutineLauncher;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import auth.signup.success.SaveCredentialsCoroutine;
import auth.signup.success.SuccessViewModel;

public final class PasswordResultBinding extends PresenterButtonsBinding implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    public final MaterialButton confirmButton;
    public final ClickListener confirmClickListener;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 6 to 9 of a ten-slot bindings array. Slots 1 to 5 are tagged views,
        // and slot 5 is the confirm button this class keeps itself.
        sViewsWithIds.put(R.id.imgCongrats, 6);
        sViewsWithIds.put(R.id.tvUserIdLabel, 7);
        sViewsWithIds.put(R.id.horizontalDivider, 8);
        sViewsWithIds.put(R.id.tvPasswordLabel, 9);
    }

    public PasswordResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PasswordResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmButton = (MaterialButton) bindings[5];
        this.confirmButton.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.confirmClickListener = new ClickListener(this, 1);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot under which executeBindings registers the reset-password
                // LiveData, and it is the only local id in use.
                return onChangeResetPasswordFlag((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResetPasswordFlag(MutableLiveData resetPasswordFlag, int fieldId) {
        // LiveData observation reports a change with field id 0. Only then is bit 0x1 set and true
        // returned, which makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItemViewModel(SuccessViewModel ViewModel) {
        this.mItemViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        java.lang.String titleText = null;
        boolean resetPasswordFlag = false;
        MutableLiveData<java.lang.Boolean> resetPasswordFlag1 = null;
        SuccessViewModel ViewModel = mItemViewModel;
        java.lang.String userId0 = null;
        java.lang.String messageText = null;
        java.lang.String password0 = null;
        // Mask 0x7 covers all three bits, so the flag is read again and both conditional texts are
        // recomputed after any change.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.resetPasswordFlag
                    resetPasswordFlag1 = null;
                if (ViewModel != null) {
                    resetPasswordFlag1 = ViewModel.getResetPasswordFlag();
                }
                // Registering again on every pass moves the observation to the LiveData of the
                // current view model under local id 0. When that LiveData is null, the observation
                // is dropped.
                updateLiveDataRegistration(0, resetPasswordFlag1);
                // read ViewDataBinding.safeUnbox(viewModel.resetPasswordFlag.getValue())
                java.lang.Boolean resetPasswordFlag2 = null;
                if (resetPasswordFlag1 != null) {
                    resetPasswordFlag2 = resetPasswordFlag1.getValue();
                }
                // safeUnbox turns a null view model, LiveData or value into false, so those cases
                // show the registration texts. For example, true gives password_changed as the
                // title and password_changed_successfully as the message. False or null gives
                // successfully_registered and use_below_cre_to_login.
                resetPasswordFlag = ViewDataBinding.safeUnbox(resetPasswordFlag2);
            if((dirtyFlags & 0x7L) != 0) {
                // marks which of the conditional texts were chosen
                if(resetPasswordFlag) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                    titleText = thirdText.getResources().getString(resetPasswordFlag ? R.string.password_changed : R.string.successfully_registered);
                    messageText = resetPasswordFlag ? secondText.getResources().getString(R.string.password_changed_successfully) : secondText.getResources().getString(R.string.use_below_cre_to_login);
                // User id and password come from plain getters and are not observed, so they are
                // read only when the view model was set or everything was invalidated. A change to
                // them alone is not shown until setItemViewModel or invalidateAll runs again.
                if ((dirtyFlags & 0x6L) != 0 && ViewModel != null) {
                    // read viewModel.userId
                    userId0 = ViewModel.getUserId();
                    // read viewModel.password
                    password0 = ViewModel.getPassword();
                }
        }
        // Only invalidateAll sets bit 0x4, so the click listener is attached once, on the first
        // pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
        // If the view model is null here, both values stay null and firstText and fourthText are
        // cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, password0);
            TextViewBindingAdapter.setText(this.fourthText, userId0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, messageText);
            TextViewBindingAdapter.setText(this.thirdText, titleText);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        SuccessViewModel viewModel = this.mItemViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click with no view model set does nothing. Otherwise the coroutine receives the view
        // model read at click time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            CoroutineLauncher.launch(viewModel, new SaveCredentialsCoroutine(viewModel));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setItemViewModel((SuccessViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
