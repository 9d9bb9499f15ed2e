/*
 * Creates a PaymentSuccessFragmentSubcomponent for each PaymentSuccessFullFragment, scoped under
 * the root component and the main activity subcomponent, with a fresh ProvidersModule per
 * fragment.
 */
package app.injection;

import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment;

import dagger.android.AndroidInjector;

import app.di.ProvidersModule;

public final class PaymentSuccessInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent examsModule;

    public PaymentSuccessInjectorFactory(AppComponent appComponent, MainActivitySubcomponent examsModule) {
        this.appComponent = appComponent;
        this.examsModule = examsModule;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        PaymentSuccessFullFragment fragment = (PaymentSuccessFullFragment) instance;
        // getClass() is the null check: a null fragment throws NullPointerException before the
        // subcomponent is built.
        fragment.getClass();
        return new PaymentSuccessFragmentSubcomponent(this.appComponent, this.examsModule, new ProvidersModule(), fragment);
    }
}
