/*
 * Creates the injector for a TestEngineFragment. It casts and null-checks the argument, then
 * builds a TestEngineInjector from the application graph, the held test-engine activity graph and
 * a new ProvidersModule.
 */
package app.injection;

import com.solralor.testengine.ui.testengine.TestEngineFragment;
import dagger.android.AndroidInjector;
import app.di.ProvidersModule;

public final class TestEngineFragmentSubcomponentFactory implements AndroidInjector.Factory {
    // ==> Fields ==================================================================================

    public final TestEngineActivitySubcomponent testEngineComponent;
    public final AppComponent appComponent;

    // ==> Constructors ============================================================================

    public TestEngineFragmentSubcomponentFactory(AppComponent appComponent,
                                                 TestEngineActivitySubcomponent testEngineActivitySubcomponent) {
        this.appComponent = appComponent;
        testEngineComponent = testEngineActivitySubcomponent;
    }

    // ==> Factory =================================================================================

    @Override
    public final AndroidInjector create(Object arg0) {
        TestEngineFragment instance = (TestEngineFragment) arg0;
        // A null argument survives the cast above and becomes a NullPointerException here, before
        // any injector is built.
        if ((instance == null) || (instance == null)) {
            throw new NullPointerException();
        }
        return new TestEngineInjector(
                appComponent,
                testEngineComponent, new ProvidersModule(), instance);
    }
}
