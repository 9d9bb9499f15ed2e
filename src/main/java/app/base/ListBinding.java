/*
 * Abstract binding for a list layout that holds a LinearLayout container and title and message
 * TextViews, which a subclass passes in from its mapped views. It observes no fields.
 */
package app.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding
{
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView messageView;

    public ListBinding(Object component, View view, LinearLayout root, RecyclerView a, TextView b, TextView c) {
        super(component, view, 0);
        container = root;
        titleView = b;
        messageView = c;

    }

}
