/*
 * Abstract binding base holding four text views and a SuccessViewModel, and leaving how the item
 * model is applied to setItemViewModel in subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import auth.signup.success.SuccessViewModel;

public abstract class PresenterButtonsBinding extends ViewDataBinding {

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    /**
     * Not assigned in this class; setItemViewModel is where subclasses deal with it.
     */
    public SuccessViewModel mItemViewModel;

    public PresenterButtonsBinding(Object component,
                                   View view, AppCompatTextView firstText,
                                   AppCompatTextView secondText,
                                   AppCompatTextView thirdText,
                                   AppCompatTextView fourthText) {
        // The 1 is the number of observable fields ViewDataBinding tracks for this binding.
        super(component, view, 1);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setItemViewModel(SuccessViewModel viewModel);

}
