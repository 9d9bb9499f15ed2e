/*
 * Binds an icon-and-label layout with no variables: setVariable accepts no id, so each pass writes
 * fixed values. invalidateAll sets bit 8. executeBindings then tints the icon with cobalt_blue on
 * API 21 and up, sets its image resource to 0 and sets the label text to null. The constructor
 * maps the root and two tagged views, clears their tags and triggers that first pass.
 */
package app.base;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;


public final class IconTextBindingImpl extends IconTextBinding {
    // Bit mask of the bindings that still have to be executed.
    public long mDirtyFlags = -1L;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public IconTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots, all found through binding tags since no id map is passed: the root
        // LinearLayout at 0, the icon at 1 and the label at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private IconTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.iconImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int iconRes;
        int tinted;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int tintColor = 0;
        if ((dirtyFlags & 9) != 0) {
            // safeUnbox turns the null Integer into 0, so iconRes is 0 whenever bit 1 or 8 is set.
            iconRes = ViewDataBinding.safeUnbox((Integer) null);
        } else {
            iconRes = 0;
        }
        long tintFlags = dirtyFlags & 12;
        if (tintFlags != 0) {
            tinted = 1;
            if (tintFlags != 0) {
                dirtyFlags |= 32;
            }
        } else {
            tinted = 0;
        }
        // With invalidateAll's flags 8, 8 & 12 = 8, so the tint color is read from cobalt_blue
        // through the icon view.
        long colorFlags = 12 & dirtyFlags;
        if (colorFlags != 0) {
            if (tinted == 0) {
                throw null;
            }
            tintColor = ViewDataBinding.getColorFromResource(this.iconImage, R.color.cobalt_blue);
        }
        // setImageTintList needs API 21, so older builds skip the tint.
        if (colorFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.iconImage.setImageTintList(ColorStateList.valueOf(tintColor));
        }
        if ((9 & dirtyFlags) != 0) {
            this.iconImage.setImageResource(iconRes);
        }
        if ((dirtyFlags & 10) != 0) {
            // Bit 2 or 8 sets the label text to null.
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
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
