/*
 * Holds the icon, title and subtitle values and the three views of an icon-and-title row. A
 * subclass supplies the three setters.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {

    public Drawable icon;
    public String title;
    public String subtitle;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    public IconTitleBinding(Object obj, View root, AppCompatImageView iconView, TextView titleView,
                            TextView subtitleView) {
        // Declares 0 observed local fields, so no field-change callbacks reach this binding.
        super(obj, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);
}
