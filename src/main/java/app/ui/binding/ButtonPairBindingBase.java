/*
 * Base data-binding class that exposes a negative and a positive MaterialButton, plus an expanded
 * flag that concrete subclasses store and apply through setExpanded.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBindingBase extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton negativeButton;
    public final com.google.android.material.button.MaterialButton positiveButton;
    public boolean expanded;

    /**
     * Argument order matters: the first button becomes negativeButton and the second becomes
     * positiveButton.
     */
    public ButtonPairBindingBase(Object bindingComponent, View root, com.google.android.material.button.MaterialButton materialButton, com.google.android.material.button.MaterialButton materialButton2) {
        super(bindingComponent, root, 0);
        this.negativeButton = materialButton;
        this.positiveButton = materialButton2;
    }

    public abstract void setExpanded(boolean expanded);

}
