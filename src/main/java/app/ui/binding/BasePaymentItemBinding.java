/*
 * Adds a root constraint layout, a title text and a LorsaTorSharedViewModel slot on top of
 * CommonLorsaTorBottomLayoutBinding, and leaves setViewModel for a concrete subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.lorsator.LorsaTorSharedViewModel;

public  abstract class BasePaymentItemBinding extends CommonLorsaTorBottomLayoutBinding {

    public final ConstraintLayout rootLayout;

    public final MaterialTextView titleText;

    public BasePaymentItemBinding(Object obj, View view,
                                     ConstraintLayout rootLayout,
                                     MaterialTextView titleText) {
        // The value 2 is passed through to the CommonLorsaTorBottomLayoutBinding constructor.
        super(obj, view, 2);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public LorsaTorSharedViewModel mViewModel;

    public abstract void setViewModel(LorsaTorSharedViewModel model);
}
