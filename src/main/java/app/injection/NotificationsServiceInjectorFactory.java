/*
 * Creates a NotificationsServiceInjector for each NotificationsService, using only the app-wide
 * component.
 */
package app.injection;

import com.solralor.notifications.NotificationsService;
import dagger.android.AndroidInjector;

public final class NotificationsServiceInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent appComponent;

    public NotificationsServiceInjectorFactory(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(final Object instance) {
        // The cast only checks the type; the instance is not passed on, because the injector needs
        // nothing but the app component.
        final NotificationsService target = (NotificationsService) instance;
        return new NotificationsServiceInjector(this.appComponent);
    }
}
