/*
 * Declares the typed view fields and two string variables of an action-dialog layout binding. The
 * setters are left to ActionDialogBindingImpl, which writes the strings into subTitle and msg when
 * bindings execute.
 */
package app.base;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionDialogBinding extends ViewDataBinding {
    /**
     * Last values given to setMsg and setSubTitle; the implementation reads them during
     * executeBindings.
     */
    public String mMsg;
    public String mSubTitle;
    public final TextView subTitle;
    public final Button cancelBtn;
    public final MaterialButton fortuneDialogMainBtn;
    public final TextView msg;

    public ActionDialogBinding(Object obj, View view, TextView textView, Button button, MaterialButton materialButton, TextView textView2) {
        // Zero local fields, so this binding tracks no observable.
        super(obj, view, 0);
        this.subTitle = textView;
        this.cancelBtn = button;
        this.fortuneDialogMainBtn = materialButton;
        this.msg = textView2;
    }

    public abstract void setSubTitle(String str);

    public abstract void setMsg(String str);
}
