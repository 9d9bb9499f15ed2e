/*
 * Injects a test result fragment with its view model, child injector and two result adapters. The
 * constructor captures a lazy provider that builds TestResultViewModel from the DataManager and
 * the fragment's navigation arguments. inject() combines that provider with the main activity's
 * three shared providers and obtains the model from the fragment's ViewModelStore. It then creates
 * both adapters.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import app.testresult.TestResultFragmentArgs;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.test_result.TestResultFragment;
import analytics.AppAnalyticsTracker;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.testresult.TestResultViewModel;
import ui.result.adapters.SubjectEvalutionAdapter;
import ui.result.adapters.SubjectWiseSummaryAdapter;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import app.di.ViewModelModule;
import dagger.android.AndroidInjector;

public final class TestResultComponentImpl implements AndroidInjector {
  public final TestResultFragment target;

  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public final ViewModelModule viewModelModule;

  public javax.inject.Provider<TestResultViewModel> viewModelFactory;

  public TestResultComponentImpl(AppComponent appComponent, MainActivitySubcomponent activityComponent,
      ViewModelModule viewModelModule, TestResultFragment target) {
    this.appComponent = appComponent;

    this.activityComponent = activityComponent;

    this.viewModelModule = viewModelModule;

    this.target = target;

    dagger.internal.Factory targetFactory = InstanceFactory.create(target);

    Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    // requireArguments() is called only when a new model is made and throws if the fragment has no
    // arguments; when target's store already holds a model, the arguments are not read again.
    viewModelFactory = () -> new TestResultViewModel(dataManagerProvider.get(), TestResultFragmentArgs.fromBundle(target.requireArguments()));
  }

  @Override
  public final void inject(Object builder_) {
    TestResultFragment instance =
        (TestResultFragment) builder_;

    // Four distinct keys, three of them from the activity component; ImmutableMap.of throws on a
    // repeated class.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, activityComponent.loginViewModelProvider, LorsaTorSharedViewModel.class, activityComponent.dataViewModelProvider, ScheduledExamsSharedViewModel.class, activityComponent.profileViewModelProvider, TestResultViewModel.class, viewModelFactory));
    // Null check on the module
    viewModelModule.getClass();
    Preconditions.checkNotNull(target, "target");
    TestResultViewModel viewModel = new ViewModelProvider(target, factory).get(TestResultViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = activityComponent.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    viewModelModule.getClass();
    // The adapters are not kept in any ViewModelStore, so every inject, including one after the
    // fragment is recreated, gives the fragment new adapter instances.
    instance.adapter = new SubjectWiseSummaryAdapter();
    viewModelModule.getClass();
    instance.adapterSubjectEvaluation = new SubjectEvalutionAdapter();
  }
}
