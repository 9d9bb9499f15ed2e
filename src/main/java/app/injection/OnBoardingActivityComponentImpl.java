/*
 * Injects the onboarding activity and acts as the parent for its three onboarding page fragments.
 * The constructor creates one child-injector provider per page, each holding this component, plus
 * a lazy OnBoardingViewModel provider. inject() then fills the activity's injector, view model,
 * analytics fields, screen names and pager adapter. buildInjector() combines the app component's
 * activity-level providers with the three page providers, so those page classes resolve through
 * this component.
 */
package app.injection;

import dagger.android.DispatchingAndroidInjector_Factory;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.authentication.AuthenticationActivity;
import com.allaro.education.ui.main_activity.MainActivity;
import com.allaro.education.ui.onboarding.OnBoardingActivity;
import com.allaro.education.ui.splash.SplashActivity;
import com.solralor.notifications.NotificationsService;
import com.solralor.testengine.ui.TestEngineActivity;
import analytics.AppAnalyticsTracker;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import app.onboarding.OnBoardingPagerAdapter;
import app.util.Markers;
import onboarding3.OnBoardingFirstFragment;
import onboarding.OnBoardingSecFragment;
import onboarding2.OnBoardingScreenThirdFragment;
import app.onboarding.viewmodel.OnBoardingViewModel;
import javax.inject.Provider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class OnBoardingActivityComponentImpl implements AndroidInjector {
  /**
   * Assigned by a field initializer, which runs before the constructor body, so the providers
   * given this can read self whenever their get() is called.
   */
  public final OnBoardingActivityComponentImpl self = this;

  public final Markers dataSource;

  public final OnBoardingActivity activity;

  public final AppComponent appComponent;

  public Provider<OnBoardingViewModel> viewModelFactory;

  public ThirdChildInjectorProvider sessionFactory;

  public ChildInjectorProvider entryPointFactory;

  public AltChildInjectorProvider statusFactory;


  public OnBoardingActivityComponentImpl(AppComponent appComponent,
      Markers dataSource, Markers.Marker bindings, OnBoardingActivity activity) {
    this.appComponent = appComponent;

    this.dataSource = dataSource;

    this.activity = activity;

    // The three page providers only keep a reference to this component and read its fields when
    // get() runs, so the order in which they are created does not matter.
    this.entryPointFactory = new ChildInjectorProvider(this);

    this.statusFactory = new AltChildInjectorProvider(this);

    this.sessionFactory = new ThirdChildInjectorProvider(this);

    Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    // Each get() makes a new onboarding view model; the activity store keeps the first one.
    viewModelFactory = () -> new OnBoardingViewModel(dataManagerProvider.get());
  }

  @Override
  public final void inject(Object builder_) {
    OnBoardingActivity instance =
        (OnBoardingActivity) builder_;

    // buildInjector() caches nothing, so every inject call hands the activity a newly built
    // dispatching injector.
    instance.androidInjector = buildInjector();
    instance.viewModel = createViewModel();
    instance.analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    instance.firebaseAnalytics = appComponent.firebaseAnalyticsProvider.get();
    appComponent.appModule.getClass();
    // Constant screen names; each appModule.getClass() call before them throws if the app
    // component holds no module.
    instance.multipleLoginScreenName = "com.allaro.education.multilogin";
    appComponent.appModule.getClass();
    instance.loginScreenName = "com.allaro.education.login";
    // Null check on the module
    dataSource.getClass();
    Preconditions.checkNotNull(activity, "target");
    // The adapter is built for activity, the component's own target, rather than for the instance
    // passed in.
    instance.adapter = new OnBoardingPagerAdapter(activity);
  }

  public final DispatchingAndroidInjector<Object> buildInjector() {
    // Nine entries: six activity and service classes from the app component and the three
    // onboarding pages from this component. build() throws if any class is added twice, so a new
    // page needs its own class key.
    ImmutableMap.Builder activityInjector = ImmutableMap.builderWithExpectedSize(9);
    activityInjector.put(MainActivity.class, appComponent.mainActivityInjectorProvider);
    activityInjector.put(AuthenticationActivity.class, appComponent.authenticationActivityInjectorProvider);
    activityInjector.put(SplashActivity.class, appComponent.splashActivityInjectorProvider);
    activityInjector.put(OnBoardingActivity.class, appComponent.onBoardingActivityInjectorProvider);
    activityInjector.put(TestEngineActivity.class, appComponent.testEngineActivityInjectorProvider);
    activityInjector.put(NotificationsService.class, appComponent.notificationsServiceInjectorProvider);
    activityInjector.put(OnBoardingFirstFragment.class, entryPointFactory);
    activityInjector.put(OnBoardingSecFragment.class, statusFactory);
    activityInjector.put(OnBoardingScreenThirdFragment.class, sessionFactory);

    ImmutableMap map = activityInjector.build();

    // The second map, keyed by class name strings, is left empty, so injectors are looked up only
    // by class.
    return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
  }

  public final OnBoardingViewModel createViewModel() {
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(OnBoardingViewModel.class, viewModelFactory));
    // Null check on the module
    dataSource.getClass();
    Preconditions.checkNotNull(activity, "target");
    // Stored in the activity's ViewModelStore, so repeated calls, including those made through
    // viewModel(), return the same model while that store lives.
    OnBoardingViewModel viewModel = new ViewModelProvider(activity, factory).get(OnBoardingViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }

  public final OnBoardingViewModel viewModel() {
    return createViewModel();
  }

  /**
   * Builds a new injector each call, exactly as inject() does.
   */
  public final DispatchingAndroidInjector<Object> dispatchingInjector() {
    return buildInjector();
  }
}
