/*
 * Each get() returns a new HomeFragmentSubcomponentFactory bound to the held
 * MainActivitySubcomponent's root component and self-reference; nothing is cached.
 */
package app.injection;

import javax.inject.Provider;

public final class ExamSubmitProvider implements Provider<Object> {
    public final MainActivitySubcomponent examsModule;

    public ExamSubmitProvider(MainActivitySubcomponent examsModule) {
        this.examsModule = examsModule;
    }

    @Override
    public final Object get() {
        MainActivitySubcomponent examsModule = this.examsModule;
        return new HomeFragmentSubcomponentFactory(examsModule.appComponent, examsModule.self);
    }
}
