/*
 * Base binding that keeps final references to a ConstraintLayout root and a message text view
 * passed in by a subclass; the zero given to ViewDataBinding means it observes no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MessageTextBinding extends ViewDataBinding {

    public final ConstraintLayout clRoot;
    public final MaterialTextView tvMessage;

    public MessageTextBinding(Object _bindingComponent, View _root,
        ConstraintLayout clRoot,
        MaterialTextView tvMessage
    ) {
        super(_bindingComponent, _root, 0);
        this.clRoot = clRoot;
        this.tvMessage = tvMessage;
    }
}
