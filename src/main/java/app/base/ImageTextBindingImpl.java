/*
 * Binds an icon, a label and an indicator view from fixed values, since setVariable accepts no id.
 * executeBindings first derives extra flags and values from the dirty mask. It then applies them
 * in order: icon visibility and resource, image load through AppBindingAdapters, indicator
 * visibility, label background and label text. invalidateAll sets 0x80, which falls in every mask
 * used, so the first pass writes each binding.
 */
package app.base;

import binding.AppBindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

import androidx.core.content.ContextCompat;

public final class ImageTextBindingImpl extends ImageTextBinding {
    // Bit mask of the bindings that still have to be executed.
    public long mDirtyFlags = -1L;
    public final View indicatorView;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots, all found through binding tags: the root at 0, the icon at 1, the label at 2
        // and the indicator at 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.iconImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.indicatorView = (View) bindings[3];
        this.indicatorView.setTag(null);
        this.labelText.setTag(null);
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
        // Bit 0x80 from invalidateAll hits both 0xc4 and 0x9a, so the extra bits 0x400 here and
        // 0x200 below are both added.
        long iconVisibilityFlags = dirtyFlags & 0xc4L;
        if (iconVisibilityFlags != 0L && iconVisibilityFlags != 0L) {
            dirtyFlags |= 0x400L;
        }
        long backgroundFlags = dirtyFlags & 0x9aL;
        int hasBackground;
        if (backgroundFlags != 0L) {
            hasBackground = 1;
            if (backgroundFlags != 0L) {
                dirtyFlags |= 0x200L;
            }
        } else {
            hasBackground = 0;
        }
        long indicatorFlags = 0xa0L & dirtyFlags;
        // safeUnbox turns the null Boolean into false, so the indicator is passed false.
        boolean indicatorVisible = indicatorFlags != 0L ? ViewDataBinding.safeUnbox((Boolean) null) : false;
        long iconFlags = dirtyFlags & 0xc0L;
        int iconRes = iconFlags != 0L ? ViewDataBinding.safeUnbox((Integer) null) : 0;
        Drawable drawable;
        // Bit 0x200 is set above whenever a bit of 0x9a is dirty. The null Integer unboxes to 0,
        // so drawable stays null and no resource is looked up.
        if ((0x200L & dirtyFlags) != 0L) {
            int drawableRes = ViewDataBinding.safeUnbox((Integer) null);
            Context context = getRoot().getContext();
            drawable = drawableRes != 0 ? ContextCompat.getDrawable(context, drawableRes) : null;
        } else {
            drawable = null;
        }
        long labelBackgroundFlags = 0x9aL & dirtyFlags;
        if (labelBackgroundFlags != 0L) {
            // bg_bottom_sheet is resolved only when hasBackground is 0; otherwise the drawable
            // from the previous step is kept.
            if (hasBackground == 0) {
                drawable = AppCompatResources.getDrawable(this.labelText.getContext(), R.drawable.bg_bottom_sheet);
            }
        } else {
            drawable = null;
        }
        if ((0xc4L & dirtyFlags) != 0L) {
            // Worked pass for flags 0x80: the icon is passed false here, then gets resource 0, and
            // loadImage gets null. The indicator is passed false, the label background is set to
            // null and the label text to null.
            AppBindingAdapters.setVisible(this.iconImage, false);
        }
        if (iconFlags != 0L) {
            this.iconImage.setImageResource(iconRes);
        }
        if ((0x84L & dirtyFlags) != 0L) {
            AppBindingAdapters.loadImage(this.iconImage, null);
        }
        if (indicatorFlags != 0L) {
            AppBindingAdapters.setVisible(this.indicatorView, indicatorVisible);
        }
        if (labelBackgroundFlags != 0L) {
            this.labelText.setBackground(drawable);
        }
        // Bit 0x01 or 0x80 sets the label text to null.
        if ((dirtyFlags & 0x81L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, null);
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
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
