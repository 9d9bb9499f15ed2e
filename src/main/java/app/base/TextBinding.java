/*
 * Abstract binding for a layout with one bound TextView. It stores the pending text in
 * onTitleChanged, and a subclass implements setText to store the text and schedule a rebind.
 */
package app.base;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding
{
    /**
     * Written by setText and read by executeBindings in the subclass.
     */
    public String onTitleChanged;
    public final TextView textView;

    public TextBinding(Object component, View view, TextView root)
    {
        super(component, view, 0);
        textView = root;

    }
    public abstract void setText(String text);
}
