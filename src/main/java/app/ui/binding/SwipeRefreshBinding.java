/*
 * Declares the views of a swipe-to-refresh screen for a concrete subclass to bind. These are an
 * app bar and a content area held as nested bindings, a root layout, a logo, the
 * SwipeRefreshLayout and an empty-state text. It also declares two variables, itemModel and
 * headerModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.lorsator.LorsaTorSharedViewModel;
import app.lorsator.LorsaTorViewModel;

public abstract class SwipeRefreshBinding extends ViewDataBinding {

    // variables
    public LorsaTorViewModel itemModel;
    public LorsaTorSharedViewModel headerModel;
    // holder fields
    public final BasePaymentItemBinding appBarBinding;
    public final ModelPapersBinding contentBinding;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final com.google.android.material.textview.MaterialTextView emptyText;

    public SwipeRefreshBinding(Object _bindingComponent, View _root, BasePaymentItemBinding appBarBinding
        , ModelPapersBinding contentBinding
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView logoImage
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , com.google.android.material.textview.MaterialTextView emptyText) {
        // Reserves four observed local field slots in ViewDataBinding. The nested bindings and
        // views are stored exactly as passed, with no null checks.
        super(_bindingComponent, _root, 4);
        this.appBarBinding = appBarBinding;
        this.contentBinding = contentBinding;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
    }


    /**
     * Both setters are left to the subclass. This class never assigns itemModel or headerModel
     * itself, so they stay null until a subclass does.
     */
    public abstract void setItemModel(LorsaTorViewModel ItemModel);

    public abstract void setHeaderModel(LorsaTorSharedViewModel HeaderModel);

}
