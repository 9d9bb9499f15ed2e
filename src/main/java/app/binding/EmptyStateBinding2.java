/*
 * Binds a layout that declares no variables and observes nothing. The constructor maps one view,
 * clears the tag of this.viewTriangle, stores itself on root under R.id.dataBinding, and then
 * calls invalidateAll to request a first pass. That pass, executeBindings, only resets mDirtyFlags
 * to zero, which is the state hasPendingBindings treats as up to date.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

import app.ui.binding.SingleViewBinding;

public final class EmptyStateBinding2 extends SingleViewBinding {

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows the flags to 1.
     */
    public long mDirtyFlags = -1L;

    public EmptyStateBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (View) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.viewTriangle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
