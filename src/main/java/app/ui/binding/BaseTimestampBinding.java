/*
 * Declares a binding around a single text view that takes a text, a nullable Long timestamp and an
 * icon drawable through abstract setters, keeping each value in a public field for subclasses to
 * bind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTimestampBinding extends ViewDataBinding {
    public final TextView textView;

    public String mText;

    public Long mTimestamp;

    public Drawable mIcon;

    public BaseTimestampBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.textView = textView;
    }

    public abstract void setText(String text);

    public abstract void setTimestamp(Long timestamp);

    public abstract void setIcon(Drawable icon);
}
