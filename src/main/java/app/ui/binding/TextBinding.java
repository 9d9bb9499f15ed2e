package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds one String variable; subclasses implement setText.
 */
public abstract class TextBinding extends ViewDataBinding {

    public String text;

    public TextBinding(View view, Object component) {
        super(component, view, 0);
    }

    public abstract void setText(String str);

    /** The place holder's message, as the answer-key pager sets it. */
    public void setMessage(String message) {
        setText(message);
    }
}
