/*
 * Connects the logout dialog's first button to a LogoutDialogViewModel. The constructor creates
 * one ClickListener, and the first executeBindings pass attaches it. A later click reads the view
 * model current at that moment and sends Unit on its cancel event. Setting the view model only
 * stores it and sets bit 0x1, because no view content depends on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import app.logout.LogoutDialogViewModel;

public final class LogoutDialogBinding3 extends ButtonsBinding implements ClickListener.ClickHandler {

    public long mDirtyFlags = -1L;
    public final ClickListener noClickListener;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 4 of a five-slot bindings array. Slot 1 is a tagged button,
        // and slot 4 (btnYes) is passed to the parent as its second button.
        sViewsWithIds.put(R.id.tvLogoutLabel, 2);
        sViewsWithIds.put(R.id.tvLogoutTextMsg, 3);
        sViewsWithIds.put(R.id.btnYes, 4);
    }

    public LogoutDialogBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LogoutDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[4]
            );
        this.firstButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.noClickListener = new ClickListener(this, 1);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setButtonViewModel(LogoutDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        // The listener is attached only on a full invalidation (0x2), which the constructor sets
        // once. A later setButtonViewModel sets only 0x1 and changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(noClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        LogoutDialogViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // If no view model has been set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            binding.Events.sendEvent(viewModel.getCancelEvent(), kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 78 is the only variable accepted. Any other id returns false, telling the caller that
        // this binding does not hold that variable.
        if (variableId == 78) {
            setButtonViewModel((LogoutDialogViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
