/*
 * The constructor maps the root and two text views into slots 0 to 2, hands the two text views to
 * the base class and requests a first pass. executeBindings then writes a null primary text and a
 * zero duration to the secondary view whenever bit 0 or bit 1 is dirty.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.TwoTextBinding;

import com.allaro.education.R;


/**
 * Binds a layout with two text views to fixed values. No fields are observed, so only invalidateAll() ever
 * sets dirty bits.
 */
public final class TextPairBinding extends TwoTextBinding {
    /**
     * Starts at -1, so hasPendingBindings is true until the constructor's invalidateAll replaces
     * it with 2.
     */
    public long dirtyFlags = -1;

    public TextPairBinding(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);

        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change that arrives during the pass
            // sets new bits and gets its own pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 3 covers bits 0 and 1; invalidateAll() sets bit 1 (2), so this runs on every full rebind.
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, null);
            AppBindingAdapters.setDuration(this.secondaryText, 0L);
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
            // Assigns rather than ORs, so any earlier bits are dropped and only bit 1 remains.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
