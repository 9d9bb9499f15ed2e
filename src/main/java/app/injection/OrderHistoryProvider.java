/*
 * Each get() returns a new WebViewFragmentInjectorFactory2 over the held
 * MainActivitySubcomponent's root component and self-reference, so web-view fragments are scoped
 * under that subcomponent.
 */
package app.injection;

import javax.inject.Provider;

public final class OrderHistoryProvider implements Provider<Object> {
    public final MainActivitySubcomponent examsModule;

    public OrderHistoryProvider(MainActivitySubcomponent examsModule) {
        this.examsModule = examsModule;
    }

    @Override
    public final Object get() {
        MainActivitySubcomponent examsModule = this.examsModule;
        return new WebViewFragmentInjectorFactory2(examsModule.appComponent, examsModule.self);
    }
}
