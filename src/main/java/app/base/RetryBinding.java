/*
 * Data binding for a retry layout with a title, a message and a retry button. The button is passed
 * up as TwoTextBinding's primaryText, and this class keeps its own title and message TextViews.
 * executeBindings copies the title and message strings into those views when their dirty masks
 * match; invalidateAll sets the bit that matches both.
 */
package app.base;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allaro.education.R;


public final class RetryBinding extends TwoTextBinding
{

    /**
     * Separate from TwoTextBinding's text fields; only these two views receive the title and
     * message strings.
     */
    public final TextView titleView;
    public final TextView messageView;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    // The title and message texts; set them, then invalidateAll().
    public String title;
    public String message;

    static {
        viewIds = new SparseIntArray();
        // The button has no binding expression, so it gets the fixed slot 3 of four; slots 1 and 2
        // are the bound texts and slot 0 is the root.
        viewIds.put(R.id.retryButton,3);
    }

    public RetryBinding(DataBindingComponent bindingComponent, View container)
    {
        this(bindingComponent, container, ViewDataBinding.mapBindings(bindingComponent, container, 4, null, viewIds));
    }

    private RetryBinding(DataBindingComponent bindingComponent, View container, Object[] bindings)
    {
        // Uses the Button constructor of TwoTextBinding, which sets only primaryText.
        super(bindingComponent,container,(Button)bindings[3]);
        dirtyFlags = -1L;
        LinearLayout linearLayout= (LinearLayout)bindings[0];
        linearLayout.setTag(null);
        titleView=(TextView)bindings[1];
        titleView.setTag(null);
        messageView=(TextView)bindings[2];
        messageView.setTag(null);
        // Stores this binding on the root so the binding can be found from the view.
        container.setTag(R.id.dataBinding, this);
        invalidateAll();
    }



    @Override
    public void executeBindings() {

        long l;
        String s;
        synchronized (this)
        {
            l=dirtyFlags;
            dirtyFlags= 0L;
        }
        s= title;
        // The value 4 from invalidateAll falls in both 5 and 6. Example: with title "Oops" and
        // message "Try again", one invalidate writes both views.
        long l1=6L & l;
        if((l&5L) !=0)
        {
            TextViewBindingAdapter.setText(titleView,s);
        }
        if(l1 !=0)
        {
            TextViewBindingAdapter.setText(messageView,message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this)
        {
            return (dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this)
        {
            // The value 4 triggers both the title test and the message test in executeBindings.
            dirtyFlags = 4L;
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
