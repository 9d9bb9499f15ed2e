/*
 * Exposes the icon, the title and six text views of a topic row, plus abstract setters for a
 * loading flag and a TopicListModel that subclasses must implement to fill those views. The public
 * fields let code that holds the binding reach each view directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allaro.datamanager.model.topic_wise_analysis.TopicListModel;
import com.google.android.material.textview.MaterialTextView;

public abstract class SeldaVioBinding extends ViewDataBinding {
   public final AppCompatImageView iconView;
   public final TextView firstValue;
   public final TextView secondValue;
   public final TextView thirdValue;
   public final TextView fourthValue;
   public final TextView fifthValue;
   public final TextView sixthValue;
   public final MaterialTextView titleView;
   public boolean loading;
   public TopicListModel topic;

   public SeldaVioBinding(Object component, View root, AppCompatImageView iconView, MaterialTextView titleView, TextView firstValue, TextView secondValue, TextView thirdValue, TextView fourthValue, TextView fifthValue, TextView sixthValue) {
      // Zero means this base class tracks no observable local fields of its own.
      super(component, root, 0);
      this.iconView = iconView;
      this.titleView = titleView;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
      this.fifthValue = fifthValue;
      this.sixthValue = sixthValue;
   }

   public abstract void setLoading(boolean loading);

   public abstract void setTopic(TopicListModel topic);
}
