/*
 * Returns, on each get, a new EnterMobileNoFragmentInjectorFactory bound to the authentication
 * graph's application component and self reference.
 */
package app.injection;

import javax.inject.Provider;

public final class ProviderFactory implements Provider<Object> {

    public final AuthenticationComponent moduleHolder;

    public ProviderFactory(AuthenticationComponent moduleHolder) {
        this.moduleHolder = moduleHolder;
    }

    @Override
    public final Object get() {
        return new EnterMobileNoFragmentInjectorFactory(moduleHolder.appComponent, moduleHolder.self);
    }
}
