/*
 * Supplies a new EnterOtpFragmentInjectorFactory on each get, bound to the authentication
 * component's app component and its self reference.
 */
package app.injection;

public final class SessionProvider implements javax.inject.Provider<Object> {

    public final AuthenticationComponent component;

    public SessionProvider(final AuthenticationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new EnterOtpFragmentInjectorFactory(this.component.appComponent, this.component.self);
    }
}
