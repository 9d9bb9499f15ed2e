/*
 * Binds a layout whose root is a fragment container and has nothing to bind. The constructor maps
 * and registers the view and schedules a pass, and each pass just clears the dirty mask.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.allaro.education.R;

public final class FragmentContainerScreenBinding extends FragmentContainerBinding {
    public long dirtyFlags = -1L;

    public FragmentContainerScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table, so index 0 is the root, cast to the container view that is
        // handed to the base class.
        super(bindingComponent, root, (FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 keeps hasPendingBindings true until the next executeBindings resets the mask
            // to 0.
            this.dirtyFlags = 2L;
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
