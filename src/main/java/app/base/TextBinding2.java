/*
 * Base for a binding that exposes a single text view, tv; TextBindingImpl supplies it from slot 1.
 */
package app.base;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {

    public final TextView tv;

    public TextBinding2(Object obj, View view, TextView textView) {
        // Zero local observable fields.
        super(obj, view, 0);
        this.tv = textView;
    }
}
