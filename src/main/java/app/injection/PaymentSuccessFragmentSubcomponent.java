/*
 * Injects a PaymentSuccessFullFragment. The constructor stores a provider that builds
 * PaymentSuccessFullViewModel from the data manager and two values read from the fragment's
 * navigation arguments. inject casts its argument and calls injectPaymentSuccessFullFragment. That
 * method builds a factory over the activity's three shared view model providers plus this one. It
 * gets the view model from the fragment's store, then sets the view model and the injector through
 * the BaseFragment type.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import app.payment.PaymentSuccessFullFragmentArgs;

import com.google.common.collect.ImmutableMap;

import androidx.lifecycle.ViewModelProvider;

import com.allaro.education.ui.exams.payment_succesfull.PaymentSuccessFullFragment;

import analytics.AppAnalyticsTracker;
import app.base2.BaseFragment;
import app.payment.PaymentSuccessFullViewModel;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import dagger.android.AndroidInjector;
import app.di.ProvidersModule;

public final class PaymentSuccessFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent sharedModule;

  public final ProvidersModule savedState;

  public final PaymentSuccessFullFragment fragment;

  public javax.inject.Provider<PaymentSuccessFullViewModel> viewModelFactory;

  public PaymentSuccessFragmentSubcomponent(
      AppComponent appComponent,
      MainActivitySubcomponent sharedModule,
      ProvidersModule savedState,
      PaymentSuccessFullFragment fragment) {
    this.appComponent = appComponent;

    this.savedState = savedState;
    this.sharedModule = sharedModule;
    this.fragment = fragment;

    dagger.internal.Factory fragmentFactory = dagger.internal.InstanceFactory.create(fragment);
    // The arguments are read only when the provider runs, not here. requireArguments throws
    // IllegalStateException if the fragment has none by then. The bundle is parsed twice, once for
    // the receipt and once for the isFromExamsScreen flag.
    viewModelFactory = () -> new PaymentSuccessFullViewModel(appComponent.dataManagerProvider.get(), PaymentSuccessFullFragmentArgs.fromBundle(fragment.requireArguments()).getPaymentReceipt(), PaymentSuccessFullFragmentArgs.fromBundle(fragment.requireArguments()).isFromExamsScreen());
  }

  @Override
  public final void inject(Object arg0) {
    injectPaymentSuccessFullFragment((PaymentSuccessFullFragment) arg0);
  }

  private PaymentSuccessFullFragment injectPaymentSuccessFullFragment(
      PaymentSuccessFullFragment instance) {
    // The viewModel and androidInjector assignments below go through the BaseFragment type.
    BaseFragment target = instance;
    // A new factory on each injection; the four class keys must differ, since ImmutableMap.of
    // throws on duplicates.
    AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(appComponent.viewModelProvidersModule, ImmutableMap.of(MainActivityViewModel.class, sharedModule.loginViewModelProvider, LorsaTorSharedViewModel.class, sharedModule.dataViewModelProvider, ScheduledExamsSharedViewModel.class, sharedModule.profileViewModelProvider, PaymentSuccessFullViewModel.class, viewModelFactory));
    // The fragment's store returns an existing PaymentSuccessFullViewModel if one was made before,
    // so the provider above runs only on the first request for that store.
    PaymentSuccessFullViewModel viewModel = new ViewModelProvider(fragment, factory).get(PaymentSuccessFullViewModel.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    target.viewModel = viewModel;
    target.androidInjector = sharedModule.buildInjector();
    // Resolved but not stored.
    AppAnalyticsTracker analytics = (AppAnalyticsTracker) appComponent.viewModelStore.get();
    return instance;
  }
}
