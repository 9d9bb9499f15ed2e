/*
 * Abstract data binding for a root view, passing zero observed fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseScreenBinding extends ViewDataBinding {

    public BaseScreenBinding(View _root ,Object _bindingComponent ) {
        super(_bindingComponent, _root, 0);
    }
}
