/*
 * Abstract base for a layout with one title text view; it holds the view and a title value and
 * leaves setTitle to subclasses, registering 0 observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    public final TextView titleText;

    public String title;

    public TextBinding(Object component, View root, TextView titleText) {
        super(component, root, 0);
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable String title);
}
