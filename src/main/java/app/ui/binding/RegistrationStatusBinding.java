/*
 * Abstract binding for a registration status text that includes a nested message binding and two
 * nullable Boolean variables, registrationOpen and selected, whose setters a subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class RegistrationStatusBinding extends ViewDataBinding {
    public final MaterialTextView statusText;
    public final MessageTextBinding statusCard;
    public Boolean registrationOpen;
    public Boolean selected;

    public RegistrationStatusBinding(Object bindingComponent, View view,
                                        MaterialTextView textView, MessageTextBinding inner) {
        // One observable local field is declared for the subclass to track.
        super(bindingComponent, view, 1);
        statusText = textView;
        statusCard = inner;
    }

    public abstract void setRegistrationOpen(Boolean flag);

    public abstract void setSelected(Boolean flag);
}
