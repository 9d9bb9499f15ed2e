/*
 * Connects a swipe-to-refresh screen to two view models: a shared header model that supplies the
 * list and loading flows, and an item model that receives logo clicks. Setters and flow changes
 * set bits in dirtyFlags and request a rebind; executeBindings later reads and clears those bits
 * under a lock and updates only the views those bits affect. The view models and the two included
 * child bindings get their values and lifecycle owner from this binding, and the child bindings
 * run after it on each pass.
 */
package app.ui.binding;

import kotlin.Unit;
import binding.Events;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickListener;
import callback.RefreshListener;
import com.google.android.material.textview.MaterialTextView;
import app.lorsator.LorsaTorSharedViewModel;
import app.lorsator.LorsaTorViewModel;

import java.util.List;

/**
 * Binds the exam selection screen: a logo click sends to the item model's resultChannel, and a
 * swipe calls fetchLorsaTorListData on the header model.
 */
public final class LorsaTorBinding2 extends SwipeRefreshBinding implements ClickListener.ClickHandler, RefreshListener.RefreshHandler {
   public static final ViewDataBinding.IncludedLayouts includes;
   public static final SparseIntArray viewIds;
   public final ClickListener clickListener;
   // Bits: 1 appBarBinding, 2 contentBinding, 4 list, 8 loading, 16 headerModel, 32 itemModel, 64 rebind all.
   public long dirtyFlags;
   public final RefreshListener refreshListener;

   static {
      // Eight slots are reserved for the views that mapBindings collects; slot 1 is the container
      // that hosts the two included layouts, which land in slots 4 and 5.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(8);
      includes = layouts;
      layouts.setIncludes(1, new String[]{"common_exam_selection", "common_exam_selection_bottom_layout"}, new int[]{4, 5}, new int[]{com.allaro.education.R.layout.common_exam_selection, com.allaro.education.R.layout.common_exam_selection_bottom_layout});
      SparseIntArray ids = new SparseIntArray();
      viewIds = ids;
      // Views with no binding expression are mapped by id to slots 6 and 7 so mapBindings can
      // still find them.
      ids.put(com.allaro.education.R.id.examsTitleLayout, 6);
      viewIds.put(com.allaro.education.R.id.examsTitle, 7);
   }

   public LorsaTorBinding2(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 8, includes, viewIds));
   }

   private LorsaTorBinding2(DataBindingComponent component, View root, Object[] bindings) {
      // Slot indices here must match the static tables above: 5 and 4 are the included child
      // bindings, 0 is the root refresh layout, 3 is the logo and 2 is the total text.
      super(component, root, (BasePaymentItemBinding)bindings[5], (ModelPapersBinding)bindings[4], (ConstraintLayout)bindings[6], (AppCompatImageView)bindings[3], (SwipeRefreshLayout)bindings[0], (MaterialTextView)bindings[2]);
      this.dirtyFlags = -1L;
      MaterialTextView titleView = (MaterialTextView)bindings[7];
      BasePaymentItemBinding appBar = this.appBarBinding;
      if (appBar != null) {
         // Registers each child with this binding so that the child's changes reach onFieldChange
         // and its pending state is checked.
         setContainedBinding(appBar);
      }

      ModelPapersBinding content = this.contentBinding;
      if (content != null) {
         setContainedBinding(content);
      }

      ((ConstraintLayout)bindings[1]).setTag((Object)null);
      this.logoImage.setTag((Object)null);
      this.swipeRefreshLayout.setTag((Object)null);
      this.emptyText.setTag((Object)null);
      root.setTag(com.allaro.education.R.id.dataBinding, this);
      // The listener id passed here is ignored by onClick, which handles all clicks the same way.
      this.clickListener = new ClickListener(this, 2);
      this.refreshListener = new RefreshListener(this);
      // Replaces the initial -1 with the rebind-all bit, so the first pass also sets the
      // listeners.
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId) {
      // Reads the field at click time, so a model set after binding is used even though bit 32
      // triggers no view update.
      LorsaTorViewModel itemModel = this.itemModel;
      boolean hasModel;
      if (itemModel != null) {
         hasModel = true;
      } else {
         hasModel = false;
      }

      if (hasModel) {
         Events.sendEvent(itemModel.resultChannel, Unit.INSTANCE);
      }

   }

   @Override
   public final void onRefresh() {
      // With no header model the swipe does nothing.
      LorsaTorSharedViewModel headerModel = this.headerModel;
      boolean hasModel;
      if (headerModel != null) {
         hasModel = true;
      } else {
         hasModel = false;
      }

      if (hasModel) {
         headerModel.fetchLorsaTorListData();
      }

   }

   @Override
   public final void executeBindings() {
      long dirty;
      // The bits are copied and cleared under the lock, so a change that arrives during this pass
      // sets new bits for the next pass and is not lost.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      LorsaTorSharedViewModel headerModel = this.headerModel;
      boolean refreshing = false;
      String totalText = null;
      // 92 is 64+16+8+4: any rebind, header change, loading change or list change enters this
      // block.
      if ((dirty & 92L) != 0L) {
         // 84 is 64+16+4, so a change to the loading flow alone does not recompute the total.
         if ((dirty & 84L) != 0L) {
            StateFlow lorsaTorList;
            if (headerModel != null) {
               lorsaTorList = headerModel.lorsaTorList;
            } else {
               lorsaTorList = null;
            }

            // Local id 2 ties this flow to case 2 of onFieldChange; passing a new header's flow
            // moves the observer from the old one.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, lorsaTorList);
            List list;
            if (lorsaTorList != null) {
               list = (List)lorsaTorList.getValue();
            } else {
               list = null;
            }

            // A list of three items gives "Total 3"; a missing header or list gives "Total 0".
            totalText = ("Total " + (list != null ? list.size() : 0));
         }

         if ((dirty & 88L) != 0L) {
            StateFlow loading;
            if (headerModel != null) {
               loading = headerModel.isLoading;
            } else {
               loading = null;
            }

            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, loading);
            Boolean loadingValue = null;
            if (loading != null) {
               loadingValue = (Boolean)loading.getValue();
            }

            // A missing header or null loading value unboxes to false, so the spinner is turned
            // off.
            refreshing = ViewDataBinding.safeUnbox(loadingValue);
         }
      }

      // 80 is 64+16: the children get the header model only when it changes or on a full rebind.
      if ((dirty & 80L) != 0L) {
         this.appBarBinding.setViewModel(headerModel);
         this.contentBinding.setPaper(headerModel);
      }

      // Listeners and the child refresh are set only on a full rebind, since they do not depend on
      // model values.
      if ((dirty & 64L) != 0L) {
         this.contentBinding.refresh();
         this.logoImage.setOnClickListener(this.clickListener);
         this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
      }

      if ((dirty & 88L) != 0L) {
         this.swipeRefreshLayout.setRefreshing(refreshing);
      }

      if ((dirty & 84L) != 0L) {
         TextViewBindingAdapter.setText(this.emptyText, totalText);
      }

      // Children run after this binding so they see the header model handed to them above.
      executeBindingsOn(this.contentBinding);
      executeBindingsOn(this.appBarBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Bindings are also pending when either child has work left.
      return this.contentBinding.hasPendingBindings() ? true : this.appBarBinding.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assignment, not OR, drops any single bits, since the rebind-all bit makes every block
         // in executeBindings run.
         this.dirtyFlags = 64L;
      }

      this.contentBinding.invalidateAll();
      this.appBarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local ids 0 to 3 map to dirty bits 1, 2, 4 and 8; only fieldId 0, a change to the whole
      // object, marks anything dirty, and returning true asks for a rebind.
      switch(localFieldId) {
      case 0:
         BasePaymentItemBinding appBar = (BasePaymentItemBinding)object;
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
         StateFlow lorsaTorList = (StateFlow)object;
         if (fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
         return true;
      case 3:
         StateFlow loading = (StateFlow)object;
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
   public final void setLifecycleOwner(LifecycleOwner owner) {
      // Passing the owner to the children lets their flow observers follow the same lifecycle as
      // this binding.
      super.setLifecycleOwner(owner);
      this.contentBinding.setLifecycleOwner(owner);
      this.appBarBinding.setLifecycleOwner(owner);
   }

   @Override
   public final void setHeaderModel(LorsaTorSharedViewModel headerModel) {
      this.headerModel = headerModel;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      // Uses the same variable id that setVariable accepts for the header model.
      this.notifyPropertyChanged(21);
      this.requestRebind();
   }

   @Override
   public final void setItemModel(LorsaTorViewModel itemModel) {
      this.itemModel = itemModel;
      synchronized(this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(78);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false; a known id with a value of the wrong type throws a
        // ClassCastException from the cast.
        if (variableId == 21) {
            setHeaderModel((LorsaTorSharedViewModel) variable);
        } else if (variableId == 78) {
            setItemModel((LorsaTorViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
