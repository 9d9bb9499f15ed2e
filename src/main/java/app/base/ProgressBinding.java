/*
 * Data binding for a progress layout with a ProgressBar and a TextView that have no bound values.
 * The constructor maps three view slots, tags the root and invalidates. executeBindings only
 * clears the dirty flags, so a rebind leaves the views as the layout defines them.
 */
package app.base;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;

public final class ProgressBinding extends BaseBinding
{
    public static final SparseIntArray viewIds;
    /**
     * Takes only the values -1, 1 and 0 in this class.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // The progress bar and text view get the fixed slots 1 and 2 of three; slot 0 is the root
        // ConstraintLayout.
        viewIds.put(R.id.progressbar,1);
        viewIds.put(R.id.txtView,2);
    }

    public ProgressBinding(DataBindingComponent bindingComponent, View container)
    {
        this(bindingComponent, container, ViewDataBinding.mapBindings(bindingComponent, container, 3, null, viewIds));
    }

    // Receives the views mapped from the layout before the superclass is set up
    private ProgressBinding(DataBindingComponent bindingComponent, View container, Object[] bindings)
    {
        // The int argument is dropped by BaseBinding, which always passes 0 observed fields up.
        super(bindingComponent, container, 0);
        dirtyFlags = -1L;
        ProgressBar progressBar=(ProgressBar)bindings[1];
        TextView textView=(TextView)bindings[2];
        ConstraintLayout constraintLayout=(ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        // Stores this binding on the root so the binding can be found from the view.
        container.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    

    /**
     * Clearing the flags is the whole pass, so hasPendingBindings returns false afterward.
     */
    @Override
    public void executeBindings()
    {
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
            // Any non-zero value would do, because executeBindings tests no bits.
            dirtyFlags = 1L;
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
