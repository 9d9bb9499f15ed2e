package app.injection;

import javax.inject.Provider;

public final class ExamSubmitProvider implements Provider<Object> {
    public final ExamsModule examsModule;

    public ExamSubmitProvider(ExamsModule examsModule) {
        this.examsModule = examsModule;
    }

    @Override
    public final Object get() {
        ExamsModule examsModule = this.examsModule;
        // Every get() creates a new ExamSubmitFragment injector factory from the exams module's
        // appComponent and component fields.
        return new ExamSubmitFragmentInjectorFactory(examsModule.appComponent, examsModule.component);
    }
}
