/*
 * Holds the four views of one summary row (an icon image and primary, secondary and suffix texts)
 * that SummaryItemBindingImpl fills in. It declares no variables and watches no observables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryItemBinding extends ViewDataBinding {
  
  public SummaryItemBinding( final Object bindingComponent, final View root,
      final AppCompatImageView iconView, final TextView primaryView, final TextView secondaryView,
      final TextView suffixView ) {
    super(bindingComponent, root, 0);
    this.iconView = iconView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.suffixView = suffixView;
  }
  
  public final AppCompatImageView iconView;
  
  public final TextView primaryView;
  
  public final TextView secondaryView;
  
  public final TextView suffixView;
}
