package app.injection;

import android.app.Application;

import analytics.AnalyticsTracker;
import api.ApiModule;
import aws.AwsModule;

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

import converter.JsonConverter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import dispatchers.AppDispatchers;
import http.HttpCache;
import http.HttpClient;

import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;
import modules.ProvidersModule;
import network.NetworkModule;
import notification.NotificationProvider;
import notification.NotificationRepository;
import providers.AnalyticsTrackerProvider;
import providers.ApiServiceProvider;
import providers.AwsModuleProvider;
import app.di.CognitoProvider;
import app.di.HttpClientProvider;
import providers.ModuleInstanceProvider;
import providers.ModuleSingletonProvider;
import providers.ModuleValueProvider;
import providers.SwitchingProvider;
import providers.ViewModelStoreProvider;
import repository.DataRepository;
import resources.ContextResources;
import scheduler.NotificationScheduler;
import session.SessionTracker;
import work.AppWorkerFactory;

/**
 * Root graph. It holds the app-wide cached providers and the injector factories for five
 * activities and NotificationsService.
 */
public final class AppComponent implements AndroidInjector
{
  /**
   * Refers to this instance, so factories that read a component field get the root graph.
   */
  public final AppComponent component = this;
  public final ProvidersModule providersModule;
  public final ProvidersModule viewModelProvidersModule;
  public final Application application;
  public MainActivityInjectorProvider mainActivityInjectorProvider;
  public AuthenticationActivityInjectorProvider authenticationActivityInjectorProvider;
  public SplashActivityInjectorProvider splashActivityInjectorProvider;
  public OnBoardingActivityInjectorProvider onBoardingActivityInjectorProvider;
  public TestEngineActivityInjectorProvider testEngineActivityInjectorProvider;
  public ApiHelperProvider notificationsServiceInjectorProvider;
  public ModuleInstanceProvider contextProvider;
  public AwsModuleProvider awsConfigProvider;
  public Provider<CognitoCachingCredentialsProvider> cognitoCachingCredentialsProvider;
  public Provider<DataStoreHelperImpl> dataStoreHelperImplProvider;
  public Provider<DataStoreHelper> dataStoreHelperProvider;
  public Provider<BuildFlavor> buildFlavorProvider;
  public Provider<JsonConverter> jsonConverterProvider;
  public Provider<HttpCache> httpCacheProvider;
  public Provider<SharedPreferenceHelperImpl> sharedPreferenceHelperImplProvider;
  public Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;
  public DelegateFactory analyticsTrackerProvider;
  public Provider<HttpClient> httpClientProvider;
  public Provider<ApiHelper> apiHelperProvider;
  public Provider<DbHelper> dbHelperProvider;
  public Provider<DataManagerImpl> dataManagerImplProvider;
  public Provider<DataManager> dataManagerProvider;
  public ModuleInstanceProvider trackerDataProvider;
  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  public Provider<Map<String, String>> analyticsPropertiesProvider;
  public Provider<SessionTracker> sessionTrackerProvider;
  public Provider<NotificationRepository> notificationRepositoryProvider;
  public Provider<NotificationScheduler> notificationSchedulerProvider;
  public ScheduleNotificationWorkerProvider scheduleNotificationWorkerProvider;
  public ModuleInstanceProvider examRepositoryProvider;
  public AutoSubmitWorkerProvider autoSubmitWorkerProvider;
  public Provider<ContextResources> contextResourcesProvider;
  public Provider<DataRepository> dataRepositoryProvider;
  public Provider<AppDispatchers> appDispatchersProvider;
  public Provider<ErrorLogger> errorLoggerProvider;

  /**
   * Order matters here. Each provider captures the field values assigned above it, so moving a
   * line earlier can capture null. The tracker is a placeholder because it sits inside a
   * dependency cycle.
   */
  public AppComponent(ProvidersModule providersModule, NetworkModule networkModule, androidx.fragment.app.u0 httpModule, ApiModule apiModule, ProvidersModule viewModelProvidersModule, DataManagerModule dataManagerModule,
      AwsModule awsModule, Application application)
  {
    this.providersModule = providersModule;
    this.viewModelProvidersModule = viewModelProvidersModule;
    this.application = application;
    // These only capture this. Nothing is resolved until an injector is requested.
    mainActivityInjectorProvider = new MainActivityInjectorProvider(this);
    authenticationActivityInjectorProvider = new AuthenticationActivityInjectorProvider(this);
    splashActivityInjectorProvider = new SplashActivityInjectorProvider(this);
    onBoardingActivityInjectorProvider = new OnBoardingActivityInjectorProvider(this);
    testEngineActivityInjectorProvider = new TestEngineActivityInjectorProvider(this);
    notificationsServiceInjectorProvider = new ApiHelperProvider(this);
    rf.e applicationInstance = rf.e.a(application);
    ModuleInstanceProvider context = contextProvider = new ModuleInstanceProvider(providersModule, applicationInstance, 2);
    AwsModuleProvider awsValueProvider = new AwsModuleProvider(awsModule, 2);
    AwsModuleProvider awsConfig = awsConfigProvider = new AwsModuleProvider(awsModule, 0);
    // DoubleCheck.provider caches the first get() result thread-safely, so there is one
    // credentials provider per AppComponent.
    cognitoCachingCredentialsProvider = DoubleCheck.provider(new CognitoProvider(awsModule, context, awsValueProvider, awsConfig, 0));
    DataManagerModule_ProvidesSharedPrefName$datamanager_cnapsReleaseFactory sharedPrefNameFactory = DataManagerModule_ProvidesSharedPrefName$datamanager_cnapsReleaseFactory.create(dataManagerModule);
    // This chain is DataStoreHelperImpl, then DataStoreHelper, then BuildFlavor, and each is
    // cached. The shared-pref name factory is not cached, but it is read only when the cached impl
    // is first built.
    this.buildFlavorProvider = DoubleCheck.provider(BuildFlavor_Factory.create(dataStoreHelperProvider = DoubleCheck.provider(DataManagerModule_ProvidesDataStoreHelper$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        dataStoreHelperImplProvider = DoubleCheck.provider(DataStoreHelperImpl_Factory.create(contextProvider, sharedPrefNameFactory))))));
    this.jsonConverterProvider = DoubleCheck.provider(new ModuleValueProvider(providersModule, 0));
    ModuleInstanceProvider cacheContext = contextProvider;
    this.httpCacheProvider = DoubleCheck.provider(new ViewModelStoreProvider(networkModule, cacheContext, 0));
    // SharedPreferenceHelperImpl takes dataStoreHelperProvider, so this must run after that field
    // is set. Otherwise it captures null.
    this.sharedPreferenceHelperProvider = DoubleCheck.provider(DataManagerModule_ProvidesPreferenceHelper$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        sharedPreferenceHelperImplProvider = DoubleCheck.provider(SharedPreferenceHelperImpl_Factory.create(contextProvider, dataStoreHelperProvider))));
    // The cycle runs tracker → data manager → API helper → HTTP client → tracker. Consumers
    // capture this placeholder now, and its delegate is set further down.
    DelegateFactory analyticsTracker = this.analyticsTrackerProvider = new DelegateFactory<>();
    ModuleInstanceProvider clientContext = contextProvider;
    Provider<HttpCache> httpCache = this.httpCacheProvider;
    Provider<SharedPreferenceHelper> sharedPreferenceHelper = this.sharedPreferenceHelperProvider;
    Provider<BuildFlavor> buildFlavor = this.buildFlavorProvider;
    // The HTTP client receives the tracker placeholder. It must not call get() on it during
    // construction, because the delegate is not set yet.
    Provider httpClient = DoubleCheck.provider(new HttpClientProvider(httpModule, clientContext, httpCache, sharedPreferenceHelper, buildFlavor, analyticsTracker));
    httpClientProvider = httpClient;
    Provider<JsonConverter> jsonConverter = this.jsonConverterProvider;
    Provider<BuildFlavor> apiBuildFlavor = this.buildFlavorProvider;
    // The same cached httpClient provider goes to both the API service and ApiHelperImpl, so both
    // use one client.
    apiHelperProvider = DoubleCheck.provider(DataManagerModule_ProvidesApiHelper$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        ApiHelperImpl_Factory.create(apiBuildFlavor, new ApiServiceProvider(apiModule, jsonConverter, httpClient, apiBuildFlavor, 0), httpClient)));
    // The database factory is not cached on its own, but it is reached only through the cached
    // DbHelper.
    Provider dbHelper = dbHelperProvider = DoubleCheck.provider(DataManagerModule_ProvidesDBHelper$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        DbHelperImpl_Factory.create(DataManagerModule_ProvidesMVVMDataBase$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        contextProvider))));
    // Both DataManagerImpl and the DataManager binding are cached. Every later consumer reads
    // this.dataManagerProvider, so the graph has a single data manager.
    Provider dataManager = this.dataManagerProvider = DoubleCheck.provider(DataManagerModule_ProvidesDataManager$datamanager_cnapsReleaseFactory.create(dataManagerModule,
        dataManagerImplProvider = DoubleCheck.provider(DataManagerImpl_Factory.create(contextProvider, this.buildFlavorProvider, apiHelperProvider, dbHelper, this.sharedPreferenceHelperProvider, dataStoreHelperProvider))));
    // Not wrapped in DoubleCheck.
    trackerDataProvider = new ModuleInstanceProvider(providersModule, dataManager, 1);
    ModuleInstanceProvider analyticsContext = contextProvider;
    firebaseAnalyticsProvider = DoubleCheck.provider(new ModuleSingletonProvider(providersModule, analyticsContext, 1));
    Provider analyticsProperties = analyticsPropertiesProvider = DoubleCheck.provider(new AwsModuleProvider(awsModule, 1));
    SwitchingProvider awsSwitchingProvider = new SwitchingProvider(0, awsModule);
    DelegateFactory trackerDelegate = this.analyticsTrackerProvider;
    ModuleInstanceProvider trackerContext = contextProvider;
    Provider<CognitoCachingCredentialsProvider> credentials = cognitoCachingCredentialsProvider;
    ModuleInstanceProvider trackerData = trackerDataProvider;
    Provider<FirebaseAnalytics> firebaseAnalytics = firebaseAnalyticsProvider;
    // Sets the tracker's delegate exactly once, since a second setDelegate throws. This must come
    // after the data manager and Firebase providers it captures. Earlier holders of the
    // placeholder now reach this cached tracker.
    DelegateFactory.setDelegate(trackerDelegate, DoubleCheck.provider(new AnalyticsTrackerProvider(awsModule, trackerContext, credentials, trackerData, firebaseAnalytics, analyticsProperties, awsSwitchingProvider)));
    Provider<DataManager> sessionDataManager = this.dataManagerProvider;
    ModuleSingletonProvider sessionData = new ModuleSingletonProvider(providersModule, sessionDataManager, 0);
    DelegateFactory sessionAnalyticsTracker = this.analyticsTrackerProvider;
    // The session tracker takes the placeholder. This is safe because the delegate was set just
    // above.
    sessionTrackerProvider = DoubleCheck.provider(new NotificationProvider(sessionAnalyticsTracker, sessionData, 2));
    ModuleInstanceProvider notificationContext = contextProvider;
    Provider<DataManager> notificationDataManager = this.dataManagerProvider;
    Provider notificationRepository = notificationRepositoryProvider = DoubleCheck.provider(new NotificationProvider(notificationContext, notificationDataManager, 0));
    // The notification scheduler is cached, and both worker providers below share it.
    Provider notificationScheduler = DoubleCheck.provider(new ModuleInstanceProvider(providersModule, notificationRepository, 0));
    notificationSchedulerProvider = notificationScheduler;
    ModuleInstanceProvider workerContext = contextProvider;
    // The worker providers are not cached. Each one reads its cached dependencies when a worker is
    // built.
    scheduleNotificationWorkerProvider = new ScheduleNotificationWorkerProvider(workerContext, notificationScheduler);
    Provider<DataManager> examDataManager = this.dataManagerProvider;
    // Not cached. ExamSubmitSubcomponent reads this same field.
    ModuleInstanceProvider examRepository = examRepositoryProvider = new ModuleInstanceProvider(providersModule, examDataManager, 4);
    DelegateFactory workerAnalyticsTracker = this.analyticsTrackerProvider;
    autoSubmitWorkerProvider = new AutoSubmitWorkerProvider(workerContext, examRepository, notificationScheduler, workerAnalyticsTracker);
    contextResourcesProvider = DoubleCheck.provider(new ModuleSingletonProvider(providersModule, workerContext, 2));
    Provider<DataManager> repositoryDataManager = this.dataManagerProvider;
    ModuleInstanceProvider repositorySource = new ModuleInstanceProvider(providersModule, repositoryDataManager, 3);
    ModuleInstanceProvider repositoryContext = contextProvider;
    dataRepositoryProvider = DoubleCheck.provider(new NotificationProvider(repositorySource, repositoryContext, 3));
    appDispatchersProvider = DoubleCheck.provider(new ModuleValueProvider(providersModule, 1));
    DelegateFactory loggerAnalyticsTracker = this.analyticsTrackerProvider;
    // The error logger also depends on the tracker, and it is cached after its first get().
    errorLoggerProvider = DoubleCheck.provider(new SwitchingProvider(1, loggerAnalyticsTracker));
  }

  @Override
  public final void inject(Object instance)
  {
    // The cast throws if the injected instance is not CnapsApp.
    CnapsApp app = (CnapsApp) instance;
    // A new dispatching injector is built on each call, but it wraps the provider fields set in
    // the constructor.
    app.androidInjector = dispatchingAndroidInjector();
    // DoubleCheck.lazy defers creating the tracker until the app first calls get(). It goes
    // through the placeholder, so it returns the same cached tracker.
    app.analyticsTracker = DoubleCheck.lazy(analyticsTrackerProvider);
    ProvidersModule module = providersModule;
    DataManager manager = dataManagerProvider.get();
    module.getClass();
    // Throws before assignment if the data manager binding produced null.
    Intrinsics.checkNotNullParameter(manager, "dataManager");
    app.dataManager = manager;
    app.sessionTracker = sessionTrackerProvider.get();
    // Only ScheduleNotificationWorker and AutoSubmitWorker are mapped for the worker factory.
    app.workerFactory = new AppWorkerFactory(ia.e.f(ScheduleNotificationWorker.class, scheduleNotificationWorkerProvider, AutoSubmitWorker.class, autoSubmitWorkerProvider));
  }

  /**
   * Maps the six activity and service classes to their factory providers. A class not listed here
   * has no entry.
   */
  public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector()
  {
    ia.e.a_2 injectorFactoriesBuilder = ia.e.a(6);
    injectorFactoriesBuilder.b(MainActivity.class, mainActivityInjectorProvider);
    injectorFactoriesBuilder.b(AuthenticationActivity.class, authenticationActivityInjectorProvider);
    injectorFactoriesBuilder.b(SplashActivity.class, splashActivityInjectorProvider);
    injectorFactoriesBuilder.b(OnBoardingActivity.class, onBoardingActivityInjectorProvider);
    injectorFactoriesBuilder.b(TestEngineActivity.class, testEngineActivityInjectorProvider);
    injectorFactoriesBuilder.b(NotificationsService.class, notificationsServiceInjectorProvider);
    ia.k_2 injectorFactories = injectorFactoriesBuilder.a();
    return new DispatchingAndroidInjector<>(injectorFactories);
  }
}
