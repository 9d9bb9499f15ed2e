/*
 * Connects an alert dialog layout to its base binding class. The constructor maps the root and
 * four child views, then passes the button, message and title views to the superclass. It then
 * tags the root with this binding and schedules a first pass. Nothing is observed and no variable
 * is accepted, so executeBindings only clears the dirty flags.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class AlertDialogBinding extends ResultActionsBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so the ids
     * take slots 1 to 4, and the slot count passed below is 5.
     */
    public static final SparseIntArray viewIndexById;

    static {
        viewIndexById = new SparseIntArray();
        viewIndexById.put(com.allaro.education.R.id.alertIcon, 1);
        viewIndexById.put(com.razorpay.R.id.alertTitle, 2);
        viewIndexById.put(com.allaro.education.R.id.alertMessage, 3);
        viewIndexById.put(com.allaro.education.R.id.positiveButton, 4);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true until invalidateAll narrows it to bit 0.
     */
    public long dirtyFlags = -1;

    public AlertDialogBinding(DataBindingComponent bindingComponent, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexById);
        AppCompatImageView alertIcon = (AppCompatImageView) bindings[1];

        super(view, (Button) bindings[4], (TextView) bindings[3], (TextView) bindings[2], bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);


        // Stores this binding on the root under the dataBinding key, where
        // DataBindingUtil.getBinding looks for it.
        view.setTag(com.allaro.education.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 0x1L;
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
