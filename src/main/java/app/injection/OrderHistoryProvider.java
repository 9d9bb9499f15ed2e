package app.injection;

import javax.inject.Provider;

public final class OrderHistoryProvider implements Provider<Object> {
    public final ExamsModule examsModule;

    public OrderHistoryProvider(ExamsModule examsModule) {
        this.examsModule = examsModule;
    }

    @Override
    public final Object get() {
        ExamsModule examsModule = this.examsModule;
        // Every get() creates a new OrderHistoryFragment injector factory from the exams module's
        // appComponent and component fields.
        return new OrderHistoryFragmentInjectorFactory(examsModule.appComponent, examsModule.component);
    }
}
