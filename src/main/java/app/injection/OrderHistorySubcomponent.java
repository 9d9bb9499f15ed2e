package app.injection;

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import imageloader.ImageBindingAdapters;

import com.allaro.datamanager.DataManager;
import com.allaro.education.ui.profile.order_history.OrderHistoryFragment;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import download.DownloadHelper;

import kotlin.jvm.internal.Intrinsics;

import modules.ProvidersModule;
import navigation.FragmentNavigationKt;
import notification.NotificationProvider;
import app.orderhistory2.OrderHistoryViewModel;
import app.orderhistory.OrderHistoryAdapter;
import providers.AwsModuleProvider;
import providers.ModuleInstanceProvider;
import receipts.ReceiptDownloadReference;
import viewmodelfactory.ViewModelFactory;
import app.viewmodel.ViewModelFactoryProvider;
import viewmodelproviders.ExamsSharedViewModelProvider;

import javax.inject.Provider;

/**
 * Per-fragment injector for OrderHistoryFragment. The view model gets a DownloadHelper provider
 * built from the context and AWS config providers.
 */
public final class OrderHistorySubcomponent implements AndroidInjector {

    public final AppComponent appComponent;
    public final ExamsModule examsModule;
    public final FragmentNavigationKt fragmentNavigation;
    public final OrderHistoryFragment fragment;
    public Provider<DownloadHelper> downloadHelperProvider;
    public ExamsSharedViewModelProvider orderHistoryViewModelProvider;

    public OrderHistorySubcomponent(AppComponent appComponent, ExamsModule examsModule, FragmentNavigationKt fragmentNavigation, OrderHistoryFragment fragment) {
        this.appComponent = appComponent;
        this.examsModule = examsModule;
        this.fragmentNavigation = fragmentNavigation;
        this.fragment = fragment;
        ModuleInstanceProvider contextProvider = appComponent.contextProvider;
        AwsModuleProvider awsConfigProvider = appComponent.awsConfigProvider;
        NotificationProvider notificationProvider = new NotificationProvider(contextProvider, awsConfigProvider, 1);
        Provider provider = notificationProvider;
        Object uninitialized = rf.g_2.c;
        // Wrap in a single-check provider unless it is already cached
        if (!(provider instanceof rf.g_2) && !(provider instanceof DoubleCheck)) {
            provider = new rf.g_2<>(notificationProvider);
        }
        // Stores whichever provider the check above left, wrapped or not. The view-model provider
        // below takes that same object, not notificationProvider.
        this.downloadHelperProvider = provider;
        Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        this.orderHistoryViewModelProvider = new ExamsSharedViewModelProvider(fragmentNavigation, dataManagerProvider, provider, 6);
    }

    @Override
    public final void inject(Object instance) {
        OrderHistoryFragment orderHistoryFragment = (OrderHistoryFragment) instance;
        // The first call creates the view model in the fragment's store.
        orderHistoryFragment.viewModel = orderHistoryViewModel();
        orderHistoryFragment.androidInjector = examsModule.dispatchingAndroidInjector();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.appComponent.analyticsTrackerProvider.get();
        FragmentNavigationKt fragmentNavigation = this.fragmentNavigation;
        // This second call returns the instance already stored, so the adapter and the fragment
        // share one view model.
        OrderHistoryViewModel viewModel = orderHistoryViewModel();
        fragmentNavigation.getClass();
        // The adapter's receipt reference is built from the same view model assigned to the
        // fragment.
        orderHistoryFragment.orderHistoryAdapter = new OrderHistoryAdapter(new ReceiptDownloadReference(viewModel));
    }

    /**
     * Builds a new factory on each call, but ViewModelProvider uses it only when the fragment's
     * store has no OrderHistoryViewModel yet.
     */
    public final OrderHistoryViewModel orderHistoryViewModel() {
        FragmentNavigationKt fragmentNavigation = this.fragmentNavigation;
        ProvidersModule providersModule = this.appComponent.viewModelProvidersModule;
        ExamsModule examsModule = this.examsModule;
        ViewModelFactory factory = ViewModelFactoryProvider.provide(providersModule, ia.e.c(examsModule.webViewModelProvider, examsModule.lorsaTorSharedViewModelProvider, examsModule.scheduledExamsSharedViewModelProvider, OrderHistoryViewModel.class, this.orderHistoryViewModelProvider));
        OrderHistoryFragment target = this.fragment;
        fragmentNavigation.getClass();
        // Throws if the captured fragment is null, before any store lookup.
        Intrinsics.checkNotNullParameter(target, "target");
        OrderHistoryViewModel viewModel = new ViewModelProvider(target, factory).get(OrderHistoryViewModel.class);
        ImageBindingAdapters.checkNotNull(viewModel);
        return viewModel;
    }
}
