/*
 * Abstract binding holding an amount text view, a pay button and an AlertDialogViewModel set
 * through setViewModel; it registers no observed local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialogs.AlertDialogViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class PaymentSummaryBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton payButton;

    public AlertDialogViewModel viewModel;

    @NonNull
    public final TextView amountView;

    /**
     * Arguments are root, amount view, pay button, then the binding component, while the super
     * call takes the component first.
     */
    public PaymentSummaryBinding(View _root , TextView amountView , MaterialButton payButton , Object _bindingComponent ) {
            super(_bindingComponent, _root, 0);
            this.payButton = payButton;
            this.amountView = amountView;
        }
    public abstract void setViewModel(@Nullable AlertDialogViewModel ViewModel );
}
