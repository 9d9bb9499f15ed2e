package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;
import callback.ClickListener;
import callback.RefreshListener;
import com.google.android.material.textview.MaterialTextView;
import common.DefaultCallback;
import app.lorsator.LorsaTorSharedViewModel;
import app.lorsator.LorsaTorViewModel;
import observable.ObservableFlag;
import observable.ObservableValue2;
import app.base.utils.CoroutineUtilsKt;

import java.util.List;

/**
 * Binds the exam selection screen: a logo click sends to the item model's resultChannel, and a
 * swipe calls fetchLorsaTorListData on the header model.
 */
public final class LorsaTorBinding2 extends SwipeRefreshBinding implements ClickListener.ClickHandler, RefreshListener.RefreshHandler {
   public static final ViewDataBinding.e includes;
   public static final SparseIntArray viewIds;
   public final ClickListener clickListener;
   // Bits: 1 appBarBinding, 2 contentBinding, 4 list, 8 loading, 16 headerModel, 32 itemModel, 64 rebind all.
   public long dirtyFlags;
   public final RefreshListener refreshListener;

   static {
      // Eight binding slots in all; slots 4 and 5 hold the two includes nested in slot 1, and
      // slots 6 and 7 come from viewIds.
      ViewDataBinding.e layouts = new ViewDataBinding.e(8);
      includes = layouts;
      layouts.a(1, new String[]{"common_exam_selection", "common_exam_selection_bottom_layout"}, new int[]{4, 5}, new int[]{com.allaro.education.R.layout.common_exam_selection, com.allaro.education.R.layout.common_exam_selection_bottom_layout});
      SparseIntArray ids = new SparseIntArray();
      viewIds = ids;
      ids.put(com.allaro.education.R.id.examsTitleLayout, 6);
      viewIds.put(com.allaro.education.R.id.examsTitle, 7);
   }

   public LorsaTorBinding2(androidx.databinding.f_2 component, View root) {
      this(component, root, ViewDataBinding.n(component, root, 8, includes, viewIds));
   }

   private LorsaTorBinding2(androidx.databinding.f_2 component, View root, Object[] bindings) {
      // Slots are cast by position: 5 and 4 are the includes and 0 the swipe layout, so these
      // indexes must match the tables above.
      super(component, root, (BasePaymentItemBinding)bindings[5], (ModelPapersBinding)bindings[4], (ConstraintLayout)bindings[6], (AppCompatImageView)bindings[3], (SwipeRefreshLayout)bindings[0], (MaterialTextView)bindings[2]);
      this.dirtyFlags = -1L;
      MaterialTextView titleView = (MaterialTextView)bindings[7];
      BasePaymentItemBinding appBar = this.appBarBinding;
      if (appBar != null) {
         appBar.y = this;
      }

      ModelPapersBinding content = this.contentBinding;
      if (content != null) {
         content.y = this;
      }

      ((ConstraintLayout)bindings[1]).setTag((Object)null);
      this.logoImage.setTag((Object)null);
      this.refreshLayout.setTag((Object)null);
      this.emptyText.setTag((Object)null);
      // Tags the root with this binding so it can be looked up from the view.
      root.setTag(com.allaro.education.R.id.dataBinding, this);
      // The 2 is passed back as sourceId, which onClick ignores.
      this.clickListener = new ClickListener(this, 2);
      this.refreshListener = new RefreshListener(this);
      this.l();
   }

   @Override
   public final void onClick(int sourceId) {
      LorsaTorViewModel itemModel = this.itemModel;
      boolean hasModel;
      if (itemModel != null) {
         hasModel = true;
      } else {
         hasModel = false;
      }

      // A click before setItemModel does nothing.
      if (hasModel) {
         CoroutineUtilsKt.trySendCatching(itemModel.resultChannel, DefaultCallback.INSTANCE);
      }

   }

   @Override
   public final void onRefresh() {
      LorsaTorSharedViewModel headerModel = this.headerModel;
      boolean hasModel;
      if (headerModel != null) {
         hasModel = true;
      } else {
         hasModel = false;
      }

      // With no header model a swipe starts no fetch.
      if (hasModel) {
         headerModel.fetchLorsaTorListData();
      }

   }

   @Override
   public final void f() {
      long dirty;
      // Flags are read and cleared under the lock, so a change arriving during this pass sets a
      // bit for the next pass instead of being lost.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      LorsaTorSharedViewModel headerModel = this.headerModel;
      boolean refreshing = false;
      String totalText = null;
      // Every mask includes 64 (full rebind) and 16 (new header model): 92 = 64+16+8+4, 84 =
      // 64+16+4 for the list, 88 = 64+16+8 for loading.
      if ((dirty & 92L) != 0L) {
         if ((dirty & 84L) != 0L) {
            ObservableValue2 lorsaTorList;
            if (headerModel != null) {
               lorsaTorList = headerModel.lorsaTorList;
            } else {
               lorsaTorList = null;
            }

            // Local id 2 must match case 2 of o(), which sets bit 4; id 3 below pairs with case 3
            // and bit 8.
            androidx.databinding.o_2.a(this, 2, lorsaTorList);
            List list;
            if (lorsaTorList != null) {
               list = (List)lorsaTorList.getValue();
            } else {
               list = null;
            }

            // A null model or null list counts as 0 items.
            totalText = androidx.activity.result.d_2.a("Total ", list != null ? list.size() : 0);
         }

         if ((dirty & 88L) != 0L) {
            ObservableValue2 loading;
            if (headerModel != null) {
               loading = headerModel.isLoading;
            } else {
               loading = null;
            }

            androidx.databinding.o_2.a(this, 3, loading);
            Boolean loadingValue = null;
            if (loading != null) {
               loadingValue = (Boolean)loading.getValue();
            }

            refreshing = ViewDataBinding.s(loadingValue);
         }
      }

      // 80 = 64+16, so the includes get the header model only on a full rebind or when it is
      // replaced.
      if ((dirty & 80L) != 0L) {
         this.appBarBinding.setViewModel(headerModel);
         this.contentBinding.setPaper(headerModel);
      }

      // Listeners are wired only on a full rebind.
      if ((dirty & 64L) != 0L) {
         this.contentBinding.refresh();
         this.logoImage.setOnClickListener(this.clickListener);
         this.refreshLayout.setOnRefreshListener(this.refreshListener);
      }

      if ((dirty & 88L) != 0L) {
         this.refreshLayout.setRefreshing(refreshing);
      }

      if ((dirty & 84L) != 0L) {
         BindingAdapters.setText(this.emptyText, totalText);
      }

      this.contentBinding.g();
      this.appBarBinding.g();
   }

   @Override
   public final boolean k() {
      synchronized(this) {
         // Pending when this binding or either include has changes.
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.contentBinding.k() ? true : this.appBarBinding.k();
   }

   @Override
   public final void l() {
      synchronized(this) {
         // Assigns rather than ORs; 64 alone is enough because every mask in f() includes it.
         this.dirtyFlags = 64L;
      }

      this.contentBinding.l();
      this.appBarBinding.l();
      this.q();
   }

   @Override
   public final boolean o(int localFieldId, int fieldId, Object object) {
      switch(localFieldId) {
      case 0:
         BasePaymentItemBinding appBar = (BasePaymentItemBinding)object;
         // In each case only field id 0 marks the binding dirty; any other id returns false.
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      case 1:
         ModelPapersBinding content = (ModelPapersBinding)object;
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
         return true;
      case 2:
         ObservableFlag lorsaTorList = (ObservableFlag)object;
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      case 3:
         ObservableFlag loading = (ObservableFlag)object;
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 8L;
         }
         return true;
      default:
         return false;
      }
   }

   @Override
   public final void t(androidx.lifecycle.a0_2 owner) {
      super.t(owner);
      // The lifecycle owner is passed on to both includes.
      this.contentBinding.t(owner);
      this.appBarBinding.t(owner);
   }

   @Override
   public final void setHeaderModel(LorsaTorSharedViewModel headerModel) {
      this.headerModel = headerModel;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.e(21);
      this.q();
   }

   @Override
   public final void setItemModel(LorsaTorViewModel itemModel) {
      this.itemModel = itemModel;
      synchronized(this) {
         // No mask in f() tests bit 32; itemModel is read only in onClick.
         this.dirtyFlags |= 32L;
      }

      this.e(78);
      this.q();
   }
}
