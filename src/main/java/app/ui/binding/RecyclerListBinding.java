/*
 * Abstract base for a list screen binding with a recycler view, a toolbar and an order-history
 * view model variable; its one observable field slot is what ListScreenBinding uses for the orders
 * flow.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orderhistory2.OrderHistoryViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public RecyclerListBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(OrderHistoryViewModel viewModel);

  public OrderHistoryViewModel viewModel;
}
