package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_on_boarding_first: the same views as fragment_on_boarding_sec, with the
 * indicator on step 1.
 */
public final class FragmentOnBoardingFirstBinding extends OnboardingBinding {

    public FragmentOnBoardingFirstBinding(DataBindingComponent component, View view) {
        super(component, view);
        this.step = 1;
    }
}
