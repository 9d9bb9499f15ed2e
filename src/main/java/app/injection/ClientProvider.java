/*
 * Each get call returns a new VerifyOtpFragmentInjectorFactory, built from the main activity
 * subcomponent's appComponent and self fields.
 */
package app.injection;

public final class ClientProvider implements javax.inject.Provider<Object>
{
    public final MainActivitySubcomponent parent;

    public ClientProvider(MainActivitySubcomponent parent)
    {
        this.parent = parent;
    }

    @Override
    public final Object get()
    {
        MainActivitySubcomponent exams = parent;
        return new VerifyOtpFragmentInjectorFactory(exams.appComponent, exams.self);
    }
}
