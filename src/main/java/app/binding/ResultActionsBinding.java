/*
 * Abstract binding that holds an action button with a title and a subtitle text, with no observed
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ResultActionsBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The parameter order (root first, binding component last) differs from the super call, and
     * titleView and subtitleView map to titleText and subtitleText.
     */
    public ResultActionsBinding(View root, Button actionButton, TextView titleView, TextView subtitleView, Object obj) {
        super(obj, root, 0);
        this.actionButton = actionButton;
        this.titleText = titleView;
        this.subtitleText = subtitleView;
    }
}
