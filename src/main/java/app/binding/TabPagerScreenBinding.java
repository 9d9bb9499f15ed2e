/*
 * Binds a tabbed pager screen to a TabsViewModel: a LiveData flag drives the tab layout's
 * visibility, and the toolbar title comes from the view model's arguments. setViewModel sets bit
 * 2, a change of the observed flag sets bit 1 and invalidateAll sets bit 4. executeBindings uses
 * these bits to re-register the observer and redo only the affected views.
 */
package app.binding;

import binding.AppBindingAdapters;
import androidx.lifecycle.MutableLiveData;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allaro.education.R;
import com.google.android.material.tabs.TabLayout;

import tabs.TabsViewModel;

public final class TabPagerScreenBinding extends TabPagerBinding {
   public static final SparseIntArray viewIdIndexes = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Only the view pager is found by id, in slot 3; slots 0 to 2 are the tagged root, toolbar
      // and tab layout.
      viewIdIndexes.put(R.id.viewPager, 3);
   }

   public TabPagerScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
   }

   private TabPagerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
      super(bindingComponent, root, (TabLayout) objects[2], (Toolbar) objects[1], (ViewPager2) objects[3]);
      ((CoordinatorLayout) objects[0]).setTag(null);
      this.tabLayout.setTag(null);
      this.toolbar.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      TabsViewModel viewModel = this.mViewModel;
      long changed = dirtyFlags & 7L;
      boolean visible = false;
      if (changed != 0L) {
         MutableLiveData<Boolean> showTabs = viewModel != null ? viewModel.getShowTabs() : null;
         // Points observer slot 0, the single one the base class registers, at the current view
         // model's flag, or at null when no view model is set.
         updateLiveDataRegistration(0, showTabs);
         // A null LiveData or null value unboxes to false, which is what the tab layout then gets.
         visible = ViewDataBinding.safeUnbox(showTabs != null ? showTabs.getValue() : null);
      }
      if (changed != 0L) {
         AppBindingAdapters.setVisible(this.tabLayout, visible);
      }
      // Example: the flag changes and onFieldChange sets bit 1; 1 & 7 = 1 updates tab visibility
      // while 1 & 6 = 0 leaves the title alone. The title is rewritten only for a new view model
      // or a full pass.
      if ((dirtyFlags & 6L) != 0L) {
         this.toolbar.setTitle(viewModel != null ? viewModel.getArgs().getTestName() : null);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localIndex, Object object, int fieldId) {
      if (localIndex != 0) {
         return false;
      }
      MutableLiveData value = (MutableLiveData) object;
      // Only fieldId 0 on slot 0 marks bit 1; returning true lets the base class schedule a
      // rebind.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
         return true;
      }
      return false;
   }

   @Override
   public final void setViewModel(@Nullable TabsViewModel tabsViewModel) {
      this.mViewModel = tabsViewModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(78);
      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
