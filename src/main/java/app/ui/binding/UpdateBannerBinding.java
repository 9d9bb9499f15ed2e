/*
 * Concrete binding for an update banner with two buttons and one boolean variable, expanded, which
 * controls whether the positive button is shown. setExpanded or setVariable stores the value, sets
 * a dirty bit and requests a rebind, and executeBindings later applies the visibility.
 * invalidateAll forces the same work on the first bind.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class UpdateBannerBinding extends ButtonPairBindingBase {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set by setExpanded and bit 2 by invalidateAll, and either one makes executeBindings
     * reapply the button's visibility.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root RelativeLayout and slot 1 the first button, while these two ids fill
        // slots 2 and 3, four slots in all.
        sparseIntArray.put(com.allaro.education.R.id.title_tv, 2);
        sparseIntArray.put(com.allaro.education.R.id.update_button_tv, 3);
    }

    public UpdateBannerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private UpdateBannerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[1],
                (MaterialButton) bindings[3]);
        mDirtyFlags = -1L;
        positiveButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(com.allaro.education.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a setExpanded call made during
            // binding leaves a fresh bit for the next pass.
            mDirtyFlags = 0L;
        }
        boolean expanded = this.expanded;
        if ((dirtyFlags & 3L) != 0)
            AppBindingAdapters.setVisible(positiveButton, expanded);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 66) {
            // Id 66 is the same id that setExpanded announces through notifyPropertyChanged.
            setExpanded((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
