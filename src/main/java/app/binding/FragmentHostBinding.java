package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.allaro.education.R;

import app.ui.binding.FragmentHostBindingBase;

/**
 * The root view is the fragment container itself. There are no expressions, so the binding pass
 * only clears the flags.
 */
public final class FragmentHostBinding extends FragmentHostBindingBase {
    public long dirtyFlags = -1L;

    public FragmentHostBinding(DataBindingComponent component, View view) {
        // One slot only: index 0 of the mapped array is the root container.
        super(component, view, (FragmentContainerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        fragmentContainerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // A single bit marks the pending first pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
