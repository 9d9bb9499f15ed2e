/*
 * Returns, on each get, a new ProfileInjectorFactory built from the held authentication graph's
 * application component and self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class SessionManagerProvider implements Provider<Object> {

    public final AuthenticationComponent moduleHolder;

    public SessionManagerProvider(AuthenticationComponent moduleHolder) {
        this.moduleHolder = moduleHolder;
    }

    @Override
    public final Object get() {
        return new ProfileInjectorFactory(moduleHolder.appComponent, moduleHolder.self);
    }
}
