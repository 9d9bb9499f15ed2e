/*
 * Creates a SplashActivityInjector for a SplashActivity, each with its own new SupportPlaceholder
 * and Marker.
 */
package app.injection;

import com.allaro.education.ui.splash.SplashActivity;
import app.support.SupportPlaceholder;

public final class SplashActivityInjectorFactory implements dagger.android.AndroidInjector.Factory
{
    public final AppComponent appComponent;

    public SplashActivityInjectorFactory(AppComponent appComponent)
    {
        this.appComponent = appComponent;
    }

    @Override
    public final dagger.android.AndroidInjector create(Object instance)
    {
        SplashActivity splashActivity = (SplashActivity) instance;
        // A null instance never reaches the injector and ends in NullPointerException. A
        // non-SplashActivity already fails at the cast.
        if (splashActivity != null)
        {
            return new SplashActivityInjector(appComponent, new SupportPlaceholder(), new SupportPlaceholder.Marker(), splashActivity);
        }
        throw new NullPointerException();
    }
}
