/*
 * Abstract base for swipe-to-refresh list bindings; it keeps the list, the refresh layout and an
 * included placeholder binding for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.TextBinding;

public abstract class SwipeListBinding extends ViewDataBinding {
    public final RecyclerView itemsRecyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextBinding placeHolderBinding;

    public SwipeListBinding(Object bindingComponent, View root, TextBinding placeHolderBinding,
                                RecyclerView itemsRecyclerView, SwipeRefreshLayout swipeRefresh) {
        // Three local observable slots, matching the ids 0 to 2 that SubjectListBinding routes in
        // onFieldChange.
        super(bindingComponent, root, 3);
        this.placeHolderBinding = placeHolderBinding;
        this.itemsRecyclerView = itemsRecyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
