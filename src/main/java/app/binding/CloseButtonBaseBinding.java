/*
 * Abstract base binding that exposes a layout's close button and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class CloseButtonBaseBinding extends ViewDataBinding {

    public final MaterialButton closeButton ;

    public CloseButtonBaseBinding(View root,
                                     MaterialButton closeButton,
                                     Object bindingComponent) {
        // Zero local field slots are reserved, since subclasses register no observables.
        super(bindingComponent, root, 0);

        this.closeButton = closeButton;
    }
}
