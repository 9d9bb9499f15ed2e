/*
 * Root dependency graph of the app. The constructor links every shared binding, wrapping many in
 * DoubleCheck so each of those objects is built on its first get() and reused afterwards. inject()
 * then fills the CnapsApp fields, and dispatchingAndroidInjector() maps activity, service and
 * fragment classes to the injector factories that build per-screen subcomponents. Statements
 * follow dependency order with one exception: the HTTP client needs the analytics tracker, while
 * the tracker needs the data manager, which needs the API helper, which needs the HTTP client. The
 * tracker therefore starts as a DelegateFactory and is filled near the end of the constructor, and
 * per-screen subcomponents read these public fields directly.
 */
package app.injection;

import android.app.Application;
import android.content.Context;

import analytics.AppAnalyticsTracker;
import app.di.AnalyticsProvider;
import app.di.ApiModule;
import app.di.ApiProvider;
import app.di.AppProvider;
import app.di.AwsModule;
import app.di.CacheProvider;
import app.di.ConfigProvider;
import app.di.GsonProvider;
import app.di.HttpModule;
import app.di.ManagerProvider;
import app.di.NetworkModule;
import app.di.ProvidersModule;
import app.di.ServiceProvider;
import app.context.ContextHolder;
import app.network.NetworkConnectivityObserver;
import app.notifications.NotificationsManager;
import app.notifications.NotificationsManagerImpl;
import app.notification.PushNotificationBuilder;
import app.worker.DelegatingWorkerFactory;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import notifications.NotificationBuilder;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import testengine.analytics.TestEngineAnalytics;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.allaro.datamanager.DataManager;
import com.allaro.datamanager.DataManagerImpl;
import com.allaro.datamanager.DataManagerImpl_Factory;
import com.allaro.datamanager.api.ApiHelper;
import com.allaro.datamanager.api.ApiHelperImpl_Factory;
import com.allaro.datamanager.data_store.DataStoreHelper;
import com.allaro.datamanager.data_store.DataStoreHelperImpl;
import com.allaro.datamanager.data_store.DataStoreHelperImpl_Factory;
import com.allaro.datamanager.database.DbHelper;
import com.allaro.datamanager.database.DbHelperImpl_Factory;
import com.allaro.datamanager.di.DataManagerModule;
import com.allaro.datamanager.di.DataManagerModule_ProvidesApiHelper$datamanager_cnapsReleaseFactory;
import com.allaro.datamanager.di.DataManagerModule_ProvidesDBHelper$datamanager_cnapsReleaseFactory;
import com.allaro.datamanager.di.DataManagerModule_ProvidesDataManager$datamanager_cnapsReleaseFactory;
import com.allaro.datamanager.di.DataManagerModule_ProvidesDataStoreHelper$datamanager_cnapsReleaseFactory;
import com.allaro.datamanager.di.DataManagerModule_ProvidesMVVMDataBase$datamanager_cnapsReleaseFactory;
import com.allaro.datamanager.di.DataManagerModule_ProvidesPreferenceHelper$datamanager_cnapsReleaseFactory;
import com.allaro.datamanager.di.DataManagerModule_ProvidesSharedPrefName$datamanager_cnapsReleaseFactory;
import com.allaro.datamanager.flavor.BuildFlavor;
import com.allaro.datamanager.flavor.BuildFlavor_Factory;
import com.allaro.datamanager.shared_pref.SharedPreferenceHelper;
import com.allaro.datamanager.shared_pref.SharedPreferenceHelperImpl;
import com.allaro.datamanager.shared_pref.SharedPreferenceHelperImpl_Factory;
import com.allaro.education.app.CnapsApp;
import com.allaro.education.ui.authentication.AuthenticationActivity;
import com.allaro.education.ui.main_activity.MainActivity;
import com.allaro.education.ui.onboarding.OnBoardingActivity;
import com.allaro.education.ui.splash.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solralor.notifications.NotificationsService;
import com.solralor.notifications.worker.ScheduleNotificationWorker;
import com.solralor.notifications.worker.ScheduleNotificationWorkerProvider;
import com.solralor.testengine.ui.TestEngineActivity;
import com.solralor.testengine.worker.AutoSubmitWorker;
import com.solralor.testengine.worker.AutoSubmitWorkerProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.di.CognitoProvider;
import app.di.HttpClientProvider;

public final class AppComponent implements AndroidInjector<Object>
{
  /**
   * Set by a field initializer, which runs before the constructor body, so the injector providers
   * created there already see this instance through it.
   */
  public final AppComponent component = this;
  public final ProvidersModule providersModule;
  public final ProvidersModule viewModelProvidersModule;
  public final Application application;
  /**
   * Providers of per-screen injector factories; dispatchingAndroidInjector() registers each under
   * its activity or service class.
   */
  public DataProvider mainActivityInjectorProvider;
  public RepositoryProvider2 authenticationActivityInjectorProvider;
  public SplashActivityInjectorProvider splashActivityInjectorProvider;
  public ScreenProvider onBoardingActivityInjectorProvider;
  public DialogProvider testEngineActivityInjectorProvider;
  public ApiHelperProvider notificationsServiceInjectorProvider;
  /**
   * Built over the Application; many bindings below take it as their context, and the notification
   * builder casts its result to Context.
   */
  public AppProvider contextProvider;
  public ConfigProvider awsConfigProvider;
  /**
   * Cached, so the tracker and any later consumer share one credentials object.
   */
  public Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;
  public Provider<DataStoreHelperImpl> dataStoreHelperImplProvider;
  public Provider<DataStoreHelper> dataStoreHelperProvider;
  public Provider<BuildFlavor> buildFlavorProvider;
  public Provider<Gson> jsonConverterProvider;
  public Provider<Cache> httpCacheProvider;
  public Provider<SharedPreferenceHelperImpl> sharedPreferenceHelperImplProvider;
  public Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;
  /**
   * The single DelegateFactory for the tracker; the HTTP client, worker providers, subcomponents
   * and CnapsApp all reach this object, so its one setDelegate call serves them all.
   */
  public DelegateFactory analyticsTrackerProvider;
  public Provider<OkHttpClient> httpClientProvider;
  public Provider<ApiHelper> apiHelperProvider;
  public Provider<DbHelper> dbHelperProvider;
  public Provider<DataManagerImpl> dataManagerImplProvider;
  public Provider<DataManager> dataManagerProvider;
  /**
   * Uncached wrapper over the data manager, consumed by the tracker.
   */
  public AppProvider trackerDataProvider;
  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  public Provider<Map<String, String>> analyticsPropertiesProvider;
  public Provider<PushNotificationBuilder> notificationRepositoryProvider;
  public Provider<NotificationBuilder> notificationSchedulerProvider;
  /**
   * Registered by worker class in the CnapsApp's worker factory during inject().
   */
  public ScheduleNotificationWorkerProvider scheduleNotificationWorkerProvider;
  public AppProvider examRepositoryProvider;
  public AutoSubmitWorkerProvider autoSubmitWorkerProvider;
  public Provider<ContextHolder> contextHolderProvider;
  public Provider<TestEngineAnalytics> testEngineAnalyticsProvider;
  public Provider<NotificationsManager> notificationManagerProvider;
  // The names under which the per-screen injectors read the members above.
  public final ProvidersModule dataModule;
  public final ProvidersModule appModule;
  /**
   * Same DelegateFactory as analyticsTrackerProvider, so it is filled by the same setDelegate
   * call.
   */
  public DelegateFactory viewModelStore;
  public AppProvider appProvider;
  public Provider<FirebaseAnalytics> firebaseAnalytics;
  public Provider<TestEngineAnalytics> testEngineAnalytics;
  public DataProvider mainActivityInjectorFactory;
  public RepositoryProvider2 authenticationActivityFactory;
  public SplashActivityInjectorProvider splashActivityFactory;
  public ScreenProvider onBoardingActivityFactory;
  public DialogProvider testEngineActivityFactory;
  public ApiHelperProvider notificationsServiceFactory;

  /**
   * Only links providers; objects are built on their first get(). A binding must be placed after
   * every provider it passes in, which is why the statements below run in this order.
   */
  public AppComponent(ProvidersModule providersModule, NetworkModule networkModule, HttpModule httpModule, ApiModule apiModule, ProvidersModule viewModelProvidersModule, DataManagerModule dataManagerModule,
      AwsModule awsModule, Application application)
  {
    this.providersModule = providersModule;
    this.viewModelProvidersModule = viewModelProvidersModule;
    this.application = application;
    // ApiHelperProvider, for one, reads the component only inside get(), so bindings assigned
    // later in this constructor are visible to it by then.
    mainActivityInjectorProvider = new DataProvider(this);
    authenticationActivityInjectorProvider = new RepositoryProvider2(this);
    splashActivityInjectorProvider = new SplashActivityInjectorProvider(this);
    onBoardingActivityInjectorProvider = new ScreenProvider(this);
    testEngineActivityInjectorProvider = new DialogProvider(this);
    notificationsServiceInjectorProvider = new ApiHelperProvider(this);
    // Returns this same Application instance on every get().
    dagger.internal.Factory applicationInstance = dagger.internal.InstanceFactory.create(application);
    AppProvider context = contextProvider = new AppProvider(providersModule, applicationInstance, 2);
    ConfigProvider awsValueProvider = new ConfigProvider(awsModule, 2);
    ConfigProvider awsConfig = awsConfigProvider = new ConfigProvider(awsModule, 0);
    cognitoCachingCredentialsProvider = DoubleCheck.provider(new CognitoProvider(awsModule, context, awsValueProvider, awsConfig, 0));
    // Not cached, but its only consumer here is the cached DataStoreHelperImpl, so in practice it
    // is asked once.
    DataManagerModule_ProvidesSharedPrefName$datamanager_cnapsReleaseFactory sharedPrefNameFactory = DataManagerModule_ProvidesSharedPrefName$datamanager_cnapsReleaseFactory.create(dataManagerModule);
    // The nested assignments set dataStoreHelperImplProvider and then dataStoreHelperProvider as
    // side effects, innermost first; the build flavor is derived from that data-store helper.
    this.buildFlavorProvider = DoubleCheck.provider(BuildFlavor_Factory.create(dataStoreHelperProvider = DoubleCheck.provider(DataManagerModule_ProvidesDataStoreHelper$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        dataStoreHelperImplProvider = DoubleCheck.provider(DataStoreHelperImpl_Factory.create(contextProvider, sharedPrefNameFactory))))));
    this.jsonConverterProvider = DoubleCheck.provider(new GsonProvider(providersModule, 0));
    AppProvider cacheContext = contextProvider;
    // Cached HTTP cache from the network module and context; the client below takes it.
    this.httpCacheProvider = DoubleCheck.provider(new CacheProvider(networkModule, cacheContext, 0));
    // Shared preferences depend on the data-store helper assigned just above, so this line must
    // stay after it.
    this.sharedPreferenceHelperProvider = DoubleCheck.provider(DataManagerModule_ProvidesPreferenceHelper$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        sharedPreferenceHelperImplProvider = DoubleCheck.provider(SharedPreferenceHelperImpl_Factory.create(contextProvider, dataStoreHelperProvider))));
    // Empty until setDelegate below; a get() on it, or on anything that reaches it such as the
    // HTTP client or data manager, fails before then.
    DelegateFactory analyticsTracker = this.analyticsTrackerProvider = new DelegateFactory<>();
    AppProvider clientContext = contextProvider;
    Provider<Cache> httpCache = this.httpCacheProvider;
    Provider<SharedPreferenceHelper> sharedPreferenceHelper = this.sharedPreferenceHelperProvider;
    Provider<BuildFlavor> buildFlavor = this.buildFlavorProvider;
    // One cached OkHttpClient; the API helper receives it twice, directly and through the
    // ApiProvider.
    Provider httpClient = DoubleCheck.provider(new HttpClientProvider(httpModule, clientContext, httpCache, sharedPreferenceHelper, buildFlavor, analyticsTracker));
    httpClientProvider = httpClient;
    Provider<Gson> jsonConverter = this.jsonConverterProvider;
    Provider<BuildFlavor> apiBuildFlavor = this.buildFlavorProvider;
    // The outer DoubleCheck caches the resulting API helper; the inner ApiHelperImpl factory and
    // ApiProvider are not cached themselves.
    apiHelperProvider = DoubleCheck.provider(DataManagerModule_ProvidesApiHelper$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        ApiHelperImpl_Factory.create(apiBuildFlavor, new ApiProvider(apiModule, jsonConverter, httpClient, apiBuildFlavor, 0), httpClient)));
    // The database factory is uncached; the DbHelper built around it is cached.
    Provider dbHelper = dbHelperProvider = DoubleCheck.provider(DataManagerModule_ProvidesDBHelper$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        DbHelperImpl_Factory.create(DataManagerModule_ProvidesMVVMDataBase$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        contextProvider))));
    // Resolving it the first time builds the API helper and thus the HTTP client, which reaches
    // the tracker delegate; inject() does this only after setDelegate has run.
    Provider dataManager = this.dataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvidesDataManager$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        dataManagerImplProvider = DoubleCheck.provider(DataManagerImpl_Factory.create(contextProvider, this.buildFlavorProvider, apiHelperProvider, dbHelper, this.sharedPreferenceHelperProvider, dataStoreHelperProvider))));
    trackerDataProvider = new AppProvider(providersModule, dataManager, 1);
    AppProvider analyticsContext = contextProvider;
    firebaseAnalyticsProvider = DoubleCheck.provider(new ManagerProvider(providersModule, analyticsContext, 1));
    Provider analyticsProperties = analyticsPropertiesProvider = DoubleCheck.provider(new ConfigProvider(awsModule, 1));
    ServiceProvider awsSwitchingProvider = new ServiceProvider(0, awsModule);
    DelegateFactory trackerDelegate = this.analyticsTrackerProvider;
    AppProvider trackerContext = contextProvider;
    Provider<CognitoCachingCredentialsProvider> credentials = cognitoCachingCredentialsProvider;
    AppProvider trackerData = trackerDataProvider;
    Provider<FirebaseAnalytics> firebaseAnalytics = firebaseAnalyticsProvider;
    // Fills the placeholder with a cached tracker; every holder of analyticsTrackerProvider, the
    // HTTP client included, then resolves to this one instance.
    DelegateFactory.setDelegate(trackerDelegate, DoubleCheck.provider(new AnalyticsProvider(awsModule, trackerContext, credentials, trackerData, firebaseAnalytics, analyticsProperties, awsSwitchingProvider)));
    AppProvider notificationContext = contextProvider;
    Provider<DataManager> notificationDataManager = this.dataManagerProvider;
    // Captures local copies of the context and data-manager providers; cached, so one
    // PushNotificationBuilder is made on first use.
    Provider notificationRepository = notificationRepositoryProvider = DoubleCheck.provider((Provider<PushNotificationBuilder>) () -> new PushNotificationBuilder((Context) notificationContext.get(), notificationDataManager.get()));
    // Cached scheduler over that builder, shared by both worker providers below.
    Provider notificationScheduler = DoubleCheck.provider(new AppProvider(providersModule, notificationRepository, 0));
    notificationSchedulerProvider = notificationScheduler;
    AppProvider workerContext = contextProvider;
    scheduleNotificationWorkerProvider = new ScheduleNotificationWorkerProvider(workerContext, notificationScheduler);
    Provider<DataManager> examDataManager = this.dataManagerProvider;
    // Not wrapped in DoubleCheck; the exam-submit and Sytarel subcomponents read this provider
    // through their root component.
    AppProvider examRepository = examRepositoryProvider = new AppProvider(providersModule, examDataManager, 4);
    DelegateFactory workerAnalyticsTracker = this.analyticsTrackerProvider;
    autoSubmitWorkerProvider = new AutoSubmitWorkerProvider(workerContext, examRepository, notificationScheduler, workerAnalyticsTracker);
    // Cached ContextHolder built from the same context provider.
    contextHolderProvider = DoubleCheck.provider(new ManagerProvider(providersModule, workerContext, 2));
    DelegateFactory loggerAnalyticsTracker = this.analyticsTrackerProvider;
    // The test-engine analytics also depends on the tracker, and it is cached after its first get().
    testEngineAnalyticsProvider = DoubleCheck.provider(new ServiceProvider(1, loggerAnalyticsTracker));
    // One notifications manager; it reads the data manager lazily, as the test-engine callbacks.
    notificationManagerProvider = DoubleCheck.provider((Provider<NotificationsManager>) () -> {
      // The Lazy keeps the data manager after its first get(); the provider it wraps is already
      // cached, so both give the same instance.
      NotificationsManagerImpl manager = new NotificationsManagerImpl(DoubleCheck.lazy((Provider) notificationDataManager));
      // Receives the Application itself, set before the cached manager is handed to any caller.
      manager.setContext(application);
      return manager;
    });
    // Aliases of the fields above; both names refer to the same provider objects, and reassigning
    // one later would not update the other.
    dataModule = viewModelProvidersModule;
    appModule = providersModule;
    viewModelStore = analyticsTrackerProvider;
    appProvider = examRepositoryProvider;
    this.firebaseAnalytics = firebaseAnalyticsProvider;
    testEngineAnalytics = testEngineAnalyticsProvider;
    mainActivityInjectorFactory = mainActivityInjectorProvider;
    authenticationActivityFactory = authenticationActivityInjectorProvider;
    splashActivityFactory = splashActivityInjectorProvider;
    onBoardingActivityFactory = onBoardingActivityInjectorProvider;
    testEngineActivityFactory = testEngineActivityInjectorProvider;
    notificationsServiceFactory = notificationsServiceInjectorProvider;
  }

  /**
   * Fills a CnapsApp; any other argument type throws ClassCastException. The data manager and
   * tracker are resolved here, so the first call builds the storage, network and analytics graph.
   */
  @Override
  public final void inject(Object instance)
  {
    CnapsApp app = (CnapsApp) instance;
    // A new dispatching injector is built on each call.
    app.androidInjector = dispatchingAndroidInjector();
    // A Lazy over the cached tracker: nothing is built by this line, and every get() on it gives
    // the shared instance.
    app.analyticsTrackerLazy = DoubleCheck.lazy(analyticsTrackerProvider);
    ProvidersModule module = providersModule;
    DataManager manager = dataManagerProvider.get();
    // getClass() acts as a null check on the module.
    module.getClass();
    // Throws NullPointerException when the data-manager binding yields null.
    Intrinsics.checkNotNullParameter(manager, "dataManager");
    app.dataManager = manager;
    // Both values are cached, so the observer holds the same tracker and data manager as the app's
    // own fields.
    app.networkConnectivityObserver = new NetworkConnectivityObserver((AppAnalyticsTracker) analyticsTrackerProvider.get(), manager);
    // Keys each worker class to its provider; ImmutableMap.of rejects duplicate keys with
    // IllegalArgumentException.
    app.daggerAwareWorkerFactory = new DelegatingWorkerFactory((Map) ImmutableMap.of(ScheduleNotificationWorker.class, scheduleNotificationWorkerProvider, AutoSubmitWorker.class, autoSubmitWorkerProvider));
  }

  /**
   * Delegates, so each call returns a new injector over a new map.
   */
  public final DispatchingAndroidInjector<Object> dispatchingInjector()
  {
    return dispatchingAndroidInjector();
  }

  /**
   * Builds a new eight-entry class-keyed map on each call; the expected size of 6 only presizes
   * the builder. The string-keyed map is empty, so instances are matched by their class alone.
   */
  public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector()
  {
    ImmutableMap.Builder injectorFactoriesBuilder = ImmutableMap.builderWithExpectedSize(6);
    injectorFactoriesBuilder.put(MainActivity.class, mainActivityInjectorProvider);
    injectorFactoriesBuilder.put(AuthenticationActivity.class, authenticationActivityInjectorProvider);
    injectorFactoriesBuilder.put(SplashActivity.class, splashActivityInjectorProvider);
    injectorFactoriesBuilder.put(OnBoardingActivity.class, onBoardingActivityInjectorProvider);
    injectorFactoriesBuilder.put(TestEngineActivity.class, testEngineActivityInjectorProvider);
    injectorFactoriesBuilder.put(NotificationsService.class, notificationsServiceInjectorProvider);
    // These two fragment entries get new provider objects per call, while the six above reuse
    // fields set in the constructor.
    injectorFactoriesBuilder.put(com.solralor.testengine.ui.response_sheet.NorraTorMainFragment.class, new NorraTorMainFragmentInjector.Provider(this));
    injectorFactoriesBuilder.put(com.solralor.testengine.ui.test_report.fragment.TestReportFragment.class, new TestReportFragmentInjector.Provider(this));
    ImmutableMap injectorFactories = injectorFactoriesBuilder.build();
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, ImmutableMap.of());
  }
}
