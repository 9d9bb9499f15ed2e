/*
 * Binds an order-history screen: whether the view model's orders flow holds an empty list drives
 * the visibility of the text view at slot 1, while the recycler view and toolbar are only exposed.
 * setViewModel() stores the model and sets bit 0x2, and invalidateAll() sets 0x4. A new value in
 * the observed flow reaches onFieldChange() and sets 0x1. Any of these makes executeBindings()
 * re-read the flow.
 */
package app.ui.binding;

import binding.AppBindingAdapters;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.ViewDataBindingKtx;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.BR;
import com.allaro.education.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.orderhistory2.OrderHistoryViewModel;

public final class ListScreenBinding extends RecyclerListBinding {
  /**
   * Views without binding tags, found by id and placed in slots 2 to 4.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.appbar, 2);
    viewIdMap.put(R.id.toolbar, 3);
    viewIdMap.put(R.id.recyclerView, 4);
  }

  public long mDirtyFlags = -1L;

  public final AppCompatTextView mboundView1;

  public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[4]
        , (Toolbar) bindings[3]
        );
    AppBarLayout appbar = (AppBarLayout) bindings[2];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    OrderHistoryViewModel viewModel = this.viewModel;
    // Mask 0x7 covers the flow, view-model and invalidate bits.
    long changedFlags = dirtyFlags & 0x7L;
    boolean viewModelOrdersIsEmpty = false;

    if (changedFlags != 0L) {
      List viewModelOrdersList = null;
      MutableStateFlow viewModelOrders;
      if (viewModel != null) {
        viewModelOrders = viewModel.getOrders();
      } else {
        viewModelOrders = null;
      }
      // Moves the slot-0 subscription to the current model's orders flow, or drops it when there
      // is none, so later emissions come back through onFieldChange().
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelOrders);
      if (viewModelOrders != null) {
        viewModelOrdersList = (List) viewModelOrders.getValue();
      }
      // A null model, flow or list leaves the flag false. An empty list gives true, while a list
      // of two orders gives false.
      if (viewModelOrdersList != null) {
        viewModelOrdersIsEmpty = viewModelOrdersList.isEmpty();
      }
    }
    if (changedFlags != 0L) {
      AppBindingAdapters.setVisible(this.mboundView1, viewModelOrdersIsEmpty);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOrders((MutableStateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOrders(MutableStateFlow ViewModelOrders, int fieldId) {
    // Only a whole-value change counts; bit 0x1 is enough for the next pass to re-read the flow.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(OrderHistoryViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Property id 78 is the one setVariable() accepts for the view model.
    notifyPropertyChanged(78);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 78) {
            setViewModel((OrderHistoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
