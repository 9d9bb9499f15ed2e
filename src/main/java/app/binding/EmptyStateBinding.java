/*
 * Abstract binding base with no local observable slots; subclasses must supply invalidateData.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public EmptyStateBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void invalidateData();
}
