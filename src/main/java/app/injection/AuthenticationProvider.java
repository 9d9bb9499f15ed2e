/*
 * Each get() returns a new AdditionalDetailsInjectorFactory from the held
 * AuthenticationComponent's root component and self-reference, so callers get separate factories
 * over the same authentication graph.
 */
package app.injection;

import javax.inject.Provider;

public final class AuthenticationProvider implements Provider<Object> {
    public final AuthenticationComponent authenticationComponent;

    public AuthenticationProvider(AuthenticationComponent authenticationComponent) {
        this.authenticationComponent = authenticationComponent;
    }

    @Override
    public final Object get() {
        AuthenticationComponent authenticationComponent = this.authenticationComponent;
        return new AdditionalDetailsInjectorFactory(authenticationComponent.appComponent, authenticationComponent.self);
    }
}
