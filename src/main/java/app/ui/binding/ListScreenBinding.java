package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.o_2;
import androidx.fragment.app.u0;
import androidx.recyclerview.widget.RecyclerView;

import com.allaro.education.BR;
import com.allaro.education.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.orderhistory2.OrderHistoryViewModel;
import sj.c0_2;
import sj.o0_2;

/**
 * Binds the orders screen. mboundView1 is driven by whether the current orders list is empty.
 */
public final class ListScreenBinding extends RecyclerListBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // appbar, toolbar and recyclerView take slots 2, 3 and 4. Slot 1 is the tagged text view.
    viewIdMap.put(R.id.appbar, 2);
    viewIdMap.put(R.id.toolbar, 3);
    viewIdMap.put(R.id.recyclerView, 4);
  }

  public long mDirtyFlags = -1L;

  public final AppCompatTextView mboundView1;

  public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 5, null, viewIdMap));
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
    l();
  }

  @Override
  public final void l() {
    synchronized(this) {
      // Bit 4 is the initial bind bit, 1 an orders change and 2 a new view model. The 0x7 mask in
      // f() covers all three.
      mDirtyFlags = 4L;
    }
    q();
  }

  @Override
  public final boolean k() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void f() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    OrderHistoryViewModel viewModel = this.viewModel;
    // Any of the three bits rereads the orders. For example, only a new view model gives
    // changedFlags 2, and the list is read again.
    long changedFlags = dirtyFlags & 0x7L;
    boolean viewModelOrdersIsEmpty = false;

    if (changedFlags != 0L) {
      // A null view model, null orders or a null value all leave the flag false. Only a non-null
      // empty list gives true.
      List viewModelOrdersList = null;
      o0_2 viewModelOrders;
      if (viewModel != null) {
        viewModelOrders = viewModel.orders;
      } else {
        viewModelOrders = null;
      }
      // Called with local field id 0, the id o() routes to onChangeViewModelOrders, even when
      // orders is null.
      o_2.a(this, 0, viewModelOrders);
      if (viewModelOrders != null) {
        // The value is cast to List unchecked, so any other type throws ClassCastException.
        viewModelOrdersList = (List) viewModelOrders.a();
      }
      if (viewModelOrdersList != null) {
        viewModelOrdersIsEmpty = viewModelOrdersList.isEmpty();
      }
    }
    if (changedFlags != 0L) {
      u0.y0(this.mboundView1, viewModelOrdersIsEmpty);
    }
  }

  @Override
  public final boolean o(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOrders((c0_2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOrders(c0_2 ViewModelOrders, int fieldId) {
    // Only a BR._all change marks bit 0x1.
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
    // Bit 0x2 makes the next f() read the orders from the model just stored.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    e(78);
    q();
  }
}
