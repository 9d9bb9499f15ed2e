/*
 * After a cast and a null check, places the fragment in a SytarelStartFragmentSubcomponent along
 * with the application graph, the held test-engine graph and a new ProvidersModule.
 */
package app.injection;

import com.solralor.testengine.ui.sytarel.SytarelStartFragment;
import dagger.android.AndroidInjector;
import app.di.ProvidersModule;

/**
 * Builds a per-fragment injector for SytarelStartFragment, tied to the test-engine activity
 * graph this factory was created with.
 */
public final class SytarelStartSubcomponentFactory implements AndroidInjector.Factory {
    // ==> Fields ==================================================================================

    public final TestEngineActivitySubcomponent testEngineComponent;
    public final AppComponent appComponent;

    // ==> Constructors ============================================================================

    public SytarelStartSubcomponentFactory(AppComponent appComponent,
                                              TestEngineActivitySubcomponent
                                                      testEngineActivitySubcomponent) {
        this.appComponent = appComponent;
        testEngineComponent = testEngineActivitySubcomponent;
    }

    // ==> Factory =================================================================================

    @Override
    public final AndroidInjector create(Object arg0) {
        // Another type fails here with ClassCastException; null passes the cast and is rejected
        // below with NullPointerException.
        SytarelStartFragment instance = (SytarelStartFragment) arg0;
        if ((instance == null) || (instance == null)) {
            throw new NullPointerException();
        }
        // Each call builds a separate subcomponent with its own module, so two fragments never
        // share one injector.
        return new SytarelStartFragmentSubcomponent(
                appComponent, testEngineComponent, new ProvidersModule(), instance);
    }
}
