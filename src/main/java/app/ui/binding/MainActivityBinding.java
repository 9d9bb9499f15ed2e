/*
 * Binds a layout with a ConstraintLayout root and two id-tagged children, handing the bottom
 * navigation view and the root to the superclass. It holds no variables, so a rebind only clears
 * the dirty flag that invalidateAll set in the constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBinding extends BottomNavBinding {

    /**
     * Maps view ids to slots of the array that mapBindings fills: slot 1 for the fragment
     * container and slot 2 for the bottom navigation view, while slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragmentContainerLayout, 1);
        sViewsWithIds.put(R.id.bottomNavigationView, 2);
    }

    public long mDirtyFlags;

    public MainActivityBinding(DataBindingComponent component, View view) {
        // Three slots: the root plus the two ids registered above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, (BottomNavigationView) objArr[2], (ConstraintLayout) objArr[0]);
        // -1 marks every bit dirty until invalidateAll narrows it to 1 a few lines below.
        this.mDirtyFlags = -1;

        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
