/*
 * Exposes an icon, a RecyclerView and a ChipGroup from an inflated layout; it declares no
 * variables, so other code must fill these views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

public abstract class TopicChipsBinding extends ViewDataBinding {
   public final ChipGroup chipGroup;
   public final AppCompatImageView iconView;
   public final RecyclerView listView;

   public TopicChipsBinding(Object component, View root, AppCompatImageView iconView, RecyclerView listView, ChipGroup chipGroup) {
      // Zero registers no observable local fields.
      super(component, root, 0);
      this.iconView = iconView;
      this.listView = listView;
      this.chipGroup = chipGroup;
   }
}
