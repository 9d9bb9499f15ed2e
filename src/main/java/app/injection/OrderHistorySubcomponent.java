/*
 * Injects one OrderHistoryFragment with its OrderHistoryViewModel, the main activity
 * subcomponent's child injector and an OrderHistoryAdapter that reaches the view model through a
 * ReceiptDownloadReference. The view-model provider is a plain lambda over the root data manager.
 * orderHistoryViewModel() wraps it, together with the main activity's three shared view-model
 * providers, in a fresh factory and asks the fragment's ViewModelStore, which builds the view
 * model once and then returns the stored one.
 */
package app.injection;

import app.scheduled.continuations.ScheduledExamsSharedViewModel;

import app.lorsator.LorsaTorSharedViewModel;

import mainactivity.MainActivityViewModel;

import analytics.AppAnalyticsTracker;

import com.google.common.collect.ImmutableMap;

import androidx.lifecycle.ViewModelProvider;


import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.profile.order_history.OrderHistoryFragment;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;


import kotlin.jvm.internal.Intrinsics;

import app.di.ProvidersModule;
import app.orderhistory2.OrderHistoryViewModel;
import app.orderhistory.OrderHistoryAdapter;
import receipts.ReceiptDownloadReference;
import app.viewmodel.AppViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;

import javax.inject.Provider;

public final class OrderHistorySubcomponent implements AndroidInjector {

    public final AppComponent appComponent;
    public final MainActivitySubcomponent examsModule;
    public final ProvidersModule fragmentNavigation;
    public final OrderHistoryFragment fragment;
    public Provider<OrderHistoryViewModel> orderHistoryViewModelProvider;

    public OrderHistorySubcomponent(AppComponent appComponent, MainActivitySubcomponent examsModule, ProvidersModule fragmentNavigation, OrderHistoryFragment fragment) {
        this.appComponent = appComponent;
        this.examsModule = examsModule;
        this.fragmentNavigation = fragmentNavigation;
        this.fragment = fragment;
        Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        // Not cached: every get() makes a new OrderHistoryViewModel, and the fragment's store
        // decides which one is kept.
        this.orderHistoryViewModelProvider = () -> new OrderHistoryViewModel(dataManagerProvider.get());
    }

    @Override
    public final void inject(Object instance) {
        OrderHistoryFragment orderHistoryFragment = (OrderHistoryFragment) instance;
        // orderHistoryViewModel() is called twice in this method; the second call returns the
        // instance stored by the first, so the fragment and the adapter share one view model.
        orderHistoryFragment.viewModel = orderHistoryViewModel();
        orderHistoryFragment.androidInjector = examsModule.dispatchingAndroidInjector();
        AppAnalyticsTracker analyticsTracker = (AppAnalyticsTracker) this.appComponent.analyticsTrackerProvider.get();
        ProvidersModule fragmentNavigation = this.fragmentNavigation;
        OrderHistoryViewModel viewModel = orderHistoryViewModel();
        fragmentNavigation.getClass();
        orderHistoryFragment.orderHistoryAdapter = new OrderHistoryAdapter(new ReceiptDownloadReference(viewModel));
    }

    public final OrderHistoryViewModel orderHistoryViewModel() {
        ProvidersModule fragmentNavigation = this.fragmentNavigation;
        ProvidersModule providersModule = this.appComponent.viewModelProvidersModule;
        MainActivitySubcomponent examsModule = this.examsModule;
        AppViewModelFactory factory = ViewModelFactoryProvider.provideFactory(providersModule, ImmutableMap.of(MainActivityViewModel.class, examsModule.loginViewModelProvider, LorsaTorSharedViewModel.class, examsModule.dataViewModelProvider, ScheduledExamsSharedViewModel.class, examsModule.profileViewModelProvider, OrderHistoryViewModel.class, this.orderHistoryViewModelProvider));
        OrderHistoryFragment target = this.fragment;
        // getClass() is a null check on the module.
        fragmentNavigation.getClass();
        // Throws NullPointerException when the fragment is null.
        Intrinsics.checkNotNullParameter(target, "target");
        // The lambda runs only if the fragment's store has no OrderHistoryViewModel yet.
        OrderHistoryViewModel viewModel = new ViewModelProvider(target, factory).get(OrderHistoryViewModel.class);
        dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
