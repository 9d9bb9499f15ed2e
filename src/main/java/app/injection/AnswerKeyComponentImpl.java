/*
 * Injects an answer key fragment with its view model and child injector. The constructor prepares
 * a provider that builds AnswerKeyViewModel from the DataManager and the fragment's navigation
 * arguments. inject() merges that provider with the three shared providers from the main activity
 * component into one factory. It then obtains the model from the fragment's ViewModelStore.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import app.ui.answerkey.AnswerKeyFragmentArgs;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.answer_key.AnswerKeyFragment;
import analytics.AppAnalyticsTracker;
import answerkey3.AnswerKeyViewModel;
import app.base2.BaseFragment;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;
import dagger.internal.InstanceFactory;
import app.di.ProvidersModule;
import javax.inject.Provider;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;

public final class AnswerKeyComponentImpl implements AndroidInjector {
  public final AnswerKeyFragment target;

  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public final ProvidersModule moduleProvider;

  /**
   * Creates the view model lazily: target.requireArguments() runs only when the factory is asked
   * for a new model, and it throws if the fragment has no arguments.
   */
  public javax.inject.Provider<AnswerKeyViewModel> viewModelFactory;

  public AnswerKeyComponentImpl(AppComponent appComponent,
      MainActivitySubcomponent activityComponent, ProvidersModule moduleProvider, AnswerKeyFragment target) {
    this.appComponent = appComponent;

    this.activityComponent = activityComponent;

    this.moduleProvider = moduleProvider;

    this.target = target;

    dagger.internal.Factory targetFactory = InstanceFactory.create(target);

    Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    viewModelFactory = () -> new AnswerKeyViewModel(dataManagerProvider.get(), AnswerKeyFragmentArgs.fromBundle(target.requireArguments()));
  }

  @Override
  public final void inject(Object builder_) {
    // The fragment is handled as a BaseFragment, whose viewModel and androidInjector fields
    // receive the results below.
    BaseFragment instance =
        (AnswerKeyFragment) builder_;

    // Three entries come from the activity component and the last is this fragment's own provider;
    // a repeated class key would make ImmutableMap.of throw.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, activityComponent.loginViewModelProvider, LorsaTorSharedViewModel.class, activityComponent.dataViewModelProvider, ScheduledExamsSharedViewModel.class, activityComponent.profileViewModelProvider, AnswerKeyViewModel.class, viewModelFactory));
    // Null check on the module
    moduleProvider.getClass();
    Preconditions.checkNotNull(target, "target");
    // Reuses the model already stored for target, so the factory runs only on the first request
    // for that store and the arguments are parsed once per store.
    AnswerKeyViewModel viewModel = new ViewModelProvider(target, factory).get(AnswerKeyViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = activityComponent.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
  }
}
