/*
 * Binds a layout with no variables and no observed fields. Mapping yields one view, whose tag is
 * cleared, and the binding registers itself on root under R.id.dataBinding. invalidateAll sets the
 * single dirty bit and requests a rebind. executeBindings then only clears that bit, after which
 * hasPendingBindings returns false.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

import app.ui.binding.BaseScreenBinding;

public final class PlaceholderBinding extends BaseScreenBinding {

    public long mDirtyFlags = -1L;

    public PlaceholderBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the views once and hands the array to the private constructor, because Java
        // requires the super call before any statement that could keep the array in a local
        // variable.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private PlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty bit so the first rebind clears the initial all-ones value of mDirtyFlags.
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
