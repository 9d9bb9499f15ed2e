/*
 * Holds the object graph for the test-engine activity. It owns nine fragment injector-factory
 * providers, a provider for the activity's TestEngineViewModel and a wrapper around the activity,
 * and fills a TestEngineActivity on inject. Fragment graphs such as InstructionsSubcomponent read
 * sessionModule, viewModelHolder, activityHolder and buildInjector from it, so these must be
 * assigned before any fragment injector is created. buildInjector merges six application-level
 * activity and service factories with the nine screen-level ones into one class-keyed dispatching
 * map.
 */
package app.injection;

import dagger.android.DispatchingAndroidInjector_Factory;

import analytics.AppAnalyticsTracker;
import app.common.Markers;
import app.common.PaperViewModelProvider;
import app.common.TestEngineViewModelProvider;
import app.viewmodel.ViewModelFactoryProvider;
import com.google.common.collect.ImmutableMap;
import com.allaro.education.ui.authentication.AuthenticationActivity;
import com.allaro.education.ui.main_activity.MainActivity;
import com.allaro.education.ui.onboarding.OnBoardingActivity;
import com.allaro.education.ui.splash.SplashActivity;
import com.solralor.notifications.NotificationsService;
import com.solralor.testengine.ui.TestEngineActivity;
import com.solralor.testengine.ui.exam_submit.ExamSubmitFragment;
import com.solralor.testengine.ui.pridadex.PridaDexFragment;
import com.solralor.testengine.ui.instructions.InstructionsFragment;
import com.solralor.testengine.ui.sytarel.SytarelInstructionFragment;
import com.solralor.testengine.ui.sytarel.SytarelStartFragment;
import com.solralor.testengine.ui.questions.TestQuestionsFragment;
import com.solralor.testengine.ui.syllabus.SyllabusFragment;
import com.solralor.testengine.ui.testengine.TestEngineFragment;
import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import testengine.ui.viewmodel.TestEngineViewModel;

public final class TestEngineActivitySubcomponent implements AndroidInjector {
    // ==> Fields ==================================================================================

    public final Markers sessionModule;

    /**
     * Builds a new map on each call from the factory fields, which only the constructor sets;
     * ImmutableMap rejects null values, so calling this earlier would throw.
     */
    public final DispatchingAndroidInjector<Object> buildInjector() {
        // Expected size 15 equals the six application entries plus nine test-engine fragments; a
        // repeated key would make build throw IllegalArgumentException.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(15);
        builder.put(MainActivity.class, appComponent.mainActivityInjectorFactory);
        builder.put(AuthenticationActivity.class, appComponent.authenticationActivityFactory);
        builder.put(SplashActivity.class, appComponent.splashActivityFactory);
        builder.put(OnBoardingActivity.class, appComponent.onBoardingActivityFactory);
        builder.put(TestEngineActivity.class, appComponent.testEngineActivityFactory);
        builder.put(NotificationsService.class, appComponent.notificationsServiceFactory);
        builder.put(SyllabusFragment.class, syllabusFactory);
        builder.put(SytarelStartFragment.class, sytarelStartFactory);
        builder.put(SytarelInstructionFragment.class, sytarelInstructionFactory);
        builder.put(ExamSubmitFragment.class, examSubmitFactory);
        builder.put(InstructionsFragment.class, instructionsFactory);
        builder.put(TestEngineFragment.class, testEngineFragmentFactory);
        builder.put(TestQuestionsFragment.class, testQuestionsFactory);
        builder.put(PridaDexFragment.class, pridaDexFactory);
        builder.put(TestEngineThankYouFragment.class, thankYouFactory);
        ImmutableMap map = builder.build();
        // The empty second map means lookup is by the injected object's class alone.
        return DispatchingAndroidInjector_Factory.newInstance(map, ImmutableMap.of());
    }

    public app.injection.TestEngineViewModelProvider syllabusFactory;

    public final TestEngineActivitySubcomponent self;
    public final AppComponent appComponent;

    public TestEngineProvider sytarelStartFactory;

    public SytarelInstructionFactoryProvider sytarelInstructionFactory;

    public InstructionsFactoryProvider examSubmitFactory;
    public InstructionsStateProvider instructionsFactory;

    public SytarelStateFactoryProvider testEngineFragmentFactory;

    public SytarelResultsProvider testQuestionsFactory;

    public PridaDexFactoryProvider pridaDexFactory;

    /**
     * Registered under TestEngineViewModel both in inject and in the map of
     * InstructionsSubcomponent.
     */
    public PaperViewModelProvider viewModelHolder;
    /**
     * Provider returning the activity given to the constructor.
     */
    public dagger.internal.Factory activityHolder;
    public InstructionsStateFactoryProvider thankYouFactory;

    public final TestEngineActivity activity;

    // ==> Constructors ============================================================================
    // The names under which the fragment injectors read the members below.
    public TestEngineActivitySubcomponent testEngineActivitySubcomponent;
    /**
     * Both point at sessionModule and, like the self alias above, are set at the end of the
     * constructor.
     */
    public Markers markers;
    public Markers dataSource;


    public TestEngineActivitySubcomponent(AppComponent appComponent,
                                          Markers sessionModule,
                                          final Markers.Marker marker,
                                          final TestEngineActivity inputActivity) {
        this.self = this;
        this.appComponent = appComponent;
        this.sessionModule = sessionModule;
        this.activity = inputActivity;
        // Each provider receives this graph while construction is still under way.
        this.syllabusFactory = new app.injection.TestEngineViewModelProvider(this);
        this.sytarelStartFactory = new TestEngineProvider(this);
        this.sytarelInstructionFactory = new SytarelInstructionFactoryProvider(this);
        this.examSubmitFactory = new InstructionsFactoryProvider(this);
        this.instructionsFactory = new InstructionsStateProvider(this);
        this.testEngineFragmentFactory = new SytarelStateFactoryProvider(this);
        this.testQuestionsFactory = new SytarelResultsProvider(this);
        this.pridaDexFactory = new PridaDexFactoryProvider(this);
        this.thankYouFactory = new InstructionsStateFactoryProvider(this);
        // Must come before the PaperViewModelProvider below, which takes activityHolder as an
        // argument.
        this.activityHolder = InstanceFactory.create(inputActivity);
        // One TestEngineViewModel per activity store, built from the activity's intent extras.
        this.viewModelHolder = new PaperViewModelProvider(marker,
                appComponent.examRepositoryProvider, activityHolder);
        // Aliases come last, so they are null for anything that reads them during construction.
        testEngineActivitySubcomponent = this;
        markers = sessionModule;
        dataSource = sessionModule;
    }

    // ==> AndroidInjector =========================================================================

    @Override
    public final void inject(Object arg0) {
        // Objects of any other type fail here with ClassCastException.
        TestEngineActivity instance = (TestEngineActivity) arg0;
        // The activity's fragments resolve their injectors through this newly built map.
        instance.androidInjector = buildInjector();
        // provideViewModel receives the session markers, a factory whose only entry maps
        // TestEngineViewModel to viewModelHolder, and the activity held by this graph.
        instance.viewModel =
                app.common.TestEngineViewModelProvider.provideViewModel(
                        sessionModule, ViewModelFactoryProvider.provideFactory(
                                appComponent.dataModule, ImmutableMap.of(TestEngineViewModel.class,
                                        viewModelHolder)), activity);
        instance.analyticsTracker = (AppAnalyticsTracker) appComponent.analyticsTrackerProvider.get();
        instance.firebaseAnalytics = appComponent.firebaseAnalyticsProvider.get();
        // Fixed screen-name strings, the same two values written onto MainActivity.
        instance.multipleLoginScreenName = "com.allaro.education.multilogin";
        instance.loginScreenName = "com.allaro.education.login";
        instance.testEngineAnalytics = appComponent.testEngineAnalytics.get();
    }

    /**
     * Each accessor returns a new injector built from scratch.
     */
    public final DispatchingAndroidInjector<Object> dispatchingInjector() {
        return buildInjector();
    }

    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return buildInjector();
    }
}
