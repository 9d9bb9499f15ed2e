/*
 * Creates a TestEngineActivitySubcomponent for each TestEngineActivity, with a new Markers and
 * Markers.Marker per activity.
 */
package app.injection;

import com.solralor.testengine.ui.TestEngineActivity;

import dagger.android.AndroidInjector;

import app.common.Markers;

public final class TestEngineInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public TestEngineInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        TestEngineActivity activity = (TestEngineActivity) instance;
        // getClass() acts as a null check; a null activity throws NullPointerException here.
        activity.getClass();
        return new TestEngineActivitySubcomponent(this.appComponent, new Markers(), new Markers.Marker(), activity);
    }
}
