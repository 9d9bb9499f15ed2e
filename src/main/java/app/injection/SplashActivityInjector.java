/*
 * Injects a SplashActivity with a dispatching injector, a SplashViewModel, an analytics tracker
 * and two screen names. The constructor builds one StringAwareProvider from the marker and the app
 * component's DataManager and ContextHolder providers. inject puts that provider under the
 * SplashViewModel key of a one-entry factory. It then lets the activity's ViewModelProvider create
 * the model or return the stored one, and fills the remaining fields afterwards.
 */
package app.injection;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.splash.SplashActivity;
import analytics.AppAnalyticsTracker;
import app.splash.SplashViewModel;
import app.support.StringAwareProvider;
import app.support.SupportPlaceholder;
import app.context.ContextHolder;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

public final class SplashActivityInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final SupportPlaceholder module;

    public final SplashActivity activity;

    /**
     * Sole source of SplashViewModel for this injector. It is built once and reused by every
     * inject call.
     */
    public StringAwareProvider viewModelFactory;

    public SplashActivityInjector(AppComponent appComponent, SupportPlaceholder module, SupportPlaceholder.Marker marker, SplashActivity activity)
    {
        this.appComponent = appComponent;
        this.module = module;
        this.activity = activity;
        javax.inject.Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        javax.inject.Provider<ContextHolder> contextHolderProvider = appComponent.contextHolderProvider;
        // The marker is used only here. The module field is kept for the null check in inject.
        viewModelFactory = new StringAwareProvider(marker, dataManagerProvider, contextHolderProvider);
    }

    @Override
    public final void inject(Object instance)
    {
        SplashActivity splashActivity = (SplashActivity) instance;
        // The activity gets the app component's own dispatching injector, since there is no
        // activity-level component in this path.
        splashActivity.androidInjector = appComponent.dispatchingInjector();
        SupportPlaceholder vmod = module;
        // One key only, so this factory maps nothing but SplashViewModel.
        AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, com.google.common.collect.ImmutableMap.of(SplashViewModel.class, viewModelFactory));
        SplashActivity target = activity;
        vmod.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        // Scoped to the constructor's activity. An existing SplashViewModel in its store is
        // returned instead of running the provider again.
        SplashViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, factory).get(SplashViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        splashActivity.viewModel = viewModel;
        // A fresh get on the app component's tracker provider. Whether it returns a shared
        // instance depends on that provider.
        splashActivity.analyticsTracker = (AppAnalyticsTracker) appComponent.analyticsTrackerProvider.get();
        // These getClass calls throw if providersModule is null. The two screen names are literals
        // set here and are not read from the module.
        appComponent.providersModule.getClass();
        splashActivity.multipleLoginScreenName = "com.allaro.education.multilogin";
        appComponent.appModule.getClass();
        splashActivity.loginScreenName = "com.allaro.education.login";
    }
}
