/*
 * Binds a layout whose root view is itself a FragmentContainerView and which has no variables or
 * observed fields. The constructor passes that root to the base class as fragmentContainer, clears
 * its binding tag and registers this binding on the view, so a rebind only has to clear the dirty
 * flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.allaro.education.R;


public final class FragmentHostBinding extends FragmentContainerBinding {
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 1. Any nonzero value
     * means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public FragmentHostBinding(DataBindingComponent component, View view) {
        super(component, view, (FragmentContainerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        fragmentContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate. Clearing the flag is what makes
            // hasPendingBindings report false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void bindContent() {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
