/*
 * Binds a layout whose root is a single ShapeableImageView and that has no binding expressions.
 * The constructor passes the one mapped view, in slot 0, to SingleViewBinding, clears its tag
 * through viewTriangle and registers itself on the root. executeBindings only clears the dirty
 * flags, and setVariable accepts no id.
 */
package app.base;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.SingleViewBinding;

public final class ShapeImageBindingImpl extends SingleViewBinding {
    // Bit mask of the bindings that still have to be executed.
    public long mDirtyFlags = -1L;

    public ShapeImageBindingImpl(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, (ShapeableImageView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        ((ShapeableImageView) this.viewTriangle).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is cleared by the next executeBindings without writing any view.
            this.mDirtyFlags = 1L;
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
