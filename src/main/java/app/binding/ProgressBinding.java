/*
 * Binds a layout that is just a progress bar with nothing to bind. The constructor clears the
 * bar's binding tag, registers the binding on the root and schedules a pass, and each pass only
 * resets the dirty mask.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.SingleViewBinding;

import com.allaro.education.R;

public final class ProgressBinding extends SingleViewBinding {
    public long dirtyFlags = -1L;

    public ProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1 with no id table maps only the root. The root itself is the ProgressBar kept as
        // viewTriangle.
        super(bindingComponent, root, (ProgressBar) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.viewTriangle.setTag(null);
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
            // Bit 1 keeps hasPendingBindings true until executeBindings clears it; no setter or
            // observer in this class sets another bit.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed values are registered here, so this returns false for every change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
