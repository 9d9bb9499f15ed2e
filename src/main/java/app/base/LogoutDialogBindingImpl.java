/*
 * Binds the logout confirmation dialog layout, which has no binding expressions. The constructor
 * maps the four text views by id into the fields of MultiViewBinding, clears the root tag and
 * registers itself on the root. executeBindings only clears the dirty flags, so the texts come
 * from the layout.
 */
package app.base;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

public final class LogoutDialogBindingImpl extends MultiViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit mask of the bindings that still have to be executed.
    public long mDirtyFlags = -1L;

    static {
        // Id-to-slot map; with the root at slot 0, these ids fill the five slots that mapBindings
        // allocates.
        sViewsWithIds.put(R.id.confirmLogoutText, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.cancel_button_tv, 3);
        sViewsWithIds.put(R.id.logout_button_tv, 4);
    }

    public LogoutDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private LogoutDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Matches the four-view MultiViewBinding constructor: view1 is cancel_button_tv, view2 is
        // confirmLogoutText, view3 is logout_button_tv and view4 is title_tv.
        super(bindingComponent, view, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
