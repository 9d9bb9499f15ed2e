/*
 * Base data-binding class for a layout that exposes one Button, supplied by subclasses, and tracks
 * no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
    public final Button actionButton;

    public ButtonBindingBase(View root, Button button, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.actionButton = button;
    }

}
