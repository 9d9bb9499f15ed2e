/*
 * Abstract data-binding base with two constructors that take the binding component and root view
 * and pass them up with zero observed local fields; the extra int of the first constructor is not
 * forwarded.
 */
package app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(Object obj, View view, int unusedCount) {
        super(obj, view, 0);
    }
    public BaseBinding(Object component, View root) {

        super(component, root, 0);
    }

}
