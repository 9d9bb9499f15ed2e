/*
 * Holds the icon image and label text of an image-with-label layout; ImageTextBindingImpl fills
 * both fields from its mapped views and binds them.
 */
package app.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final TextView labelText;

    public ImageTextBinding(Object obj, View view, AppCompatImageView appCompatImageView, TextView textView) {
        // Zero local fields, so no observable is tracked.
        super(obj, view, 0);
        this.iconImage = appCompatImageView;
        this.labelText = textView;
    }
}
