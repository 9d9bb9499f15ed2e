/*
 * Injects a SyllabusFragment with a PaperListModel and the test engine activity subcomponent's
 * dispatching injector. The constructor registers an empty delegate for PaperListModel beside the
 * parent's TestEngineViewModel provider. It then sets the delegate to build PaperListModel from an
 * ExamRepository, a TestEngineViewModel and test engine analytics. inject builds a factory over
 * the same two keys and takes PaperListModel from the host activity's store, so fragments in that
 * activity get the same model.
 */
package app.injection;

import com.solralor.testengine.ui.syllabus.SyllabusFragment;
import androidx.fragment.app.Fragment;
import testengine.ui.viewmodel.TestEngineViewModel;
import analytics.AppAnalyticsTracker;
import app.common.TestEngineViewModelProvider;
import app.common.Markers;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.base2.BaseFragment;
import app.di.AppProvider;
import app.di.NetworkModule;
import syllabus.PaperListModel;
import exam.ExamRepository;
import app.di.ProvidersModule;
import testengine.analytics.TestEngineAnalytics;

public final class SyllabusFragmentInjector implements dagger.android.AndroidInjector
{
    public final AppComponent appComponent;

    public final TestEngineActivitySubcomponent parent;

    public final NetworkModule module;

    public final SyllabusFragment fragment;

    /**
     * Filled in by setDelegate at the end of the constructor. A get before that throws.
     */
    public dagger.internal.DelegateFactory<PaperListModel> fragmentProvider;

    public SyllabusFragmentInjector(AppComponent appComponent, TestEngineActivitySubcomponent parent, NetworkModule module, SyllabusFragment fragment)
    {
        this.appComponent = appComponent;
        this.parent = parent;
        this.module = module;
        this.fragment = fragment;
        this.fragmentProvider = new dagger.internal.DelegateFactory<>();
        // Sized for exactly the two entries put below.
        dagger.internal.MapProviderFactory.Builder builder = dagger.internal.MapProviderFactory.builder(2);
        builder.put(TestEngineViewModel.class, parent.viewModelHolder);
        // The map holds the delegate object itself, so the delegate set later is reached through
        // this entry.
        builder.put(PaperListModel.class, fragmentProvider);
        dagger.internal.MapProviderFactory viewModels = builder.build();
        ProvidersModule dataModule = appComponent.dataModule;
        // This map-backed factory feeds TestEngineViewModelProvider below, whose get result is
        // cast to TestEngineViewModel for PaperListModel.
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(dataModule, viewModels);
        Markers markers = parent.markers;
        dagger.internal.Factory activityProvider = parent.activityHolder;
        // Combines the parent's markers, the factory above and the parent's activity holder.
        TestEngineViewModelProvider factory = new TestEngineViewModelProvider(markers, viewModelFactoryProvider, activityProvider);
        dagger.internal.DelegateFactory<PaperListModel> fragmentProvider2 = fragmentProvider;
        AppProvider appProvider = appComponent.appProvider;
        javax.inject.Provider<TestEngineAnalytics> analyticsProvider = appComponent.testEngineAnalyticsProvider;
        // Each get on the delegate builds a new PaperListModel with a fresh repository, view model
        // and analytics get. ViewModelProvider in inject keeps only the first one per activity
        // store.
        dagger.internal.DelegateFactory.setDelegate(fragmentProvider2, () -> new PaperListModel((ExamRepository) appProvider.get(), (TestEngineViewModel) factory.get(), analyticsProvider.get()));
    }

    @Override
    public final void inject(Object instance)
    {
        BaseFragment baseFragment = (SyllabusFragment) instance;
        NetworkModule networkModule = module;
        Fragment target = fragment;
        // Same two keys as the constructor's map, rebuilt on every inject call.
        AppViewModelFactory viewModelFactory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, com.google.common.collect.ImmutableMap.of(TestEngineViewModel.class, parent.viewModelHolder, PaperListModel.class, fragmentProvider));
        networkModule.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "target");
        // The store owner is the host activity via requireActivity(), which throws if the fragment
        // is not attached when inject runs.
        PaperListModel viewModel = new androidx.lifecycle.ViewModelProvider(target.requireActivity(), viewModelFactory).get(PaperListModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        baseFragment.viewModel = viewModel;
        // Child injection goes through the test engine activity subcomponent.
        baseFragment.androidInjector = parent.dispatchingInjector();
        AppAnalyticsTracker appAnalyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    }
}
