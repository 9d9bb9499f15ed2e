package app.injection;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.answer_key.AnswerKeyFragment;
import analytics.AppAnalyticsTracker;
import answerkey3.AnswerKeyViewModel;
import app.base2.BaseFragment;
import imageloader.ImageBindingAdapters;
import app.checks.NullChecks;
import app.collect.MapFactories;
import app.factories.InstanceHolder;
import app.modules.ProvidersModule;
import app.provision.ValueProvider;
import app.targetproviders.TargetViewModelProvider;
import app.viewmodel.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;

/**
 * Injector for one AnswerKeyFragment. Its view-model provider receives the fragment itself along
 * with the data manager.
 */
public final class AnswerKeyComponentImpl implements AndroidInjector {
  public final AnswerKeyFragment target;

  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public final ProvidersModule moduleProvider;

  public TargetViewModelProvider viewModelFactory;

  public AnswerKeyComponentImpl(AppComponent appComponent,
      MainActivitySubcomponent activityComponent, ProvidersModule moduleProvider, AnswerKeyFragment target) {
    this.appComponent = appComponent;

    this.activityComponent = activityComponent;

    this.moduleProvider = moduleProvider;

    this.target = target;

    // Wraps the fragment so the provider below can pass it to the view model it creates.
    InstanceHolder targetFactory = InstanceHolder.of(target);

    ValueProvider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;

    viewModelFactory = new TargetViewModelProvider(moduleProvider, dataManagerProvider, targetFactory, 1);
  }

  @Override
  public final void inject(Object builder_) {
    BaseFragment instance =
        (AnswerKeyFragment) builder_;

    // Adds this screen's provider, keyed by AnswerKeyViewModel.class, to the activity's three
    // shared providers.
    ViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.dataModule, MapFactories.mapWithShared(activityComponent.loginViewModelProvider, activityComponent.dataViewModelProvider, activityComponent.profileViewModelProvider, AnswerKeyViewModel.class, viewModelFactory));
    // Null check on the module
    moduleProvider.getClass();
    NullChecks.checkNotNull(target, "target");
    // Stored in the constructor's fragment. Re-injecting the same fragment returns the same view
    // model.
    AnswerKeyViewModel viewModel = new ViewModelProvider(target, factory).get(AnswerKeyViewModel.class);
    ImageBindingAdapters.checkProvided(viewModel);
    instance.viewModel = viewModel;
    instance.androidInjector = activityComponent.buildInjector();
    AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) appComponent.viewModelStore.get();
  }
}
