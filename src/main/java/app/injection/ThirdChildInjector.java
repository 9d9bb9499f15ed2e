/*
 * Injects an OnBoardingScreenThirdFragment by copying the view model and dispatching injector from
 * the onboarding activity component. It then calls get on the app component's viewModelStore
 * provider and casts the result to AppAnalyticsTracker.
 */
package app.injection;

import analytics.AppAnalyticsTracker;
import app.base2.BaseFragment;
import onboarding2.OnBoardingScreenThirdFragment;

public final class ThirdChildInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final OnBoardingActivityComponentImpl childModule;

    public ThirdChildInjector(AppComponent appComponent, OnBoardingActivityComponentImpl childModule)
    {
        this.appComponent = appComponent;
        this.childModule = childModule;
    }

    @Override
    public final void inject(Object instance)
    {
        // Throws ClassCastException for any instance that is not an OnBoardingScreenThirdFragment.
        BaseFragment baseFragment = (OnBoardingScreenThirdFragment) instance;
        baseFragment.viewModel = childModule.viewModel();
        baseFragment.androidInjector = childModule.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
