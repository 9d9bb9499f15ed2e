/*
 * Creates the injector for an OnBoardingActivity. It builds new Markers and Markers.Marker objects
 * and passes them, with the activity and the app component, to OnBoardingActivityComponentImpl.
 */
package app.injection;

import com.allaro.education.ui.onboarding.OnBoardingActivity;
import dagger.android.AndroidInjector;
import app.util.Markers;

public final class OnBoardingInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;

    public OnBoardingInjectorFactory(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        final OnBoardingActivity target = (OnBoardingActivity) instance;
        // A fresh pair is built on each create call, so two onboarding activities never share
        // these objects.
        final Markers markers = new Markers();
        final Markers.Marker marker = new Markers.Marker();
        return new OnBoardingActivityComponentImpl(this.appComponent, markers, marker, target);
    }
}
