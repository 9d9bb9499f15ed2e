package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.test_result.TestResultFragment;
import analytics.AppAnalyticsTracker;
import imageloader.ImageBindingAdapters;
import app.checks.NullChecks;
import app.collect.MapFactories;
import app.dataproviders.DataViewModelProvider;
import app.factories.InstanceHolder;
import app.provision.ValueProvider;
import app.testresult.TestResultViewModel;
import ui.result.adapters.SubjectEvalutionAdapter;
import ui.result.adapters.SubjectWiseSummaryAdapter;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.viewmodels.ViewModelModule;
import dagger.android.AndroidInjector;

/**
 * Injector for one TestResultFragment. Besides the view model, it sets two adapters on the
 * fragment.
 */
public final class TestResultComponentImpl implements AndroidInjector {
  public final TestResultFragment target;

  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public final ViewModelModule viewModelModule;

  public DataViewModelProvider viewModelFactory;

  public TestResultComponentImpl(AppComponent appComponent, MainActivitySubcomponent activityComponent,
      ViewModelModule viewModelModule, TestResultFragment target) {
    this.appComponent = appComponent;

    this.activityComponent = activityComponent;

    this.viewModelModule = viewModelModule;

    this.target = target;

    // The provider receives the fragment through this holder along with the data manager.
    InstanceHolder targetFactory = InstanceHolder.of(target);

    ValueProvider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    viewModelFactory = new DataViewModelProvider(viewModelModule, dataManagerProvider, targetFactory, 7);
  }

  @Override
  public final void inject(Object builder_) {
    TestResultFragment instance =
        (TestResultFragment) builder_;

    // Adds this screen's provider, keyed by TestResultViewModel.class, to the activity's three
    // shared providers.
    ViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.dataModule, MapFactories.mapWithShared(activityComponent.loginViewModelProvider, activityComponent.dataViewModelProvider, activityComponent.profileViewModelProvider, TestResultViewModel.class, viewModelFactory));
    // Null check on the module
    viewModelModule.getClass();
    NullChecks.checkNotNull(target, "target");
    // Stored in the constructor's fragment. Re-injecting returns the same view model.
    TestResultViewModel viewModel = new ViewModelProvider(target, factory).get(TestResultViewModel.class);
    ImageBindingAdapters.checkProvided(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = activityComponent.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    viewModelModule.getClass();
    // Both adapters are created anew on each inject, so a second injection replaces the ones the
    // fragment already held.
    instance.chapterAdapter = new SubjectWiseSummaryAdapter();
    viewModelModule.getClass();
    instance.subjectEvaluationAdapter = new SubjectEvalutionAdapter();
  }
}
