/*
 * Minimal binding base with no widgets, variables or observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {

    public PlainBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
