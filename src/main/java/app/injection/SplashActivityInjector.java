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

    public StringAwareProvider viewModelFactory;

    public SplashActivityInjector(AppComponent appComponent, SupportPlaceholder module, SupportPlaceholder.Marker marker, SplashActivity activity)
    {
        this.appComponent = appComponent;
        this.module = module;
        this.activity = activity;
        og.a_2<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        og.a_2<ContextHolder> contextHolderProvider = appComponent.contextHolderProvider;
        // The view-model provider is built once per injector and reused by every inject call.
        viewModelFactory = new StringAwareProvider(marker, dataManagerProvider, contextHolderProvider);
    }

    @Override
    public final void inject(Object instance)
    {
        SplashActivity splashActivity = (SplashActivity) instance;
        // Unlike the fragment injectors, the activity takes its dispatching injector straight from
        // appComponent.
        splashActivity.androidInjector = appComponent.dispatchingInjector();
        SupportPlaceholder vmod = module;
        AppViewModelFactory factory = ViewModelFactoryProvider.a(appComponent.dataModule, ia.e.d(SplashViewModel.class, viewModelFactory));
        SplashActivity target = activity;
        vmod.getClass();
        bh.l_2.f(target, "target");
        // SplashViewModel is read from the store of the activity given at construction, and the
        // result is assigned to instance.
        SplashViewModel viewModel = new androidx.lifecycle.ViewModelProvider(target, factory).get(SplashViewModel.class);
        ad.e.k(viewModel);
        splashActivity.viewModel = viewModel;
        splashActivity.analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
        splashActivity.appDependency = appComponent.appDependencyProvider.get();
        // These getClass calls throw if appModule is null. The two screen names are literals set
        // here and are not read from appModule.
        appComponent.appModule.getClass();
        splashActivity.multipleLoginScreenName = "com.allaro.education.multilogin";
        appComponent.appModule.getClass();
        splashActivity.loginScreenName = "com.allaro.education.login";
    }
}
