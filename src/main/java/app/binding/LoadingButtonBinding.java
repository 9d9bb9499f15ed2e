/*
 * Abstract data binding for a layout with two buttons, a progress bar and a message text. The
 * concrete subclass gets the mapped views through the constructor and applies the public loading
 * flag in its setLoading implementation.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LoadingButtonBinding extends ViewDataBinding {
    public boolean loading;
    public final MaterialButton primaryButton;
    public final ProgressBar progressBar;
    public final TextView messageView;
    public final MaterialButton secondaryButton;

    public LoadingButtonBinding(Object obj, View view, MaterialButton primaryButton, ProgressBar progressBar, TextView messageView, MaterialButton secondaryButton) {
        // The third argument is the count of observable local fields, so this layout tracks none.
        super(obj, view, 0);
        this.primaryButton = primaryButton;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setLoading(boolean loading);
}
