/*
 * Binds fragment_multiple_login, which has no variables. The root and one button found by id are
 * mapped. The button is passed to the SingleButtonBinding constructor and also exposed as
 * primaryButton. One pass is then scheduled, and it only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_multiple_login: no variables; the Continue button is primaryButton.
 */
public final class FragmentMultipleLoginBinding extends SingleButtonBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MaterialButton primaryButton;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.primaryButton, 1);
    }

    public FragmentMultipleLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentMultipleLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1]);
        // Read back from the inherited btnYes field rather than from bindings[1].
        this.primaryButton = btnYes;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the only flag bit and requests the pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
