/*
 * Creates a ThankYouInjector for each TestEngineThankYouFragment under the test engine activity.
 * It pairs the fragment with a new NetworkModule and the app and test engine components given to
 * this factory.
 */
package app.injection;

import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment;
import dagger.android.AndroidInjector;
import app.di.NetworkModule;

public final class ThankYouInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;
    public final TestEngineActivitySubcomponent testComponent;

    public ThankYouInjectorFactory(final AppComponent appComponent, final TestEngineActivitySubcomponent testComponent) {
        this.appComponent = appComponent;
        this.testComponent = testComponent;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // An argument of any other type throws ClassCastException before the module is created.
        final TestEngineThankYouFragment target = (TestEngineThankYouFragment) instance;
        final NetworkModule module = new NetworkModule();
        return new ThankYouInjector(this.appComponent, this.testComponent, module, target);
    }
}
