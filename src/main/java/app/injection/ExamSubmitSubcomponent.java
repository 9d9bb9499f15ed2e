package app.injection;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import imageloader.ImageBindingAdapters;

import com.solralor.testengine.ui.exam_submit.ExamSubmitFragment;

import dagger.android.AndroidInjector;
import dagger.internal.DelegateFactory;

import app.testengine.examsubmit.ExamSubmitViewModel;
import examsubmitprovider.ExamSubmitViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.common.Markers;
import markers.TestEngineSharedViewModelProvider;
import modules.ProvidersModule;
import providers.ModuleInstanceProvider;
import providers.ViewModelStoreProvider;
import testengine.ui.viewmodel.TestEngineViewModel;
import viewmodelfactory.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

/**
 * Per-fragment injector for ExamSubmitFragment, created under a TestEngineActivitySubcomponent and
 * reading its providers.
 */
public final class ExamSubmitSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;
    public final TestEngineActivitySubcomponent testEngineActivitySubcomponent;
    public final ProvidersModule providersModule;
    public final ExamSubmitFragment fragment;
    public rf.e fragmentInstance;
    public DelegateFactory examSubmitViewModelProvider;

    public ExamSubmitSubcomponent(AppComponent appComponent, TestEngineActivitySubcomponent testEngineActivitySubcomponent, ProvidersModule providersModule, ExamSubmitFragment fragment) {
        this.appComponent = appComponent;
        this.testEngineActivitySubcomponent = testEngineActivitySubcomponent;
        this.providersModule = providersModule;
        this.fragment = fragment;
        this.fragmentInstance = rf.e.a(fragment);
        // Placeholder, because the ExamSubmitViewModel provider needs a factory whose map contains
        // this provider. Calling get() before setDelegate throws.
        this.examSubmitViewModelProvider = new DelegateFactory<>();
        rf.f_2.a_2 mapBuilder = new rf.f_2.a_2<>(2);
        mapBuilder.b(TestEngineViewModel.class, testEngineActivitySubcomponent.testEngineViewModelProvider);
        mapBuilder.b(ExamSubmitViewModel.class, this.examSubmitViewModelProvider);
        rf.f_2 viewModelProviders = mapBuilder.a();
        ProvidersModule viewModelProvidersModule = appComponent.viewModelProvidersModule;
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(viewModelProvidersModule, viewModelProviders);
        Markers markers = testEngineActivitySubcomponent.markers;
        rf.e activityInstance = testEngineActivitySubcomponent.activityInstance;
        // The shared test-engine view-model provider is built from the activity instance, not from
        // this fragment.
        ViewModelStoreProvider viewModelStoreProvider = ViewModelStoreProvider.create(markers, new TestEngineSharedViewModelProvider(markers, viewModelFactoryProvider, activityInstance));
        DelegateFactory delegateFactory = this.examSubmitViewModelProvider;
        ModuleInstanceProvider examRepositoryProvider = appComponent.examRepositoryProvider;
        rf.e fragmentInstance = this.fragmentInstance;
        DelegateFactory analyticsTrackerProvider = appComponent.analyticsTrackerProvider;
        // Sets the delegate once. The examRepositoryProvider read from the app component is the
        // uncached one.
        DelegateFactory.setDelegate(delegateFactory, new ExamSubmitViewModelProvider(providersModule, examRepositoryProvider, fragmentInstance, analyticsTrackerProvider, viewModelStoreProvider));
    }

    @Override
    public final void inject(Object instance) {
        ExamSubmitFragment examSubmitFragment = (ExamSubmitFragment) instance;
        ProvidersModule providersModule = this.providersModule;
        ExamSubmitFragment target = this.fragment;
        // The factory is built again from the same two entries as the constructor's map.
        ViewModelFactory factory = ViewModelFactoryProvider.provide(this.appComponent.viewModelProvidersModule, ia.e.f(TestEngineViewModel.class, testEngineActivitySubcomponent.testEngineViewModelProvider, ExamSubmitViewModel.class, this.examSubmitViewModelProvider));
        providersModule.getClass();
        // Throws on a null captured fragment before the store lookup.
        Intrinsics.checkNotNullParameter(target, "target");
        // An ExamSubmitViewModel already in this fragment's store is returned without running the
        // factory.
        ExamSubmitViewModel viewModel = new ViewModelProvider(target, factory).get(ExamSubmitViewModel.class);
        ImageBindingAdapters.checkNotNull(viewModel);
        examSubmitFragment.viewModel = viewModel;
        // Child fragments resolve through the test-engine activity's injector.
        examSubmitFragment.androidInjector = testEngineActivitySubcomponent.dispatchingAndroidInjector();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.appComponent.analyticsTrackerProvider.get();
    }
}
