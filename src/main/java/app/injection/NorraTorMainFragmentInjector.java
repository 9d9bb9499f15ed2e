package app.injection;

import com.allaro.datamanager.DataManager;
import com.google.common.collect.ImmutableMap;
import com.solralor.testengine.ui.response_sheet.NorraTorMainFragment;

import app.viewmodel.AppViewModelFactory;
import norrator.NorraTorMainFragmentArgs;
import tabs.TabsViewModel;

/**
 * Injects the response sheet (NorraTorMainFragment, hosted by the plain NorraTorActivity, so the
 * application's injector serves it): its view model, built from the activity's extras, and the
 * dispatching injector.
 */
public final class NorraTorMainFragmentInjector implements dagger.android.AndroidInjector<Object> {
    public final AppComponent appComponent;

    public NorraTorMainFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        NorraTorMainFragment fragment = (NorraTorMainFragment) instance;
        javax.inject.Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        javax.inject.Provider<TabsViewModel> viewModelProvider = () -> new TabsViewModel(dataManagerProvider.get(),
                NorraTorMainFragmentArgs.fromBundle(fragment.requireArguments()));
        AppViewModelFactory factory = new AppViewModelFactory((ImmutableMap) ImmutableMap.of(TabsViewModel.class, viewModelProvider));
        fragment.viewModel = new androidx.lifecycle.ViewModelProvider(fragment, factory).get(TabsViewModel.class);
        fragment.androidInjector = appComponent.dispatchingInjector();
    }

    /** The application injector's entry for NorraTorMainFragment: a new injector per fragment. */
    public static final class Provider implements javax.inject.Provider<Object> {
        public final AppComponent appComponent;

        public Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            return (dagger.android.AndroidInjector.Factory<Object>) fragment -> new NorraTorMainFragmentInjector(appComponent);
        }
    }
}
