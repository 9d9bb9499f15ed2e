/*
 * Abstract binding base for a search screen that holds its input, results list, submit button and
 * toolbar, with two local observable slots for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import viewmodel.RatingViewModel;

public abstract class SearchBinding extends ViewDataBinding {

    public final EditText searchInput;
    public final RecyclerView itemsRecyclerView;
    public final MaterialButton submitButton;
    public final Toolbar toolbar;
    /**
     * setViewModel is abstract, so each subclass decides how this field is filled.
     */
    public RatingViewModel viewModel;

    public SearchBinding(Object bindingComponent, View root,
                            EditText searchInput,
                            RecyclerView itemsRecyclerView, MaterialButton submitButton,
                            Toolbar toolbar) {
        // Two local slots are reserved for the observable sources of subclasses.
        super(bindingComponent, root, 2);
        this.searchInput = searchInput;
        this.itemsRecyclerView = itemsRecyclerView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RatingViewModel viewModel);
}
