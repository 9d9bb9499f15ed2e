/*
 * Injects an OnBoardingSecFragment by setting its viewModel and androidInjector from the
 * onboarding activity component it holds. It also calls get on the app component's viewModelStore
 * provider and casts the result to AppAnalyticsTracker.
 */
package app.injection;

import analytics.AppAnalyticsTracker;
import app.base2.BaseFragment;
import onboarding.OnBoardingSecFragment;

public final class AltChildInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final OnBoardingActivityComponentImpl childModule;

    public AltChildInjector(AppComponent appComponent, OnBoardingActivityComponentImpl childModule)
    {
        this.appComponent = appComponent;
        this.childModule = childModule;
    }

    @Override
    public final void inject(Object instance)
    {
        // The cast throws ClassCastException for any other instance type.
        BaseFragment baseFragment = (OnBoardingSecFragment) instance;
        baseFragment.viewModel = childModule.viewModel();
        baseFragment.androidInjector = childModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
