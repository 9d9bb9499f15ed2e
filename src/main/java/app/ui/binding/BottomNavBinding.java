/*
 * Abstract layout binding exposing a bottom navigation view and its enclosing ConstraintLayout as
 * final fields set once in the constructor; it declares no variables and passes zero observable
 * slots to the base.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {
   public final BottomNavigationView bottomNavigation;
   public final ConstraintLayout rootLayout;

   public BottomNavBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNavigation, ConstraintLayout rootLayout) {
      super(_bindingComponent, _root, 0);
      this.bottomNavigation = bottomNavigation;
      this.rootLayout = rootLayout;
   }
}
