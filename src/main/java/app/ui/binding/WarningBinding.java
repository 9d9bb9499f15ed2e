/*
 * Abstract binding base holding one warning label and its text, applied by setWarningText in
 * subclasses; the 0 passed to ViewDataBinding means it observes no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WarningBinding extends ViewDataBinding {

    public final AppCompatTextView warningLabel;

    public String mWarningText;

    public WarningBinding(Object component,
                          View view, AppCompatTextView warningLabel) {
        super(component, view, 0);
        this.warningLabel = warningLabel;
    }

    public abstract void setWarningText(String warningText);

}
