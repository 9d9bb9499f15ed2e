/*
 * Data binding for a list layout. The constructor maps five view slots, passes the container,
 * recycler and two text views to ListBinding, and invalidates. Each rebind driven by invalidateAll
 * hides the container and sets both texts to null. It holds no variables and no observed fields.
 */
package app.base;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.R;


public final class ListLayoutBinding extends ListBinding {
    
    public static final SparseIntArray viewIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 4; the masks 7, 6 and 5 all
     * contain 4.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // The recycler has no binding expression, so it gets the fixed slot 4 of five; slots 0 to
        // 3 come from tagged views.
        viewIds.put(R.id.recyclerView, 4);
    }


    public ListLayoutBinding(DataBindingComponent component, View container) {
        this(component, container, ViewDataBinding.mapBindings(component, container, 5, null, viewIds));
    }

    private ListLayoutBinding(DataBindingComponent component, View container, Object[] bindings) {
        // Slot 1 is the container, slot 4 the recycler, slot 2 the title and slot 3 the message.
        super(component, container,(LinearLayout) bindings[1],(RecyclerView)bindings[4],(TextView)bindings[2],(TextView)bindings[3]);
        this.dirtyFlags = -1L;

        this.container.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        titleView.setTag(null);
        messageView.setTag(null);
        // Registers this binding on the root so the binding can be found from the view.
        container.setTag(R.id.dataBinding,this);

        invalidateAll();
    }



    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
            // Bit 8 is added when any of the low three bits is set, and nothing reads it
            // afterward.
            if((l&7L)==0){
            }
            else{ l=l|8L;
            }
        }
        // Worked case l = 4: 4 & 7 hides the container, 4 & 6 clears the title and 4 & 5 clears
        // the message.
        if ((l&7L) !=0)
        { AppBindingAdapters.setVisible(this.container,false);}
    if ((l&6L)!=0){
        TextViewBindingAdapter.setText(this.titleView,null);
        }
        if ((l&5L)!=0){
            TextViewBindingAdapter.setText(this.messageView,null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 4 falls inside every mask that executeBindings tests.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object obj, int i)
    {
        return  false;
    }

    /**
     * Accepts no variables and returns false for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
