/*
 * Creates an OrderHistorySubcomponent for each OrderHistoryFragment, tied to the root component
 * and the main activity subcomponent, with a new ProvidersModule per fragment.
 */
package app.injection;

import app.di.ProvidersModule;

import com.allaro.education.ui.profile.order_history.OrderHistoryFragment;

import dagger.android.AndroidInjector;


public final class OrderHistoryInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final MainActivitySubcomponent examsModule;

    public OrderHistoryInjectorFactory(AppComponent appComponent, MainActivitySubcomponent examsModule) {
        this.appComponent = appComponent;
        this.examsModule = examsModule;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        OrderHistoryFragment fragment = (OrderHistoryFragment) instance;
        // getClass() acts as the null check; a fragment of another type has already failed at the
        // cast just above.
        fragment.getClass();
        return new OrderHistorySubcomponent(appComponent, examsModule, new ProvidersModule(), fragment);
    }
}
