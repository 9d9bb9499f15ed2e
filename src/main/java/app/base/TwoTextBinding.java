/*
 * Abstract binding that holds a primary and a secondary TextView. The two-TextView constructor
 * sets both; the Button constructor sets only primaryText, which a Button can fill because a
 * Button is a TextView, and leaves secondaryText null.
 */
package app.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView primaryText;
    /**
     * Not final, because the Button constructor never assigns it.
     */
    public TextView secondaryText;

    public TwoTextBinding(Object component, View view,TextView a,TextView b) {
        super(component, view, 0);
        primaryText=a;
        secondaryText=b;
    }


    public TwoTextBinding(Object component,View view,Button a){
        super(component, view, 0);
        primaryText=a;
    }
}
