/*
 * Binds a layout holding a label text view and a value text view under a root ConstraintLayout.
 * Both views are found by id but kept only as constructor locals, so no expression writes to them.
 * executeBindings just clears the dirty flag set by invalidateAll, and setVariable and
 * onFieldChange report that nothing here is bound or observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.BaseBinding;
import com.razorpay.R;

public final class LabelValueBinding extends BaseBinding {

    /**
     * Puts the label and value view ids in slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text, 1);
        viewIdMap.put(com.allaro.education.R.id.value, 2);
    }

    public LabelValueBinding(DataBindingComponent bindingComponent,
                             View root) {
        // Three slots: root, label and value.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // Receives the views mapped from the layout once.
    private LabelValueBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root);
        TextView textView = (TextView) bindings[1];
        TextView valueView = (TextView) bindings[2];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root so callers can fetch it from the view.
        root.setTag(com.allaro.education.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until the next pass clears it.
            this.dirtyFlags = 1L;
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
