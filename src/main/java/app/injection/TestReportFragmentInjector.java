package app.injection;

import com.allaro.datamanager.DataManager;
import com.google.common.collect.ImmutableMap;
import com.solralor.testengine.ui.test_report.fragment.TestReportFragment;

import app.viewmodel.AppViewModelFactory;
import ff.TestReportFragmentArgs;
import subject.SubjectViewModel;

/**
 * Injects the combined report (TestReportFragment, hosted by the plain TestReportActivity, so the
 * application's injector serves it): its view model, built from the activity's extras, and the
 * dispatching injector.
 */
public final class TestReportFragmentInjector implements dagger.android.AndroidInjector<Object> {
    public final AppComponent appComponent;

    public TestReportFragmentInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void inject(Object instance) {
        TestReportFragment fragment = (TestReportFragment) instance;
        javax.inject.Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        javax.inject.Provider<SubjectViewModel> viewModelProvider = () -> new SubjectViewModel(dataManagerProvider.get(),
                TestReportFragmentArgs.fromBundle(fragment.requireArguments()));
        AppViewModelFactory factory = new AppViewModelFactory((ImmutableMap) ImmutableMap.of(SubjectViewModel.class, viewModelProvider));
        fragment.viewModel = new androidx.lifecycle.ViewModelProvider(fragment, factory).get(SubjectViewModel.class);
        fragment.androidInjector = appComponent.dispatchingInjector();
    }

    /** The application injector's entry for TestReportFragment: a new injector per fragment. */
    public static final class Provider implements javax.inject.Provider<Object> {
        public final AppComponent appComponent;

        public Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            return (dagger.android.AndroidInjector.Factory<Object>) fragment -> new TestReportFragmentInjector(appComponent);
        }
    }
}
