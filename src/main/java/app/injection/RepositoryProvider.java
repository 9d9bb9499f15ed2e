/*
 * Supplies a new SuccessFragmentInjectorFactory on each get, bound to the authentication
 * component's app component and its self reference.
 */
package app.injection;

public final class RepositoryProvider implements javax.inject.Provider<Object> {

    public final AuthenticationComponent component;

    public RepositoryProvider(final AuthenticationComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new SuccessFragmentInjectorFactory(this.component.appComponent, this.component.self);
    }
}
