/*
 * Binds a layout whose only mapped view is the root frame. It has no variables and no observed
 * fields, so executeBindings only clears the dirty flag and setVariable rejects every id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BaseScreenBinding;
import com.allaro.education.R;

public final class FrameContainerBinding extends BaseScreenBinding {

    public long mDirtyFlags = -1L;

    public FrameContainerBinding(DataBindingComponent bindingComponent,
                                 View root) {
        // One slot, the root, with no includes and no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped from the layout once.
    private FrameContainerBinding(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings) {
        super(root, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores the binding on the root so it can be retrieved from the view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to views; clearing the flag makes hasPendingBindings false until
            // the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
        // Returning false tells the caller that the variable id is not part of this layout.
        return false;
    }
}
