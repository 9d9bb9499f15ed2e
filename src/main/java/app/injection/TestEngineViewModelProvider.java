/*
 * Each get() returns a new SyllabusFragmentInjectorFactory from the held
 * TestEngineActivitySubcomponent's root component and self-reference; nothing is cached, so every
 * call yields a separate factory over the same activity graph.
 */
package app.injection;

import javax.inject.Provider;

public final class TestEngineViewModelProvider implements Provider<Object> {
    public final TestEngineActivitySubcomponent testEngineActivitySubcomponent;

    public TestEngineViewModelProvider(TestEngineActivitySubcomponent testEngineActivitySubcomponent) {
        this.testEngineActivitySubcomponent = testEngineActivitySubcomponent;
    }

    @Override
    public final Object get() {
        TestEngineActivitySubcomponent subcomponent = this.testEngineActivitySubcomponent;
        return new SyllabusFragmentInjectorFactory(subcomponent.appComponent, subcomponent.self);
    }
}
