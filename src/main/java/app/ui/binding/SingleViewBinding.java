/*
 * Base binding holding one final View reference supplied by a subclass, with no observed fields at
 * this level.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    public final View viewTriangle;

    public SingleViewBinding(Object _bindingComponent, View _root,
        View viewTriangle
    ) {
        super(_bindingComponent, _root, 0);
        this.viewTriangle = viewTriangle;
    }
}
