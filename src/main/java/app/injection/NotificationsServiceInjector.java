/*
 * Fills the two lazy fields of a NotificationsService from the app-wide component. No view model
 * or dispatching injector is involved.
 */
package app.injection;

import com.solralor.notifications.NotificationsService;
import dagger.android.AndroidInjector;

public final class NotificationsServiceInjector implements AndroidInjector {

    public final AppComponent appComponent;

    public NotificationsServiceInjector(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(final Object instance) {
        final NotificationsService target = (NotificationsService) instance;
        // DoubleCheck.lazy defers the provider call until the first get and then returns the same
        // object on every later get. The service therefore creates each object only if it uses it.
        target.notificationManagerLazy = dagger.internal.DoubleCheck.lazy(this.appComponent.notificationManagerProvider);
        target.notificationBuilderLazy = dagger.internal.DoubleCheck.lazy(this.appComponent.notificationSchedulerProvider);
    }
}
