/*
 * Injects one ExamSubmitFragment with an ExamSubmitViewModel from the fragment's ViewModelStore
 * and with the test-engine activity subcomponent's dispatching injector. The constructor builds a
 * two-entry provider map in which ExamSubmitViewModel is a DelegateFactory placeholder, because
 * its own provider needs a TestEngineUtils derived from a factory over that same map; setDelegate
 * at the end closes this cycle. TestEngineViewModel comes from the activity subcomponent, so that
 * provider is shared across the activity's fragments, while inject() builds its own factory over
 * the same two providers.
 */
package app.injection;

import app.testengine.examsubmit.ExamSubmitArgs;

import app.test.TestEngineUtils;

import exam.ExamRepository;

import app.common.TestEngineViewModelProvider;

import app.di.CacheProvider;

import app.di.AppProvider;

import analytics.AppAnalyticsTracker;

import androidx.lifecycle.ViewModelProvider;


import com.solralor.testengine.ui.exam_submit.ExamSubmitFragment;

import dagger.android.AndroidInjector;
import dagger.internal.DelegateFactory;

import app.testengine.examsubmit.ExamSubmitViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.common.Markers;
import app.di.ProvidersModule;
import testengine.ui.viewmodel.TestEngineViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

public final class ExamSubmitSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;
    public final TestEngineActivitySubcomponent testEngineActivitySubcomponent;
    public final ProvidersModule providersModule;
    public final ExamSubmitFragment fragment;
    public dagger.internal.Factory fragmentInstance;
    /**
     * Must sit in the map before the factory that its own provider depends on is built.
     */
    public DelegateFactory examSubmitViewModelProvider;

    public ExamSubmitSubcomponent(AppComponent appComponent, TestEngineActivitySubcomponent testEngineActivitySubcomponent, ProvidersModule providersModule, ExamSubmitFragment fragment) {
        this.appComponent = appComponent;
        this.testEngineActivitySubcomponent = testEngineActivitySubcomponent;
        this.providersModule = providersModule;
        this.fragment = fragment;
        this.fragmentInstance = dagger.internal.InstanceFactory.create(fragment);
        this.examSubmitViewModelProvider = new DelegateFactory<>();
        dagger.internal.MapProviderFactory.Builder mapBuilder = dagger.internal.MapProviderFactory.builder(2);
        mapBuilder.put(TestEngineViewModel.class, testEngineActivitySubcomponent.viewModelHolder);
        mapBuilder.put(ExamSubmitViewModel.class, this.examSubmitViewModelProvider);
        dagger.internal.MapProviderFactory viewModelProviders = mapBuilder.build();
        ProvidersModule viewModelProvidersModule = appComponent.viewModelProvidersModule;
        // Map-backed factory that feeds the view-model provider below, which in turn feeds
        // ExamSubmitViewModel.
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(viewModelProvidersModule, viewModelProviders);
        Markers markers = testEngineActivitySubcomponent.markers;
        dagger.internal.Factory activityInstance = testEngineActivitySubcomponent.activityHolder;
        // Its result is cast to TestEngineUtils when the view model is built.
        CacheProvider viewModelStoreProvider = CacheProvider.create(markers, new TestEngineViewModelProvider(markers, viewModelFactoryProvider, activityInstance));
        DelegateFactory delegateFactory = this.examSubmitViewModelProvider;
        AppProvider examRepositoryProvider = appComponent.examRepositoryProvider;
        dagger.internal.Factory fragmentInstance = this.fragmentInstance;
        DelegateFactory analyticsTrackerProvider = appComponent.analyticsTrackerProvider;
        // Uncached: each get() builds a new ExamSubmitViewModel and reads the paper from the
        // fragment's arguments, so they must be set before the first request; requireArguments()
        // throws IllegalStateException when they are absent.
        DelegateFactory.setDelegate(delegateFactory, () -> new ExamSubmitViewModel((ExamRepository) examRepositoryProvider.get(), ExamSubmitArgs.fromBundle(fragment.requireArguments()).getPaper(), (AppAnalyticsTracker) analyticsTrackerProvider.get(), (TestEngineUtils) viewModelStoreProvider.get()));
    }

    /**
     * The argument receives the fields, but the view model is looked up in this.fragment's store,
     * so it should be the fragment this subcomponent was created for.
     */
    @Override
    public final void inject(Object instance) {
        ExamSubmitFragment examSubmitFragment = (ExamSubmitFragment) instance;
        ProvidersModule providersModule = this.providersModule;
        ExamSubmitFragment target = this.fragment;
        AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(this.appComponent.viewModelProvidersModule, com.google.common.collect.ImmutableMap.of(TestEngineViewModel.class, testEngineActivitySubcomponent.viewModelHolder, ExamSubmitViewModel.class, this.examSubmitViewModelProvider));
        providersModule.getClass();
        Intrinsics.checkNotNullParameter(target, "target");
        // The store returns its existing instance when present, so the delegate runs only on the
        // first request for that store, for example once across a configuration change.
        ExamSubmitViewModel viewModel = new ViewModelProvider(target, factory).get(ExamSubmitViewModel.class);
        // Throws NullPointerException if the factory produced null.
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        examSubmitFragment.viewModel = viewModel;
        examSubmitFragment.androidInjector = testEngineActivitySubcomponent.dispatchingAndroidInjector();
        AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.analyticsTrackerProvider.get();
    }
}
