/*
 * Concrete binding for a logout dialog that has no variables. It maps the inflated views, hands
 * the OK button to its base class and tracks only whether a rebind is pending. invalidateAll marks
 * it dirty, and executeBindings just clears the mark because nothing is pushed to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.card.MaterialCardView;

public final class LogoutDialogBinding extends ButtonBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These ids fill binding slots 1 to 4, and slot 0 is the root card, which gives the five
        // slots requested from mapBindings.
        sparseIntArray.put(R.id.imgInformation, 1);
        sparseIntArray.put(R.id.tvWarningLabel, 2);
        sparseIntArray.put(R.id.tvLogoutTextMsg, 3);
        sparseIntArray.put(R.id.btnOkay, 4);
    }

    public LogoutDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private LogoutDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (Button) bindings[4], bindingComponent);
        mDirtyFlags = -1L;
        ((MaterialCardView) bindings[0]).setTag(null);
        // Storing the binding under the dataBinding tag id lets DataBindingUtil find it from the
        // root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable id is accepted, so every call reports false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
