/*
 * Supplies an InstructionsFragment with its view model, a child injector and analytics, drawing on
 * both the application graph and the enclosing test-engine activity graph. The constructor wires a
 * deferred provider for InstructionsViewModel. When called, it reads the exam repository and a
 * cache-backed TestEngineUtils built over the activity's view-model map. inject then resolves the
 * view model through an AndroidX ViewModelProvider scoped to the held fragment, so a repeated
 * injection returns the stored instance. The constructor must finish first, because inject hands
 * that same deferred provider to its factory.
 */
package app.injection;

import app.test.TestEngineUtils;

import exam.ExamRepository;

import app.testengine.instructions.InstructionsViewModel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.common.Markers;
import app.common.TestEngineViewModelProvider;
import app.di.CacheProvider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.solralor.testengine.ui.instructions.InstructionsFragment;
import dagger.android.AndroidInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.MapProviderFactory;
import app.di.ProvidersModule;
import testengine.ui.viewmodel.TestEngineViewModel;

public final class InstructionsSubcomponent implements AndroidInjector {
    // ==> Fields ==================================================================================

    public final AppComponent appComponent;
    /**
     * Activity-level graph whose viewModelHolder, sessionModule, activityHolder and injector
     * builder this class reads.
     */
    public final TestEngineActivitySubcomponent testEngineComponent;

    public final InstructionsFragment fragment;
    /**
     * Provider for InstructionsViewModel that is put into the view-model map before its body
     * exists; a get before the constructor's setDelegate would throw.
     */
    public DelegateFactory delegateFactory;
    public final ProvidersModule module;

    // ==> Constructors ============================================================================

    public InstructionsSubcomponent(AppComponent appComponent,
                                    TestEngineActivitySubcomponent testEngineComponent,
                                    ProvidersModule module,
                                    InstructionsFragment fragment) {
        this.appComponent = appComponent;
        this.testEngineComponent = testEngineComponent;
        this.module = module;
        this.fragment = fragment;
        delegateFactory = new DelegateFactory<>();
        // Size 2 matches the two entries put below, which let the factory create
        // TestEngineViewModel or InstructionsViewModel by class.
        MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(2);
        mapBuilder.put(TestEngineViewModel.class, testEngineComponent.viewModelHolder);
        // The delegate goes in while still empty, which is why a DelegateFactory is used instead
        // of a plain provider.
        mapBuilder.put(InstructionsViewModel.class, delegateFactory);
        MapProviderFactory map = mapBuilder.build();
        ViewModelFactoryProvider viewModelFactoryProvider =
                new ViewModelFactoryProvider(appComponent.dataModule, map);
        Markers sessionModule = testEngineComponent.sessionModule;
        // TestEngineViewModelProvider gets the session markers, a factory over the map above and
        // the activity instance, and CacheProvider wraps it with the same markers.
        CacheProvider cacheProvider = CacheProvider.create(sessionModule,
                new TestEngineViewModelProvider(
                        sessionModule, viewModelFactoryProvider, testEngineComponent.activityHolder));
        // Set only now, once cacheProvider exists; each get builds a new InstructionsViewModel,
        // and reuse comes from the ViewModelStore in inject.
        DelegateFactory.setDelegate(
                delegateFactory,
                () -> new InstructionsViewModel((ExamRepository) appComponent.examRepositoryProvider.get(), (TestEngineUtils) cacheProvider.get()));
    }

    // ==> AndroidInjector =========================================================================

    @Override
    public final void inject(Object arg0) {
        InstructionsFragment instance = (InstructionsFragment) arg0;
        Fragment target = fragment;
        // A new factory over an equivalent two-entry map, rebuilt on every inject.
        AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(
                appComponent.dataModule, ImmutableMap
                        .of(TestEngineViewModel.class,
                                testEngineComponent.viewModelHolder,
                                InstructionsViewModel.class,
                                delegateFactory));
        InstructionsViewModel viewModel =
                new ViewModelProvider(target, factory).get(InstructionsViewModel.class);
        // Throws NullPointerException rather than assigning a null view model to the fragment.
        Preconditions.checkNotNullFromProvides(viewModel);
        instance.viewModel = viewModel;
        // The child injector is the activity's dispatching map, so fragments nested here resolve
        // through the same factories as this one.
        instance.androidInjector = testEngineComponent.buildInjector();
        appComponent.viewModelStore.get();
        instance.testEngineAnalytics = appComponent.testEngineAnalytics.get();
    }
}
