/*
 * Data binding for a search bar layout. The constructor maps two view slots and hands the
 * SearchView to SingleViewBinding, then tags the root and invalidates. No values are bound, so
 * executeBindings only clears the dirty flags.
 */
package app.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.SingleViewBinding;

import com.allaro.education.R;

public final class SearchBarBinding extends SingleViewBinding
{

    public static final SparseIntArray viewIds;
    /**
     * Holds -1 until invalidateAll sets it to 2, and returns to 0 after each pass.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // The search view has no binding expression, so it gets the fixed slot 1 of two; slot 0 is
        // the root ConstraintLayout.
        viewIds.put(R.id.searchBarSearchView,1);
    }


    public SearchBarBinding(DataBindingComponent bindingComponent, View container)
    {
        this(bindingComponent, container, ViewDataBinding.mapBindings(bindingComponent, container, 2, null, viewIds));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View container, Object[] bindings)
    {
        super(bindingComponent, container,(SearchView)bindings[1]);
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout=(ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        // Stores this binding on the root so the binding can be found from the view.
        container.setTag(R.id.dataBinding, this);
        invalidateAll();
    }



    @Override
    public void executeBindings()
    {
        // No view is updated; clearing the flags makes hasPendingBindings return false.
        synchronized (this)
        {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object obj, int i)
    {
        return false;
    }

    /**
     * No binding variables exist here, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
