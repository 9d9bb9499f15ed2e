/*
 * Abstract base for a binding over a layout with no observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
  public DualTextBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
