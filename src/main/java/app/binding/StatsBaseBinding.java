/*
 * Abstract base holding four value TextViews for a stats card that subclasses pass in and bind,
 * with no observed fields (count 0).
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBaseBinding extends ViewDataBinding {
    public final TextView firstValueText;
    public final TextView secondValueText;
    public final TextView fourthValueText;
    public final TextView thirdValueText;

    public StatsBaseBinding(Object object, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(object, view, 0);
        // Assigned in parameter order (first, second, third, fourth), not in field declaration
        // order.
        firstValueText = textView;
        secondValueText = textView2;
        thirdValueText = textView3;
        fourthValueText = textView4;
    }
}
