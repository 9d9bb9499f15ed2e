/*
 * Abstract binding base holding three score text views, with no local observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScoreTextBinding extends ViewDataBinding {
    public final TextView percentageText;
    public final TextView scoreText;
    public final TextView totalText;

    /**
     * Parameters come in the order score, total, percentage, unlike the field order, and
     * subclasses must pass views in that order.
     */
    public ScoreTextBinding(Object bindingComponent, View root, TextView scoreText, TextView totalText, TextView percentageText) {
        super(bindingComponent, root, 0);
        this.percentageText = percentageText;
        this.scoreText = scoreText;
        this.totalText = totalText;
    }
}
