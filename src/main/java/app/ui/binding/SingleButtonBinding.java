/*
 * Base binding holding one final MaterialButton reference supplied by a subclass; the zero given
 * to ViewDataBinding means it observes no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SingleButtonBinding extends ViewDataBinding {

    public final MaterialButton btnYes;

    public SingleButtonBinding(Object _bindingComponent, View _root,
        MaterialButton btnYes
    ) {
        super(_bindingComponent, _root, 0);
        this.btnYes = btnYes;
    }
}
