package app.injection;

import javax.inject.Provider;

public final class TestEngineProvider implements Provider<Object> {
    public final ExamsModule examsModule;

    public TestEngineProvider(ExamsModule examsModule) {
        this.examsModule = examsModule;
    }

    @Override
    public final Object get() {
        ExamsModule examsModule = this.examsModule;
        // Every get() creates a new TestEngineFragmentInjectorFactory from the exams module's
        // appComponent and component fields.
        return new TestEngineFragmentInjectorFactory(examsModule.appComponent, examsModule.component);
    }
}
