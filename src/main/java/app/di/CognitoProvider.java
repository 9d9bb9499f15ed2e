/*
 * Builds AWS Cognito caching credentials for id 0 and, for the other ids, test-engine view models
 * that share an ExamRepository, TestEngineUtils and TestEngineViewModel. The three provider fields
 * are named for the credentials case. For view model ids they hold, in order, the repository, the
 * utils and the parent TestEngineViewModel.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import app.test.TestEngineUtils;
import kotlin.jvm.internal.Intrinsics;
import exam.ExamRepository;
import sytarel.SytarelStartViewModel;
import testengine.viewmodel.TestEngineFragmentViewModel;
import javax.inject.Provider;
import dagger.internal.Factory;
import testengine.ui.viewmodel.TestEngineViewModel;

public final class CognitoProvider implements Factory {

    /**
     * 0 credentials, 1 SytarelStartViewModel, anything else TestEngineFragmentViewModel.
     */
    public final int id;

    /**
     * An AwsModule for id 0; the view model ids never read it.
     */
    public final Object module;

    public final Provider contextProvider;

    public final Provider poolIdProvider;

    public final Provider regionsProvider;

    public CognitoProvider(Object obj, Provider provider, Provider provider2, Provider provider3, int i) {
        this.id = i;
        this.module = obj;
        this.contextProvider = provider;
        this.poolIdProvider = provider2;
        this.regionsProvider = provider3;
    }

    /**
     * Both view models take the same three dependencies in the same order, so the two branches
     * differ only in the class created.
     */
    public final ViewModel createViewModel() {
        switch (this.id) {
            case 1:
                return new SytarelStartViewModel((ExamRepository) this.contextProvider.get(), (TestEngineUtils) this.poolIdProvider.get(), (TestEngineViewModel) this.regionsProvider.get());
            default:
                return new TestEngineFragmentViewModel((ExamRepository) this.contextProvider.get(), (TestEngineUtils) this.poolIdProvider.get(), (TestEngineViewModel) this.regionsProvider.get());
        }
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                AwsModule module = (AwsModule) this.module;
                Context context = (Context) this.contextProvider.get();
                String poolId = (String) this.poolIdProvider.get();
                Regions regions = (Regions) this.regionsProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(poolId, "poolId");
                Intrinsics.checkNotNullParameter(regions, "regions");
                // Each get() creates a new credentials provider from the context, pool id and
                // region.
                return new CognitoCachingCredentialsProvider(context, poolId, regions);
            case 1:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}
