package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.TwoTextBinding;

import com.allaro.education.R;

import p1.BindingAdapters;

/**
 * Binds a layout with two text views to fixed values. No fields are observed, so only l() ever
 * sets dirty bits.
 */
public final class TextPairBinding extends TwoTextBinding {
    public long dirtyFlags = -1;

    public TextPairBinding(androidx.databinding.f_2 bindingComponent, View view) {
        Object[] bindings = ViewDataBinding.n(bindingComponent, view, 3, null, null);

        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        l();
    }

    @Override
    public final void f() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 3 covers bits 0 and 1; l() sets bit 1 (2), so this runs on every full rebind.
        if ((flags & 3L) != 0) {
            // Always clears the primary text and passes 0 to the secondary text; neither value
            // depends on any data.
            BindingAdapters.setText(this.primaryText, null);
            androidx.fragment.app.u0.Y0(this.secondaryText, 0L);
        }
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        q();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
