/*
 * Data binding for a dialog layout with a close icon, a RecyclerView, an okay button and a text
 * view. The constructor maps five view slots, passes them to DialogFieldsBinding and invalidates.
 * Every rebind driven by an invalidate sets the text view's text to null. No variables are
 * accepted and no fields are observed.
 */
package app.base;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


public final class RatingDialogBinding extends DialogFieldsBinding
{
    //Adding the IDS of the Views inside the Layout to index in sparseArray
    public static final SparseIntArray viewIds;
    /**
     * Holds -1 until invalidateAll sets it to 2; executeBindings checks mask 3.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // These views have no binding expression, so they get the fixed slots 2, 3 and 4 of five;
        // slot 1 is the bound text view.
        viewIds.put(R.id.closeIcon,2);
        viewIds.put(R.id.recyclerView,3);
        viewIds.put(R.id.okayButton,4);
    }


    //Setting Up the Bindings of the views inside the layout
    public RatingDialogBinding(DataBindingComponent bindingComponent, View container)
    {
        this(bindingComponent, container, ViewDataBinding.mapBindings(bindingComponent, container, 5, null, viewIds));
    }

    private RatingDialogBinding(DataBindingComponent bindingComponent, View container, Object[] bindings)
    {
        // The close icon becomes firstObject, the button secondObject, the recycler thirdObject
        // and the text view contentView; the 0 asks for no observed fields.
        super(bindingComponent, container,0,(AppCompatImageView)bindings[2],(MaterialButton)bindings[4],(RecyclerView)bindings[3],(MaterialTextView)bindings[1]);
        dirtyFlags = -1L;
        ConstraintLayout constraintLayout=(ConstraintLayout)bindings[0];
        constraintLayout.setTag(null);
        ((MaterialTextView)contentView).setTag(null);
        // Stores this binding on the root so the binding can be found from the view.
        container.setTag(R.id.dataBinding, this);
        invalidateAll();
    }



    //Binding the code with the xml views
    @Override
    public void executeBindings()
    {
        long l=0;
        // Nothing assigns s, so the text is always set to null.
        String s=null;
        synchronized (this)
        {
            long l1=dirtyFlags;
            dirtyFlags = 0L;
            l=l1;
        }
        // After invalidateAll, l is 2 and 2 & 3 is non-zero, so the text is written.
        if((l&3L) !=0)
        {
            TextViewBindingAdapter.setText((MaterialTextView)contentView,s);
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
            // The value 2 is inside the mask 3 that executeBindings tests.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object obj, int i) {
        return  false;
    }

    /**
     * No binding variables exist here, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
