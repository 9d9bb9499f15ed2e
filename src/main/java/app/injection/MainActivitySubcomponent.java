/*
 * Holds the object graph for the main activity. The constructor creates one injector-factory
 * provider per fragment or dialog of that screen, plus providers for three shared view models.
 * inject fills a MainActivity with its view model, analytics, screen names, notification manager
 * and a dispatching injector. buildInjector joins six activity and service factories from the
 * application graph with eighteen screen-level ones, so the map handed to fragments covers both
 * levels. Every provider is given this object while the constructor is still running, so the
 * fields it reads are complete only once construction returns.
 */
package app.injection;

import dagger.android.DispatchingAndroidInjector_Factory;

import androidx.lifecycle.ViewModelProvider;

import analytics.AppAnalyticsTracker;
import app.context.ContextHolder;
import app.di.CacheProvider;
import app.dialogs.ForgotPasswordInfoDialog;
import app.lorsator.LorsaTorSharedViewModel;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.answer_key.AnswerKeyFragment;
import com.allaro.education.ui.authentication.AuthenticationActivity;
import com.allaro.education.ui.delete_account.verify_otp.VerifyOtpFragment;
import com.allaro.education.ui.exams.ExamsFragment;
import com.allaro.education.ui.exams.exam_selection.LorsaTorFragment;
import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment;
import com.allaro.education.ui.general.pdf_viewer.PdfViewerFragment;
import com.allaro.education.ui.general.webview.WebViewFragment;
import com.allaro.education.ui.home.HomeFragment;
import com.allaro.education.ui.level_completed_dialog.LevelCompletedDialogFragment;
import com.allaro.education.ui.logout.LogoutDialogFragment;
import com.allaro.education.ui.main_activity.MainActivity;
import com.allaro.education.ui.onboarding.OnBoardingActivity;
import com.allaro.education.ui.profile.ProfileDetailsFragment;
import com.allaro.education.ui.profile.change_password.ChangePasswordFragment;
import com.allaro.education.ui.profile.contact_us.ContactUsFragment;
import com.allaro.education.ui.profile.main.ProfileMainFragment;
import com.allaro.education.ui.profile.order_history.OrderHistoryFragment;
import com.allaro.education.ui.splash.SplashActivity;
import com.allaro.education.ui.test_result.TestResultFragment;
import com.allaro.education.ui.velrevan_analysis.VelreVanAnalysisFragment;
import com.solralor.notifications.NotificationsService;
import com.solralor.testengine.ui.TestEngineActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import mainactivity.MainActivityViewModel;
import app.di.ProvidersModule;

public final class MainActivitySubcomponent implements AndroidInjector {
    // ==> Fields ==================================================================================

    public final MainActivity activity;
    public PaymentStateProvider lorsaTorFactory;
    public PridaDexStateProvider level_completedFactory;

    /**
     * Builds a new ScheduledExamsSharedViewModel from the data manager on each get; reuse comes
     * from the activity's ViewModelStore.
     */
    public Provider<ScheduledExamsSharedViewModel> profileViewModelProvider;

    /**
     * Builds a new MainActivityViewModel on each get from the application's data manager and
     * context holder providers.
     */
    public Provider<MainActivityViewModel> loginViewModelProvider;

    public final AppComponent appComponent;

    public ResultsStateProvider profileMainFactory;

    public ClientProvider helpContactFactory;

    /**
     * Captured by the ContactUs factory lambda in the constructor; assigned first, so it is set
     * before any provider is built.
     */
    public final MainActivitySubcomponent self;

    public ParentComponentProvider pdfViewerFactory;

    public ChapterwiseItemBindingProvider worksheetsFactory;
    public HomeStateFactoryProvider profileDetailsFactory;

    public final ProvidersModule module;
    public HelperProvider logout_singleTonFactory;
    public SecondFragmentInjectorProvider dialogFactory;

    public ObjectProvider examsFactory;

    /**
     * Unlike its siblings this is a lambda, returning a new ContactUsInjectorFactory on every get.
     */
    public Provider<Object> join_class_singleTonFactory;

    /**
     * Registered under LorsaTorSharedViewModel in the factory map built by inject.
     */
    public CacheProvider dataViewModelProvider;

    public HomeStateProvider2 change_passwordfactory;

    public ExamSubmitProvider homeFactory;

    public ReaderProvider child_homeFragmentFactory;

    public ServiceProvider velreVanAnalysisFactory;

    public SytarelInstructionStateProvider orderHistoryFactory;

    public OrderHistoryProvider exam_mainFactory;
    /**
     * Wraps the activity instance so it can be handed out as a provider.
     */
    public dagger.internal.Factory activityRef;

    public ExamsStateProvider paymentSuccessFactory;

    // ==> Constructors ============================================================================
    // The names under which the fragment injectors read the members below.
    public ProvidersModule dependencies;
    /**
     * Both alias this same graph and, being set at the end of the constructor, are null if read
     * while it runs.
     */
    public MainActivitySubcomponent examsModule;
    public MainActivitySubcomponent mainActivitySubcomponent;


    public MainActivitySubcomponent(AppComponent appComponent, ProvidersModule module,
                                    MainActivity activity) {
        this.self = this;
        this.appComponent = appComponent;
        this.module = module;
        this.activity = activity;
        // Each screen-level provider is handed this graph before the view-model providers,
        // activityRef and aliases are set, so none should be asked for an injector from within the
        // constructor.
        homeFactory = new ExamSubmitProvider(this);
        examsFactory = new ObjectProvider(this);
        level_completedFactory = new PridaDexStateProvider(this);
        lorsaTorFactory = new PaymentStateProvider(this);
        paymentSuccessFactory = new ExamsStateProvider(this);
        profileMainFactory = new ResultsStateProvider(this);
        profileDetailsFactory = new HomeStateFactoryProvider(this);
        change_passwordfactory = new HomeStateProvider2(this);
        orderHistoryFactory = new SytarelInstructionStateProvider(this);
        logout_singleTonFactory = new HelperProvider(this);
        dialogFactory = new SecondFragmentInjectorProvider(this);
        pdfViewerFactory = new ParentComponentProvider(this);
        child_homeFragmentFactory = new ReaderProvider(this);
        velreVanAnalysisFactory = new ServiceProvider(this);
        worksheetsFactory = new ChapterwiseItemBindingProvider(this);
        exam_mainFactory = new OrderHistoryProvider(this);
        // Captures self rather than this; both refer to the same object.
        join_class_singleTonFactory = () -> new ContactUsInjectorFactory(appComponent, self);
        helpContactFactory = new ClientProvider(this);
        // The lambdas below keep these provider references and call get on every view-model
        // creation, so each new view model receives whatever the providers return at that moment.
        Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        Provider<ContextHolder> repositoryProvider = appComponent.contextHolderProvider;
        loginViewModelProvider =
                () -> new MainActivityViewModel(dataManagerProvider.get(), repositoryProvider.get());
        dataViewModelProvider = new CacheProvider(module, dataManagerProvider, 3);
        profileViewModelProvider = () -> new ScheduledExamsSharedViewModel(dataManagerProvider.get());
        // InstanceFactory returns the same activity on every get.
        activityRef = InstanceFactory.create(activity);
        // Lets fragment injectors reach the module and this graph under the names they use.
        dependencies = module;
        examsModule = this;
        mainActivitySubcomponent = this;
    }

    // ==> AndroidInjector =========================================================================

    @Override
    public final void inject(Object arg0) {
        // Any other type passed in fails here with ClassCastException.
        MainActivity instance = (MainActivity) arg0;

        // The activity's fragments are injected through a new map from buildInjector.
        instance.androidInjector = buildInjector();
        // The three shared view models of the main screen.
        AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(
                appComponent.viewModelProvidersModule, ImmutableMap.of(
                        MainActivityViewModel.class, loginViewModelProvider,
                        LorsaTorSharedViewModel.class, dataViewModelProvider,
                        ScheduledExamsSharedViewModel.class, profileViewModelProvider));
        // Scoped to the activity held by this graph; ViewModelProvider returns the instance
        // already in its store, and only otherwise calls loginViewModelProvider through the
        // factory.
        MainActivityViewModel viewModel =
                new ViewModelProvider(activity, factory).get(MainActivityViewModel.class);
        // Fails with NullPointerException instead of assigning a null view model.
        Preconditions.checkNotNullFromProvides(viewModel);
        instance.viewModel = viewModel;
        instance.analyticsTracker = (AppAnalyticsTracker) appComponent.analyticsTrackerProvider.get();
        instance.firebaseAnalytics = appComponent.firebaseAnalytics.get();
        // Both screen names are fixed constants written on every injection, not values taken from
        // the graph.
        instance.multipleLoginScreenName = "com.allaro.education.multilogin";
        instance.loginScreenName = "com.allaro.education.login";
        instance.notificationsManager = appComponent.notificationManagerProvider.get();
    }

    public final DispatchingAndroidInjector<Object> buildInjector() {
        // Expected size 24 matches the puts below: 6 activity and service entries plus 18 screen
        // entries. Guava's build throws IllegalArgumentException if two puts share a key.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(24);
        builder.put(MainActivity.class, appComponent.mainActivityInjectorFactory);
        builder.put(AuthenticationActivity.class, appComponent.authenticationActivityFactory);
        builder.put(SplashActivity.class, appComponent.splashActivityFactory);
        builder.put(OnBoardingActivity.class, appComponent.onBoardingActivityFactory);
        builder.put(TestEngineActivity.class, appComponent.testEngineActivityFactory);
        builder.put(NotificationsService.class, appComponent.notificationsServiceFactory);
        builder.put(HomeFragment.class, homeFactory);
        builder.put(ExamsFragment.class, examsFactory);
        builder.put(LevelCompletedDialogFragment.class, level_completedFactory);
        builder.put(LorsaTorFragment.class, lorsaTorFactory);
        builder.put(PaymentSuccessFullFragment.class, paymentSuccessFactory);
        builder.put(ProfileMainFragment.class, profileMainFactory);
        builder.put(ProfileDetailsFragment.class, profileDetailsFactory);
        builder.put(ChangePasswordFragment.class, change_passwordfactory);
        builder.put(OrderHistoryFragment.class, orderHistoryFactory);
        builder.put(LogoutDialogFragment.class, logout_singleTonFactory);
        builder.put(ForgotPasswordInfoDialog.class, dialogFactory);
        builder.put(PdfViewerFragment.class, pdfViewerFactory);
        builder.put(TestResultFragment.class, child_homeFragmentFactory);
        builder.put(VelreVanAnalysisFragment.class, velreVanAnalysisFactory);
        builder.put(AnswerKeyFragment.class, worksheetsFactory);
        builder.put(WebViewFragment.class, exam_mainFactory);
        builder.put(ContactUsFragment.class, join_class_singleTonFactory);
        builder.put(VerifyOtpFragment.class, helpContactFactory);
        ImmutableMap map = builder.build();
        // The empty second map is the string-keyed table, so lookup goes by class alone, and an
        // object whose class has no entry cannot be injected here.
        return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
    }

    /**
     * Both accessors build a new map and injector on each call; nothing is cached.
     */
    public final DispatchingAndroidInjector<Object> dispatchingInjector() {
        return buildInjector();
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return buildInjector();
    }
}
