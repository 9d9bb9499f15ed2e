/*
 * Injects an OnBoardingFirstFragment with a view model and dispatching injector, both taken from
 * the shared onboarding activity component. It then calls get on the app component's
 * viewModelStore provider and casts the result to AppAnalyticsTracker.
 */
package app.injection;

import analytics.AppAnalyticsTracker;

public final class ChildInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final OnBoardingActivityComponentImpl childModule;

    public ChildInjector(AppComponent appComponent, OnBoardingActivityComponentImpl childModule)
    {
        this.appComponent = appComponent;
        this.childModule = childModule;
    }

    @Override
    public final void inject(Object instance)
    {
        // This cast fails with ClassCastException if inject is given anything but an
        // OnBoardingFirstFragment.
        onboarding3.OnBoardingFirstFragment onBoardingFirstFragment = (onboarding3.OnBoardingFirstFragment) instance;
        onBoardingFirstFragment.viewModel = childModule.viewModel();
        onBoardingFirstFragment.androidInjector = childModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
