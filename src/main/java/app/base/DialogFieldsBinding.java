/*
 * Abstract dialog binding that holds three layout views as plain Objects and one content View, all
 * set once in the constructor. Subclasses cast them back to concrete view types when they use
 * them.
 */
package app.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogFieldsBinding extends ViewDataBinding {
    public final View contentView;
    public final Object firstObject;
    public final Object secondObject;
    public final Object thirdObject;
    
    public DialogFieldsBinding(Object component,View view, int localFieldCount,Object a,Object b,Object c,View d) {
        // The caller's localFieldCount is forwarded, so a subclass that passes 0 observes no
        // fields.
        super(component, view, localFieldCount);
        this.firstObject = a;
        this.secondObject = b;
        this.thirdObject = c;
        this.contentView = d;

    }
}
