/*
 * Data binding for an empty-state layout with a close icon and a RecyclerView. The constructor
 * maps the layout's views into a seven-slot array, passes four of them up to EmptyStateBinding,
 * and calls invalidateAll to schedule the first pass. executeBindings takes and clears the dirty
 * bits under a lock, then uses bit masks to decide which views to refresh. Bindings are driven
 * only by invalidation, because no variables are accepted and no fields are observed.
 */
package app.base;

import binding.AppBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.R;

import androidx.core.content.ContextCompat;

public final class EmptyStateRecyclerBinding extends EmptyStateBinding
{
    //Adding the IDS of the Views inside the Layout to index in sparseArray
    public static final SparseIntArray viewIds;
    
    /**
     * Starts at -1 and is replaced by 8 in invalidateAll; executeBindings tests masks 9, 14, 10
     * and 12, and each of these contains 8.
     */
    public long dirtyFlags;

    static {
        // Views that have an id but no binding expression get the fixed slots 5 and 6; mapBindings
        // fills slots 0 to 4 from the layout's tagged views.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imgClose,5);
        viewIds.put(R.id.recyclerView,6);
        
    }
    

    //Setting Up the Bindings of the views inside the layout
    public EmptyStateRecyclerBinding(DataBindingComponent component, View container) {
        // mapBindings returns a seven-slot array that holds the root and every mapped view.
        this(component, container, ViewDataBinding.mapBindings(component, container, 7, null, viewIds));
    }

    private EmptyStateRecyclerBinding(DataBindingComponent component, View container, Object[] bindings) {
        // Slot 1 is the container, slot 4 the image, slot 2 the title and slot 3 the subtitle.
        super(component, container,(RelativeLayout)bindings[1],(AppCompatImageView)bindings[4],(TextView)bindings[2],(TextView)bindings[3]);
        dirtyFlags = -1L;
        AppCompatImageView appCompatImageView=(AppCompatImageView)bindings[5];
        RelativeLayout relativeLayout=(RelativeLayout)bindings[1];
        RecyclerView recyclerView=(RecyclerView)bindings[6];
        AppCompatImageView appCompatImageView2=(AppCompatImageView)bindings[4];
        ConstraintLayout constraintLayout= (ConstraintLayout)bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.container.setTag(null);
        imageView.setTag(null);
        constraintLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so that the binding can be
        // found again from the view.
        container.setTag(R.id.dataBinding, this);

        // Replaces the -1 with 8 and requests the first executeBindings.
        invalidateAll();

    }

    //Binding the code with the xml views
    @Override
    public void executeBindings() {
        long l = 0;
        Drawable drawable = null;
        // Copying and clearing the flags in one locked step keeps any bit set during this pass for
        // the next pass.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // After invalidateAll, l is 8 and 8 & 9 is non-zero, so this branch runs; safeUnbox turns
        // the null Integer into 0, so the drawable stays null.
        long l1 = l & 0x9L;
        if (l1 != 0L)
        {
            int i = ViewDataBinding.safeUnbox((Integer) null);
            Context context = getRoot().getContext();
            drawable = i != 0 ? ContextCompat.getDrawable(context, i) : null;
        }
        long l2 = l & 14L;
        if (l2 != 0)
        {
            if (l2 == 0L) {

            } else {
                // Bit 16 is added whenever a bit in 14 is set, and no later test reads it.
                l = l | 16L ;
            }
        }
        if ((l & 14L) != 0L)
        {
            // With l = 8, 8 & 14 is non-zero, so every invalidation hides the container.
            AppBindingAdapters.setVisible(container,false);
        }
        if ((l &0x9L)!=0){
            imageView.setBackground(drawable);
        }
        if ((l&10L)!=0){
            // Mask 10 contains the invalidate bit 8, so the title is cleared on each full rebind.
            TextViewBindingAdapter.setText(titleView,null);
        }
        long l5 = l & 12L;
        if (l5 !=0){
            TextViewBindingAdapter.setText(subtitleView,null);
        }
    }
    /**
     * No observable fields are registered, so no change is handled and false is returned.
     */
    @Override
    public boolean onFieldChange(int id, Object obj, int i)
    {
        return false;
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this)
        {
           return(dirtyFlags!=0l);
        }
    }

    @Override
    public void invalidateAll(){
        synchronized (this)
        {
            dirtyFlags=8L;
        }
        requestRebind();
    }

    /**
     * No binding variables are known, so false is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
