package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds one String variable; subclasses implement setText.
 */
public abstract class TextBinding extends app.base.TextBinding {

    public String text;

    public TextBinding(View view, Object component) {
        super(component, view, null);
    }

    /** With the text view, which the place holder's other readers know as app.base.TextBinding's textView. */
    public TextBinding(View view, Object component, TextView textView) {
        super(component, view, textView);
    }

    public abstract void setText(String str);

    /** The place holder's message, as the answer-key pager sets it. */
    public void setMessage(String message) {
        setText(message);
    }
}
