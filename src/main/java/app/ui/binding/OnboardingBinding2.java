/*
 * Abstract binding for an onboarding screen with one button; the view model is set by subclasses
 * through setViewModel and is read by their click handling.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.onboarding.viewmodel.OnBoardingViewModel;

public abstract class OnboardingBinding2 extends ViewDataBinding {

    public final MaterialButton button;

    public OnBoardingViewModel viewModel;

    public OnboardingBinding2(View view, MaterialButton materialButton, Object obj) {
        super(obj, view, 0);
        this.button = materialButton;
    }

    public abstract void setViewModel(OnBoardingViewModel buttonState);
}
