/*
 * Concrete binding for a layout whose single mapped view is a ConstraintLayout and which has no
 * variables or expressions. Its dirty flag only records whether invalidateAll has run since the
 * last executeBindings, which just clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.allaro.education.R;

public final class SingleLayoutBinding extends BaseScreenBinding {
   public long dirtyFlags;

   public SingleLayoutBinding(DataBindingComponent bindingComponent, View rootView) {
      this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, null, null));
   }

   // The views are mapped once, before the base constructor runs.
   private SingleLayoutBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
      // The parent takes the root view first and the component second, the reverse of the order
      // the other constructors here use.
      super(rootView, bindingComponent);
      this.dirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Registers this binding on its root view so it can be looked up from that view later.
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
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
