/*
 * Binds a MaterialCardView with the primary and secondary TextViews held by TwoTextBinding. There
 * are no variables, so each bind after invalidateAll sets both texts to null.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.TwoTextBinding;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;

public final class ScoreCardBinding extends TwoTextBinding {
    public long dirtyFlags = -1L;

    public ScoreCardBinding(DataBindingComponent component, View view) {
        // Three slots: the card root at 0 and the two text views at 1 and 2, with no id table
        // needed.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private ScoreCardBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (TextView) objects[1], (TextView) objects[2]);
        ((MaterialCardView) objects[0]).setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Mask 3 covers bits 1 and 2. Within this class only invalidateAll writes a bit (2), so
        // the texts are written only after a full invalidate.
        if ((dirtyFlags & 3) != 0L) {
            TextViewBindingAdapter.setText(primaryText, null);
            TextViewBindingAdapter.setText(secondaryText, null);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is refused.
        return false;
    }
}
