/*
 * Each get() returns a new SytarelStartSubcomponentFactory built from the held test-engine
 * activity subcomponent's root component and self-reference, so Sytarel fragments are scoped under
 * that subcomponent.
 */
package app.injection;

import javax.inject.Provider;

public final class TestEngineProvider implements Provider<Object> {
    public final TestEngineActivitySubcomponent examsModule;

    public TestEngineProvider(TestEngineActivitySubcomponent examsModule) {
        this.examsModule = examsModule;
    }

    @Override
    public final Object get() {
        TestEngineActivitySubcomponent examsModule = this.examsModule;
        return new SytarelStartSubcomponentFactory(examsModule.appComponent, examsModule.self);
    }
}
