/*
 * Binds a ConstraintLayout root that holds a fragment container and a NoInternetTextView, and only
 * the text view is handed to the base class. With no variables or observed fields, executeBindings
 * only clears the flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.allaro.education.R;
import com.solralor.base.views.NoInternetTextView;

public final class NoInternetFragmentBinding extends NoInternetBinding {
    /**
     * Maps view resource ids to slots in the array returned by mapBindings. The fragment container
     * lands at index 1 and the text view at index 2, with the root at 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fragmentContainerView, 1);
        sViewsWithIds.put(R.id.noInternetTextView, 2);
    }

    public NoInternetFragmentBinding(DataBindingComponent component, View view) {
        // Three slots are needed: the root plus the two id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private NoInternetFragmentBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (NoInternetTextView) objects[2]);
        // The container is cast but kept only as a local; no field holds it.
        FragmentContainerView fragmentContainerView = (FragmentContainerView) objects[1];
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            dirtyFlags = 1;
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
