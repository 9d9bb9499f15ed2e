/*
 * Binds a layout whose root is an image view, setting its alpha to 0.8 and its scale to 1.1 when a
 * pass runs with bit 1, 2 or 4 set. invalidateAll sets bit 4. onFieldChange sets bit 1 when the
 * ObservableInt in local slot 0 reports field id 0. setVariable accepts no id.
 */
package app.base;

import androidx.databinding.ObservableInt;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

public final class ImageOnlyBindingImpl extends ImageOnlyBinding {
    // Bit mask of the bindings that still have to be executed.
    public long mDirtyFlags = -1L;
    public final AppCompatImageView imageView;

    public ImageOnlyBindingImpl(DataBindingComponent bindingComponent, View view) {
        // One slot: the root itself is the image view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private ImageOnlyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, bindingComponent);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[0];
        this.imageView = appCompatImageView;
        appCompatImageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Worked case: after invalidateAll the flags are 4, and 4 & 7 = 4, so alpha becomes 0.8
        // and both scales 1.1. With no bit of 7 set, the values stay 0 and are not applied.
        long imageFlags = dirtyFlags & 7;
        float alpha = 0.0f;
        float scale;
        if (imageFlags != 0) {
            if (imageFlags != 0) {
                dirtyFlags = dirtyFlags | 16 | 64;
            }
            alpha = 0.8f;
            scale = 1.1f;
        } else {
            scale = 0.0f;
        }
        // setAlpha, setScaleX and setScaleY need API 11, so older builds skip them.
        if ((7 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.imageView.setAlpha(alpha);
            this.imageView.setScaleX(scale);
            this.imageView.setScaleY(scale);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is tracked; any other slot returns false.
        if (localFieldId != 0) {
            return false;
        }
        ObservableInt observable = (ObservableInt) object;
        if (fieldId != 0) {
            return false;
        }
        // Marks bit 1 so the next pass reapplies alpha and scale; returning true reports the
        // change as handled.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
