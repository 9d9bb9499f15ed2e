/*
 * Abstract base for a check box row with a label; it keeps both views in final fields and leaves
 * storing and binding the option model to a subclass's setItem.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import options.OptionModel;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView label;

    public OptionModel item;

    public CheckBoxItemBinding(Object obj, View view, CheckBox checkBox, TextView textView) {
        super(obj, view, 0);
        this.checkBox = checkBox;
        this.label = textView;
    }

    public abstract void setItem(@Nullable OptionModel optionModel);
}
