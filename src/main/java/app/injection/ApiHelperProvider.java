/*
 * Returns a new NotificationsServiceInjectorFactory on every get(), built from the root
 * component's self-reference in its component field.
 */
package app.injection;

import javax.inject.Provider;

public final class ApiHelperProvider implements Provider<Object> {
    public final AppComponent appComponent;

    public ApiHelperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new NotificationsServiceInjectorFactory(appComponent.component);
    }
}
