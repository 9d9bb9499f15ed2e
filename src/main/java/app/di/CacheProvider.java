/*
 * Provides an OkHttp disk cache, several DataManager-backed view models and the TestEngineUtils
 * belonging to a test-engine view model, all chosen by id. The target field and the single
 * provider change meaning with the id: NetworkModule with a Context for 0, DataManager for 1 to 5,
 * and Markers with a TestEngineViewModel for the rest. The create() helper always uses id 6, which
 * falls to the default branch.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.allaro.datamanager.DataManager;

import java.io.File;

import app.common.Markers;
import app.common.TestEngineViewModelProvider;
import app.dashboard.StudentDashboardPresenter;
import app.lorsator.LorsaTorSharedViewModel;
import app.multilogin.MultipleLoginViewModel;
import app.test.TestEngineUtils;
import profile.ProfileViewModel;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import javax.inject.Provider;
import dagger.internal.Factory;
import testengine.ui.viewmodel.TestEngineViewModel;

public final class CacheProvider implements Factory {

    public final int id;

    /**
     * NetworkModule for id 0, ProvidersModule for 3 and Markers for the default branch; ids 1, 2,
     * 4 and 5 never read it.
     */
    public final Object target;

    public final Provider provider;

    public CacheProvider(Object obj, Provider provider, int i) {
        this.id = i;
        this.target = obj;
        this.provider = provider;
    }

    /**
     * The id 6 matches no numbered case in get(), so this instance always takes the default branch
     * and returns the view model's TestEngineUtils.
     */
    public static CacheProvider create(Markers markers, TestEngineViewModelProvider provider) {
        return new CacheProvider(markers, provider, 6);
    }

    /**
     * Only ids 1 to 5 reach here; each call constructs a new view model around the provided
     * DataManager.
     */
    public final ViewModel createViewModel() {
        switch (this.id) {
            case 1:
                return new MultipleLoginViewModel((DataManager) this.provider.get());
            case 2:
                return new ProfileViewModel((DataManager) this.provider.get());
            case 3:
                // Only this case uses the target, and only to null-check it.
                ProvidersModule providersModule = (ProvidersModule) this.target;
                DataManager dataManager = (DataManager) this.provider.get();
                providersModule.getClass();
                Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                return new LorsaTorSharedViewModel(dataManager);
            case 4:
                return new StudentDashboardPresenter((DataManager) this.provider.get());
            default:
                return new ProfileViewModel((DataManager) this.provider.get());
        }
    }

    @Override
    public final Object get() {
        // Ids 1 to 5 build view models through createViewModel, which switches on id again: 1
        // MultipleLoginViewModel, 2 and 5 ProfileViewModel, 3 LorsaTorSharedViewModel, 4
        // StudentDashboardPresenter.
        switch (this.id) {
            case 0:
                NetworkModule networkModule = (NetworkModule) this.target;
                Context context = (Context) this.provider.get();
                networkModule.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // The directory sits under the app cache dir, so the system may clear it. Creating
                // it before handing it to Cache keeps the disk cache from starting with a missing
                // path.
                File file = new File(context.getCacheDir(), "apiCache");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // 200 MiB
                return new Cache(file, 209715200);
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            case 5:
                return createViewModel();
            default:
                // This branch returns an existing object rather than building one. The
                // TestEngineUtils is whatever the provided view model already holds, so every
                // consumer shares that view model's instance.
                Markers markers = (Markers) this.target;
                TestEngineViewModel testEngineViewModel = (TestEngineViewModel) this.provider.get();
                markers.getClass();
                Intrinsics.checkNotNullParameter(testEngineViewModel, "viewModel");
                TestEngineUtils testEngineUtils = testEngineViewModel.testEngineUtils;
                // Throws NullPointerException if the view model's field is null, so consumers
                // never receive null.
                dagger.internal.Preconditions.checkNotNullFromProvides(testEngineUtils);
                return testEngineUtils;
        }
    }

}
