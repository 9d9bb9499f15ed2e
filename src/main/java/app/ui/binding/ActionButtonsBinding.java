/*
 * Abstract data-binding holder for a layout with an OK button and a Material cancel button. A
 * concrete subclass passes both views into the constructor and declares zero observable local
 * fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    public final       Button okButton;

    public  final       MaterialButton cancelButton;


    public ActionButtonsBinding(Object bindingComponent, View view, Button okButton, MaterialButton cancelButton) {
        super(bindingComponent, view, 0);
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }
}
