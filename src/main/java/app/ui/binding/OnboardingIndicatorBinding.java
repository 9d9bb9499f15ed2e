/*
 * Base for the onboarding step indicator: it holds three dot views and a step number, and a
 * subclass's setStep maps that number onto the dots.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the onboarding step indicator: three dots, the one matching step is lit.
 */
public abstract class OnboardingIndicatorBinding extends ViewDataBinding {
    public final AppCompatImageView indicatorOne;
    public final AppCompatImageView indicatorThree;
    public final AppCompatImageView indicatorTwo;
    public int step;

    /**
     * Parameters come in the order one, three, two, so callers must pass the middle dot last.
     */
    public OnboardingIndicatorBinding(Object bindingComponent, View root, AppCompatImageView indicatorOne,
            AppCompatImageView indicatorThree, AppCompatImageView indicatorTwo) {
        super(bindingComponent, root, 0);
        this.indicatorOne = indicatorOne;
        this.indicatorThree = indicatorThree;
        this.indicatorTwo = indicatorTwo;
    }

    public abstract void setStep(int step);
}
