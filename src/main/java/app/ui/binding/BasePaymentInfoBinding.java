/*
 * Holds the nine views of a layout for a subclass to bind: a button, an image and seven text views
 * for title, value, label, detail, amount, status and footer. It declares no view model or
 * variables of its own, so it carries only view references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BasePaymentInfoBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final AppCompatImageView imageView;

    public final MaterialTextView titleText;

    public final TextView valueText;

    public final MaterialTextView labelText;

    public final TextView detailText;

    public final MaterialTextView amountText;

    public final MaterialTextView statusText;

    public final MaterialTextView footerText;

    public BasePaymentInfoBinding(Object obj, View view, MaterialButton button,
                                     AppCompatImageView imageView,
                                     MaterialTextView titleText,
                                     TextView valueText, MaterialTextView labelText,
                                     TextView detailText, MaterialTextView amountText,
                                     MaterialTextView statusText, MaterialTextView footerText) {
        // Passing 0 as the observable-field count reserves no slots for observed flows or LiveData
        // in this binding.
        super(obj, view, 0);
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
}
