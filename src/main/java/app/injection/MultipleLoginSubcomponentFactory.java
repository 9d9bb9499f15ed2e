/*
 * Creates the injector for a MultipleLoginFragment from the application graph and the
 * authentication graph given at construction, adding a new ViewModelModule for each fragment.
 */
package app.injection;

import app.di.ProvidersModule;

import app.di.ViewModelModule;
import com.allaro.education.ui.authentication.multilogin.MultipleLoginFragment;
import dagger.android.AndroidInjector;

public final class MultipleLoginSubcomponentFactory implements AndroidInjector.Factory {
    // ==> Fields ==================================================================================

    public final AuthenticationComponent moduleHolder;
    public final AppComponent appComponent;

    // ==> Constructors ============================================================================

    public MultipleLoginSubcomponentFactory(AppComponent appComponent,
                                            AuthenticationComponent authenticationActivitySubcomponent) {
        this.appComponent = appComponent;
        moduleHolder = authenticationActivitySubcomponent;
    }

    // ==> Factory =================================================================================

    @Override
    public final AndroidInjector create(Object arg0) {
        // Another type fails here with ClassCastException, while null passes the cast and fails at
        // the check below with NullPointerException.
        MultipleLoginFragment instance = (MultipleLoginFragment) arg0;
        if ((instance == null) || (instance == null)) {
            throw new NullPointerException();
        }
        // Unlike the main and test-engine factories, which pass a ProvidersModule, this one passes
        // a new ViewModelModule per call.
        return new MultipleLoginInjector(
                appComponent, moduleHolder, new ViewModelModule(), instance);
    }
}
