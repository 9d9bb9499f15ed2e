package app.injection;

import androidx.lifecycle.ViewModelProvider;

import analytics.AppAnalyticsTracker;
import app.di.CacheProvider;
import app.dialogs.ForgotPasswordInfoDialog;
import app.lorsator.LorsaTorSharedViewModel;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import checks.Preconditions;
import collect.ImmutableMap;
import collect.RegularImmutableMap;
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
import factories.InstanceFactory;
import inject.Provider;
import mainactivity.MainActivityViewModel;
import maps.MapEntries;
import modulefactories.ModuleSwitchingProvider;
import modules.ProvidersModule;
import repository.AppRepository;
import switching.SwitchingProvider;

/**
 * Injector for MainActivity. It also owns the injector factories for every fragment and dialog
 * hosted in it, each built with this subcomponent as its parent.
 */
public final class MainActivitySubcomponent implements AndroidInjector {
    // ==> Fields ==================================================================================

    public final MainActivity activity;
    public PaymentStateProvider lorsaTorFactory;
    public PridaDexStateProvider level_completedFactory;

    public ModuleSwitchingProvider profileViewModelProvider;

    public SwitchingProvider loginViewModelProvider;

    public final AppComponent appComponent;

    public ResultsStateProvider profileMainFactory;

    public ClientProvider helpContactFactory;

    public final MainActivitySubcomponent self;

    public ParentComponentProvider pdfViewerFactory;

    public ProTestFactoryProvider worksheetsFactory;
    public HomeStateFactoryProvider profileDetailsFactory;

    public final ProvidersModule module;
    public MainActivityProviderFactory logout_singleTonFactory;
    public ActivityProviderFactory dialogFactory;

    public PaymentProvider examsFactory;

    public AlertDialogFragmentProvider join_class_singleTonFactory;

    public CacheProvider dataViewModelProvider;

    public HomeStateProvider2 change_passwordfactory;

    public ExamSubmitProvider homeFactory;

    public ProfileProviderFactory child_homeFragmentFactory;

    public InfoFactoryProvider velreVanAnalysisFactory;

    public SytarelInstructionStateProvider orderHistoryFactory;

    public ExamProviderFactory exam_mainFactory;
    public InstanceFactory activityRef;

    public ExamsStateProvider paymentSuccessFactory;

    // ==> Constructors ============================================================================

    public MainActivitySubcomponent(AppComponent appComponent, ProvidersModule module,
                                    MainActivity activity) {
        this.self = this;
        this.appComponent = appComponent;
        this.module = module;
        this.activity = activity;
        // The field names do not match the screen each factory serves. The table in buildInjector
        // is the only reliable mapping, for example homeFactory serves HomeFragment but is an
        // ExamSubmitProvider.
        homeFactory = new ExamSubmitProvider(this);
        examsFactory = new PaymentProvider(this);
        level_completedFactory = new PridaDexStateProvider(this);
        lorsaTorFactory = new PaymentStateProvider(this);
        paymentSuccessFactory = new ExamsStateProvider(this);
        profileMainFactory = new ResultsStateProvider(this);
        profileDetailsFactory = new HomeStateFactoryProvider(this);
        change_passwordfactory = new HomeStateProvider2(this);
        orderHistoryFactory = new SytarelInstructionStateProvider(this);
        logout_singleTonFactory = new MainActivityProviderFactory(this);
        dialogFactory = new ActivityProviderFactory(this);
        pdfViewerFactory = new ParentComponentProvider(this);
        child_homeFragmentFactory = new ProfileProviderFactory(this);
        velreVanAnalysisFactory = new InfoFactoryProvider(this);
        worksheetsFactory = new ProTestFactoryProvider(this);
        exam_mainFactory = new ExamProviderFactory(this);
        join_class_singleTonFactory = new AlertDialogFragmentProvider(this);
        helpContactFactory = new ClientProvider(this);
        // Both app-level providers are read once, so the three view-model providers below share
        // the same DataManager provider.
        Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        Provider<AppRepository> repositoryProvider = appComponent.repositoryProvider;
        loginViewModelProvider =
                new SwitchingProvider(module, dataManagerProvider, repositoryProvider, 5);
        dataViewModelProvider = new CacheProvider(module, dataManagerProvider, 3);
        profileViewModelProvider = new ModuleSwitchingProvider(module, dataManagerProvider, 5);
        // Wraps the activity as a provider that always returns this same MainActivity.
        activityRef = InstanceFactory.create(activity);
    }

    // ==> AndroidInjector =========================================================================

    @Override
    public final void inject(Object arg0) {
        MainActivity instance = (MainActivity) arg0;

        // A fresh dispatch table is built on every inject call. Nothing is cached between calls.
        instance.androidInjector = buildInjector();
        // Each key and provider must be non-null before it goes into the map below. These three
        // checks mirror its three pairs.
        MapEntries.checkEntryNotNull(MainActivityViewModel.class, loginViewModelProvider);
        MapEntries.checkEntryNotNull(LorsaTorSharedViewModel.class, dataViewModelProvider);
        MapEntries.checkEntryNotNull(ScheduledExamsSharedViewModel.class, profileViewModelProvider);
        // The array alternates key and provider, and 3 is the pair count, so the array has 6
        // elements. Adding a view model means changing both the count and the array.
        AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(
                appComponent.dataModule, RegularImmutableMap
                        .create(3, new Object[]{
                                MainActivityViewModel.class,
                                loginViewModelProvider,
                                LorsaTorSharedViewModel.class,
                                dataViewModelProvider,
                                ScheduledExamsSharedViewModel.class,
                                profileViewModelProvider}));
        // ViewModelProvider returns the instance already held in the activity's ViewModelStore if
        // there is one, so re-injecting after a configuration change keeps the same
        // MainActivityViewModel.
        MainActivityViewModel viewModel =
                new ViewModelProvider(activity, factory).get(MainActivityViewModel.class);
        Preconditions.checkNotNullFromProvides(viewModel);
        instance.viewModel = viewModel;
        // This cast requires viewModelStore to supply an AppAnalyticsTracker. Any other type
        // throws ClassCastException here.
        instance.analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
        instance.firebaseAnalytics = appComponent.firebaseAnalytics.get();
        // These are the same fixed screen names that TestEngineActivitySubcomponent assigns.
        instance.multipleLoginScreenName = "com.allaro.education.multilogin";
        instance.loginScreenName = "com.allaro.education.login";
        instance.ratingHelper = appComponent.ratingHelper.get();
    }

    /**
     * Maps each injectable class to its injector factory, so dispatch looks up the concrete class
     * of the object being injected. Size 24 is the 6 app-level entries plus 18 fragment and dialog
     * factories.
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(24);
        // The app-level entries are repeated, so this table can still dispatch the activities and
        // the notification service.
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
        RegularImmutableMap map = builder.build();
        return new DispatchingAndroidInjector<>(map);
    }
}
