/*
 * Wires the authentication activity and every screen it hosts. The constructor creates one
 * provider per fragment or dialog type, each holding this component, and inject fills the
 * activity's fields. createDispatchingInjector maps each supported class to a provider, mixing
 * activity and service providers from the app-wide component with the fragment providers held
 * here, so anything attached under this activity is injected by class lookup.
 * createViewModelFactory supplies a factory that resolves DataManagerViewModel through
 * viewModelFactoryProvider. All provider fields are set in the constructor, and inject and both
 * builders read them afterwards.
 */
package app.injection;

import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector_Factory;

import analytics.AppAnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.datamanager.DataManagerViewModel;
import app.di.provider.ManagerProvider;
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

public final class AuthenticationComponent implements AndroidInjector {

    /**
     * App-wide component that supplies the data manager, analytics, and the injector providers for
     * activities and the notifications service.
     */
    public final AppComponent appComponent;
    /**
     * Refers to this instance; the fragment providers pass component.self into each injector
     * factory they create, so every child injector gets this same parent.
     */
    public final AuthenticationComponent self;
    public final SettingsPlaceholder module;
    public final AuthenticationActivity activity;
    /**
     * These providers are the values in the dispatching map. Their field names do not match the
     * classes they serve, so check createDispatchingInjector for the pairing; for example,
     * testEngineActivityProvider serves PersonalDetailFragment and notificationsProvider serves
     * SchoolDetailFragment.
     */
    public HomeStateProvider loginFragmentProvider;
    public SytarelFactoryProvider testEngineActivityProvider;
    public ProviderFactory enterMobileProvider;
    public AuthenticationProvider additionalDetailsProvider;
    public SessionProvider enterOtpProvider;
    public RepositoryProvider successProvider;
    public ExamsFactoryProvider signUpProvider;
    public SytarelStateProvider webViewProvider;
    public PdfStateProvider multiLoginFragmentProvider;
    public ResultsFactoryProvider fragmentInjectorProvider;
    public HomeFactoryProvider createPasswordProvider;
    public SessionManagerProvider notificationsProvider;
    /**
     * Builds DataManagerViewModel from the bindings marker and the app's data manager provider.
     * LoginInjector, MultipleLoginInjector and FragmentInjector also put this provider in their
     * own factories, so those screens can resolve DataManagerViewModel too.
     */
    public ManagerProvider viewModelFactoryProvider;
    // The name under which the fragment injector providers read this component.
    public AuthenticationComponent authenticationComponent;


    /**
     * Each provider receives this before the constructor returns. That works because the providers
     * only store the reference and read its fields later, when get is called. The module argument
     * is stored but not read in this class.
     */
    public AuthenticationComponent(final AppComponent appComponent,
                                   final SettingsPlaceholder module, final SettingsPlaceholder.Marker bindings,
                                   final AuthenticationActivity activity) {
        this.self = this;
        this.appComponent = appComponent;
        this.module = module;
        this.activity = activity;
        this.loginFragmentProvider = new HomeStateProvider(this);
        this.multiLoginFragmentProvider = new PdfStateProvider(this);
        this.fragmentInjectorProvider = new ResultsFactoryProvider(this);
        this.createPasswordProvider = new HomeFactoryProvider(this);
        this.testEngineActivityProvider = new SytarelFactoryProvider(this);
        this.notificationsProvider = new SessionManagerProvider(this);
        this.enterMobileProvider = new ProviderFactory(this);
        this.additionalDetailsProvider = new AuthenticationProvider(this);
        this.enterOtpProvider = new SessionProvider(this);
        this.successProvider = new RepositoryProvider(this);
        this.signUpProvider = new ExamsFactoryProvider(this);
        this.webViewProvider = new SytarelStateProvider(this);
        this.viewModelFactoryProvider = new ManagerProvider(bindings,
                this.appComponent.dataManagerProvider);
        authenticationComponent = this;
    }

    @Override
    public void inject(final Object instance) {
        // The cast accepts only an AuthenticationActivity; any other object throws
        // ClassCastException before any field is set.
        final AuthenticationActivity target = (AuthenticationActivity) instance;
        // A new dispatching injector is built on every call, so the activity's fragments are
        // injected through the providers created in the constructor.
        target.androidInjector = this.createDispatchingInjector();
        // The owner is the activity stored in this component, not the instance argument.
        // ViewModelProvider returns the instance already kept for that owner, so repeated inject
        // calls on one activity share a single DataManagerViewModel.
        final DataManagerViewModel viewModel =
                new ViewModelProvider(this.activity, this.createViewModelFactory()).get(DataManagerViewModel.class);
        // Throws NullPointerException if the factory produced null, so a null never reaches the
        // activity's field.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        target.viewModel = viewModel;
        target.analyticsTracker = (AppAnalyticsTracker) this.appComponent.viewModelStore.get();
        target.firebaseAnalytics = this.appComponent.firebaseAnalytics.get();
        // Both screen names are fixed string constants, not values read from any provider.
        target.multipleLoginScreenName = "com.allaro.education.multilogin";
        target.loginScreenName = "com.allaro.education.login";
    }

    /**
     * Builds an immutable class-to-provider map with 18 entries, and the expected-size hint
     * matches that count. ImmutableMap.Builder throws on build if a class is put twice, so each
     * new screen needs its own key. The empty second map adds no further injector entries.
     */
    public DispatchingAndroidInjector<Object> createDispatchingInjector() {
        final com.google.common.collect.ImmutableMap.Builder mainbuilder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(18);
        mainbuilder.put(MainActivity.class, this.appComponent.mainActivityInjectorProvider);
        mainbuilder.put(AuthenticationActivity.class, this.appComponent.authenticationActivityInjectorProvider);
        mainbuilder.put(SplashActivity.class, this.appComponent.splashActivityInjectorProvider);
        mainbuilder.put(OnBoardingActivity.class, this.appComponent.onBoardingActivityInjectorProvider);
        mainbuilder.put(TestEngineActivity.class, this.appComponent.testEngineActivityInjectorProvider);
        mainbuilder.put(NotificationsService.class, this.appComponent.notificationsServiceInjectorProvider);
        mainbuilder.put(LoginFragment.class, this.loginFragmentProvider);
        mainbuilder.put(MultipleLoginFragment.class, this.multiLoginFragmentProvider);
        mainbuilder.put(ForgotPasswordInfoDialog.class, this.fragmentInjectorProvider);
        mainbuilder.put(CreatePasswordFragment.class, this.createPasswordProvider);
        mainbuilder.put(PersonalDetailFragment.class, this.testEngineActivityProvider);
        mainbuilder.put(SchoolDetailFragment.class, this.notificationsProvider);
        mainbuilder.put(EnterMobileNoFragment.class, this.enterMobileProvider);
        mainbuilder.put(EnterOtpFragment.class, this.enterOtpProvider);
        mainbuilder.put(SuccessFragment.class, this.successProvider);
        mainbuilder.put(AdditionalDetailsMainFragment.class, this.additionalDetailsProvider);
        mainbuilder.put(SignUpFragment.class, this.signUpProvider);
        mainbuilder.put(WebViewFragment.class, this.webViewProvider);
        final com.google.common.collect.ImmutableMap providerMap = mainbuilder.build();
        return DispatchingAndroidInjector_Factory.newInstance(providerMap, ImmutableMap.of());
    }

    /**
     * The map holds a single entry, so this factory resolves only DataManagerViewModel. Child
     * injectors that need more view models build wider maps of their own.
     */
    public ViewModelProvider.Factory createViewModelFactory() {
        return ViewModelFactoryProvider.provideFactory(this.appComponent.dataModule,
                com.google.common.collect.ImmutableMap.of(DataManagerViewModel.class, this.viewModelFactoryProvider));
    }

    /**
     * buildInjector and dispatchingInjector both delegate to createDispatchingInjector, and each
     * call returns a newly built injector rather than a cached one.
     */
    public DispatchingAndroidInjector<Object> buildInjector() {
        return createDispatchingInjector();
    }

    public DispatchingAndroidInjector<Object> dispatchingInjector() {
        return createDispatchingInjector();
    }

    public ViewModelProvider.Factory viewModelFactory() {
        return createViewModelFactory();
    }
}
