/*
 * Abstract base binding for one stats row. It holds an icon view, a label view and a value text.
 * It also holds two variables: the stats item, and an observable text that the subclass compares
 * against the item's status.
 */
package app.binding;

import androidx.databinding.ObservableField;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solralor.testengine.models.stats.TestEngineStatsItem;

public abstract class StatsItemBinding extends ViewDataBinding {

    public ObservableField<String> mObservableText;

    public TestEngineStatsItem mItem;

    public abstract void setItem(TestEngineStatsItem item);

    public abstract void setObservableText(ObservableField<String> observableText) ;

    public StatsItemBinding(Object bindingComponent, View root,
                               View iconView, View labelView,TextView valueText) {
        // One local field slot, which the subclass uses to observe the text.
        super(bindingComponent, root, 1);
        this.iconView = iconView;
        this.labelView = labelView;
        this.valueText = valueText;
    }

    public final View iconView;
    public final View labelView;
    public final TextView valueText;
}
