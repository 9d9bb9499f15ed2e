package app.injection;

import analytics.AppAnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.datamanager.DataManagerViewModel;
import authmodule.MainActivitySubcomponentFactoryProvider;
import app.di.provider.SettingsPlaceholder;
import com.allaro.education.ui.authentication.AuthenticationActivity;
import com.allaro.education.ui.authentication.login.LoginFragment;
import com.allaro.education.ui.authentication.multilogin.MultipleLoginFragment;
import com.allaro.education.ui.authentication.sign_up.SignUpFragment;
import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment;
import com.allaro.education.ui.authentication.sign_up.additional_details.create_password.CreatePasswordFragment;
import com.allaro.education.ui.authentication.sign_up.enter_mobile_no.EnterMobileNoFragment;
import com.allaro.education.ui.authentication.sign_up.enter_otp.EnterOtpFragment;
import com.allaro.education.ui.authentication.sign_up.success_registration.SuccessFragment;
import com.allaro.education.ui.general.webview.WebViewFragment;
import com.allaro.education.ui.main_activity.MainActivity;
import com.allaro.education.ui.onboarding.OnBoardingActivity;
import com.allaro.education.ui.splash.SplashActivity;
import com.solralor.notifications.NotificationsService;
import com.solralor.testengine.ui.TestEngineActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.dialogs.ForgotPasswordInfoDialog;
import app.signup.personaldetail.PersonalDetailFragment;
import app.school.detail.SchoolDetailFragment;
import app.viewmodel.ViewModelFactoryProvider;

/**
 * Per-activity component for AuthenticationActivity. It injects the activity and hands out
 * injector factories for the authentication fragments. Several field names do not match what they
 * hold, so go by the class each field is built from and the mapping in createDispatchingInjector.
 */
public final class AuthenticationComponent implements AndroidInjector {

    public final AppComponent appComponent;
    public final AuthenticationComponent self;
    public final SettingsPlaceholder module;
    public final AuthenticationActivity activity;
    public SessionManagerProvider loginFragmentProvider;
    public PersonalDetailFactoryProvider testEngineActivityProvider;
    public ProviderFactory enterMobileProvider;
    public AdditionalDetailsFactoryProvider additionalDetailsProvider;
    public SessionProvider enterOtpProvider;
    public RepositoryProvider successProvider;
    public SignUpFactoryProvider signUpProvider;
    public SplashInjectorFactory webViewProvider;
    public MultipleLoginFactoryProvider multiLoginFragmentProvider;
    public MainInjectorFactory fragmentInjectorProvider;
    public CreatePasswordFactoryProvider createPasswordProvider;
    public SchoolDetailFactoryProvider notificationsProvider;
    public MainActivitySubcomponentFactoryProvider viewModelFactoryProvider;

    public AuthenticationComponent(final AppComponent appComponent,
                                   final SettingsPlaceholder module, final SettingsPlaceholder.Bindings bindings,
                                   final AuthenticationActivity activity) {
        // self and appComponent are set before any provider is built. Providers such as
        // SessionProvider read both later, inside get().
        this.self = this;
        this.appComponent = appComponent;
        this.module = module;
        this.activity = activity;
        this.loginFragmentProvider = new SessionManagerProvider(this);
        this.multiLoginFragmentProvider = new MultipleLoginFactoryProvider(this);
        this.fragmentInjectorProvider = new MainInjectorFactory(this);
        this.createPasswordProvider = new CreatePasswordFactoryProvider(this);
        this.testEngineActivityProvider = new PersonalDetailFactoryProvider(this);
        this.notificationsProvider = new SchoolDetailFactoryProvider(this);
        this.enterMobileProvider = new ProviderFactory(this);
        this.additionalDetailsProvider = new AdditionalDetailsFactoryProvider(this);
        this.enterOtpProvider = new SessionProvider(this);
        this.successProvider = new RepositoryProvider(this);
        this.signUpProvider = new SignUpFactoryProvider(this);
        this.webViewProvider = new SplashInjectorFactory(this);
        // Built last, from the bindings argument, which is not kept. It supplies
        // DataManagerViewModel here and to the login, multi-login and dialog injectors.
        this.viewModelFactoryProvider = new MainActivitySubcomponentFactoryProvider(bindings,
                this.appComponent.dataManagerProvider);
    }

    @Override
    public void inject(final Object instance) {
        final AuthenticationActivity target = (AuthenticationActivity) instance;
        // Assigned before the view model lookup, so it is in place even if that lookup throws.
        target.androidInjector = this.createDispatchingInjector();
        // Scoped to this.activity. While its ViewModelStore lives, later injections return the
        // stored DataManagerViewModel instead of creating one.
        final DataManagerViewModel viewModel =
                new ViewModelProvider(this.activity, this.createViewModelFactory()).get(DataManagerViewModel.class);
        ad.e.k(viewModel);
        target.viewModel = viewModel;
        target.analyticsTracker = (AppAnalyticsTracker) this.appComponent.viewModelStore.get();
        // Both trackers are read from app-level providers at injection time. The activity keeps
        // the instances, not the providers.
        target.firebaseAnalytics = this.appComponent.firebaseAnalytics.get();
        // Constants written on every injection. Nothing else in this component reads them.
        target.multipleLoginScreenName = "com.allaro.education.multilogin";
        target.loginScreenName = "com.allaro.education.login";
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, so each caller gets its own instance
     * over the same providers. The six app-level entries come first, then twelve authentication
     * screens.
     */
    public DispatchingAndroidInjector<Object> createDispatchingInjector() {
        // The argument 18 equals the number of entries added below.
        final ia.e.a_2 mainbuilder = ia.e.a(18);
        mainbuilder.b(MainActivity.class, this.appComponent.mainActivityInjectorFactory);
        mainbuilder.b(AuthenticationActivity.class, this.appComponent.authenticationInjectorFactory);
        mainbuilder.b(SplashActivity.class, this.appComponent.splashInjectorFactory);
        mainbuilder.b(OnBoardingActivity.class, this.appComponent.onBoardingInjectorFactory);
        mainbuilder.b(TestEngineActivity.class, this.appComponent.testEngineInjectorFactory);
        mainbuilder.b(NotificationsService.class, this.appComponent.notificationsServiceInjectorFactory);
        mainbuilder.b(LoginFragment.class, this.loginFragmentProvider);
        mainbuilder.b(MultipleLoginFragment.class, this.multiLoginFragmentProvider);
        mainbuilder.b(ForgotPasswordInfoDialog.class, this.fragmentInjectorProvider);
        mainbuilder.b(CreatePasswordFragment.class, this.createPasswordProvider);
        // PersonalDetailFragment and SchoolDetailFragment are served by fields named for the test
        // engine and notifications. What matters is the class built in the constructor, not the
        // field name.
        mainbuilder.b(PersonalDetailFragment.class, this.testEngineActivityProvider);
        mainbuilder.b(SchoolDetailFragment.class, this.notificationsProvider);
        mainbuilder.b(EnterMobileNoFragment.class, this.enterMobileProvider);
        mainbuilder.b(EnterOtpFragment.class, this.enterOtpProvider);
        mainbuilder.b(SuccessFragment.class, this.successProvider);
        mainbuilder.b(AdditionalDetailsMainFragment.class, this.additionalDetailsProvider);
        mainbuilder.b(SignUpFragment.class, this.signUpProvider);
        // WebViewFragment is served by SplashInjectorFactory, held in webViewProvider.
        mainbuilder.b(WebViewFragment.class, this.webViewProvider);
        final ia.k_2 providerMap = mainbuilder.a();
        return new DispatchingAndroidInjector<>(providerMap);
    }

    /**
     * The only class paired in this factory is DataManagerViewModel.
     */
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactoryProvider.provideFactory(this.appComponent.dataModule,
                ia.e.d(DataManagerViewModel.class, this.viewModelFactoryProvider));
    }
}
