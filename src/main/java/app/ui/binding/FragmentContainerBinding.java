/*
 * Concrete binding for a layout whose only mapped view is a FragmentContainerView, with no
 * variables or expressions. It extends the like-named abstract class in app.binding, so the parent
 * is written out in full. Its dirty flag only records whether invalidateAll has run since the last
 * executeBindings, which just clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.allaro.education.R;

public final class FragmentContainerBinding extends app.binding.FragmentContainerBinding {
   public long dirtyFlags;

   public FragmentContainerBinding(DataBindingComponent bindingComponent, View rootView) {
      // One slot is mapped, and slot 0 is the container view handed to the parent.
      super(bindingComponent, rootView, (FragmentContainerView) mapBindings(bindingComponent, rootView, 1, null, null)[0]);
      this.dirtyFlags = -1L;
      this.fragmentContainer.setTag(null);
      rootView.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final void bindContent() {}

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
