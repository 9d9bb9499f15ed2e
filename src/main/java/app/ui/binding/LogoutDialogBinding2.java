/*
 * Binds a logout confirmation card that carries no variables. It maps the card's views into slots,
 * hands the yes and no buttons to the superclass, and keeps only a pending flag. executeBindings
 * just clears that flag, so after the first pass hasPendingBindings returns false until
 * invalidateAll runs again.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LogoutDialogBinding2 extends ActionButtonsBinding {

    /**
     * Maps the five id-only views to slots 1–5; slot 0 is the card root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgInformation, 1);
        sViewsWithIds.put(R.id.tvWarningLabel, 2);
        sViewsWithIds.put(R.id.tvLogoutTextMsg, 3);
        sViewsWithIds.put(R.id.btnYes, 4);
        sViewsWithIds.put(R.id.btnNo, 5);
    }

    public long dirtyFlags = -1L;

    public LogoutDialogBinding2(DataBindingComponent axis, View value) {
        // Six slots cover the root plus the five mapped views.
        this(axis, value, ViewDataBinding.mapBindings(axis, value, 6, null, sViewsWithIds));
    }

    private LogoutDialogBinding2(DataBindingComponent axis, View value, Object[] objects) {
        // The superclass receives slot 5 (btnNo, a plain Button) before slot 4 (btnYes).
        super(axis, value,
                (Button) objects[5],
                (MaterialButton) objects[4]);
        final Button btnNo = (Button) objects[5];
        final MaterialButton btnYes = (MaterialButton) objects[4];
        final AppCompatImageView imgInformation = (AppCompatImageView) objects[1];
        final TextView tvLogoutTextMsg = (TextView) objects[3];
        final TextView tvWarningLabel = (TextView) objects[2];
        ((MaterialCardView) objects[0]).setTag(null);
        ((View) value)
                .setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 marks work as pending; executeBindings clears it without reading
            // it.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }
}
