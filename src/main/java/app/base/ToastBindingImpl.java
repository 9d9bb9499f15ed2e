/*
 * Binds a toast layout whose root is a MaterialCardView and that has no binding expressions. The
 * constructor maps the info icon, the text view and the close icon by id and passes them to the
 * four-view MultiViewBinding constructor. It then clears the card's tag and registers itself on
 * the root. executeBindings only clears the dirty flags, and setVariable accepts no id.
 */
package app.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ToastBindingImpl extends MultiViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit mask of the bindings that still have to be executed.
    public long mDirtyFlags = -1L;

    static {
        // These ids fill slots 1 to 3; the root card fills slot 0 of the four that mapBindings
        // allocates.
        sViewsWithIds.put(R.id.infoIcon, 1);
        sViewsWithIds.put(R.id.tvToast, 2);
        sViewsWithIds.put(R.id.closeIcon, 3);
    }

    public ToastBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ToastBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // view1 is closeIcon, view2 is infoIcon, view3 is the root card and view4 is tvToast.
        super(bindingComponent, view, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (MaterialCardView) bindings[0], (MaterialTextView) bindings[2]);
        ((MaterialCardView) this.view3).setTag(null);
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
            // Bit 1 only keeps hasPendingBindings true until the next pass clears it.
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
