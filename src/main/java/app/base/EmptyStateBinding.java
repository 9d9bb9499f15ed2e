/*
 * Abstract binding for an empty-state panel that holds a RelativeLayout container, an image view
 * and two text views. The subclass locates these views and passes them in, and the panel observes
 * no fields.
 */
package app.base;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final AppCompatImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public EmptyStateBinding(Object component, View view,RelativeLayout root, AppCompatImageView a, TextView b, TextView c)
    {
        super(component, view, 0);
        container = root;
        imageView = a;
        titleView = b;
        subtitleView = c;

    }

}
