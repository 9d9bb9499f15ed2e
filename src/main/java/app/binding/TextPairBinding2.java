/*
 * Abstract binding holding a primary and a secondary string with their two text views; a subclass
 * decides how setPrimaryText and clearSecondaryText mark the views for rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    public String secondaryText;
    public String primaryText;
    public final TextView primaryTextView;
    public final TextView secondaryTextView;

    public TextPairBinding2(Object _bindingComponent, View _root,
        TextView primaryTextView1, TextView secondaryTextView1) {
        // Zero tells ViewDataBinding that there are no observed local fields.
        super(_bindingComponent, _root, 0);
        this.primaryTextView = primaryTextView1;
        this.secondaryTextView = secondaryTextView1;
    }

    public abstract void clearSecondaryText();

    public abstract void setPrimaryText(String primaryText);
}
