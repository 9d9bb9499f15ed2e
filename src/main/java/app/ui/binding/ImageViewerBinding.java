/*
 * Binds a layout that has no variables and whose root view is a SubsamplingScaleImageView, handing
 * that root to the superclass. The constructor schedules one rebind, and executeBindings only
 * clears the dirty flag, so after that first pass the only observable change is hasPendingBindings
 * going from true to false.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImageViewerBinding extends ScaledImageBinding {

    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 1 and executeBindings back to 0.
     */
    public long mDirtyFlags;

    public ImageViewerBinding(DataBindingComponent component, View view) {
        super(component, view, (SubsamplingScaleImageView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.image.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
