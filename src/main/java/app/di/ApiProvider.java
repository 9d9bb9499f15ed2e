/*
 * Serves several unrelated bindings from one factory class, chosen by the id given at
 * construction. Id 0 builds the Retrofit ApiService. Ids 1 to 4 and any other id build view models
 * through createViewModel, which switches on the same id again. The three providers and the module
 * are untyped, and their real types depend on the id, so each branch casts them to what it
 * expects. Every get() call creates a new object; nothing is cached here.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.allaro.datamanager.DataManager;
import com.allaro.datamanager.api.ApiService;
import com.allaro.datamanager.flavor.BuildFlavor;
import com.allaro.education.ui.authentication.sign_up.additional_details.AdditionalDetailsMainFragment;
import com.allaro.education.ui.authentication.sign_up.additional_details.create_password.CreatePasswordFragment;
import com.solralor.testengine.models.Paper;
import com.solralor.testengine.ui.pridadex.PridaDexFragment;
import com.solralor.testengine.ui.thankyou.TestEngineThankYouFragment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import api.response.ApiCallAdapter;
import app.exams.viewmodel.ExamsViewModel;
import app.lorsator.LorsaTorSharedViewModel;
import app.scheduled.continuations.ScheduledExamsSharedViewModel;
import app.test.TestEngineUtils;
import com.solralor.testengine.ui.pridadex.viewmodel.PridaDexFragmentViewModel;
import app.testengine.thankyou.ThankYouArgs;
import app.testengine.thankyou2.ThankYouViewModel;
import kotlin.jvm.internal.Intrinsics;
import calladapter.CallAdapterFactory;
import okhttp3.OkHttpClient;
import createpassword.CreatePasswordFragmentArgs;
import createpassword.CreatePasswordViewModel;
import exam.ExamRepository;
import pridadex.PridaDexFragmentArgs;
import com.google.gson.Gson;
import javax.inject.Provider;
import dagger.internal.Factory;
import signup.additionaldetails.AdditionalDetailsMainViewModel;
import testengine.analytics.TestEngineAnalytics;
import testquestions.TestQuestionsViewModel;

public final class ApiProvider implements Factory {

    /**
     * Selects the binding: 0 ApiService, 1 CreatePasswordViewModel, 2 ExamsViewModel, 3
     * PridaDexFragmentViewModel, 4 TestQuestionsViewModel, anything else ThankYouViewModel.
     */
    public final int id;

    /**
     * An ApiModule for id 0, a ViewModelModule for ids 1 to 4 and a NetworkModule otherwise; each
     * branch only null-checks it through getClass().
     */
    public final Object module;

    /**
     * Holds Gson for id 0, DataManager for ids 1 and 2, and ExamRepository for the rest.
     */
    public final Provider dataManagerProvider;

    /**
     * Despite its name, it holds an OkHttpClient for id 0, the parent
     * AdditionalDetailsMainViewModel for 1, ScheduledExamsSharedViewModel for 2, the PridaDex
     * fragment for 3, TestEngineUtils for 4 and the thank-you fragment otherwise.
     */
    public final Provider fragmentProvider;

    /**
     * Holds BuildFlavor for id 0, the CreatePasswordFragment for 1, LorsaTorSharedViewModel for 2,
     * TestEngineUtils for 3, TestEngineAnalytics for 4 and TestEngineUtils otherwise.
     */
    public final Provider extraProvider;

    /**
     * The id comes last, and it decides how every provider passed before it is cast. Pairing
     * providers with the wrong id fails only at get() with a ClassCastException.
     */
    public ApiProvider(Object obj, Provider provider, Provider provider2, Provider provider3, int i) {
        this.id = i;
        this.module = obj;
        this.dataManagerProvider = provider;
        this.fragmentProvider = provider2;
        this.extraProvider = provider3;
    }

    /**
     * Only reached from get() for ids other than 0; an id of 0 here would fall to the default
     * branch and fail casting the module to NetworkModule.
     */
    public final ViewModel createViewModel() {
        switch (this.id) {
            case 1:
                ViewModelModule viewModelModule = (ViewModelModule) this.module;
                DataManager dataManager = (DataManager) this.dataManagerProvider.get();
                // For this id the fragment comes from extraProvider, while fragmentProvider holds
                // the parent view model.
                CreatePasswordFragment createPasswordFragment = (CreatePasswordFragment) this.extraProvider.get();
                viewModelModule.getClass();
                Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                Intrinsics.checkNotNullParameter(createPasswordFragment, "target");
                // As a sign-up page (child of AdditionalDetailsMainFragment) it has no nav arguments
                // and reports to the parent's view model; as the reset-password destination it reads
                // its nav arguments and has no parent view model.
                if (createPasswordFragment.getParentFragment() instanceof AdditionalDetailsMainFragment) {
                    // fragmentProvider is called only on this branch, so the parent view model is
                    // never requested when the fragment stands alone.
                    return new CreatePasswordViewModel(new CreatePasswordFragmentArgs(), (AdditionalDetailsMainViewModel) this.fragmentProvider.get(), dataManager);
                }
                // requireArguments() throws IllegalStateException if the fragment has no arguments
                // bundle, so this path needs the reset-password navigation to have supplied them.
                CreatePasswordFragmentArgs createPasswordFragmentArgs = CreatePasswordFragmentArgs.fromBundle(createPasswordFragment.requireArguments());
                return new CreatePasswordViewModel(createPasswordFragmentArgs, null, dataManager);
            case 2:
                ViewModelModule viewModelModule2 = (ViewModelModule) this.module;
                DataManager dataManager2 = (DataManager) this.dataManagerProvider.get();
                ScheduledExamsSharedViewModel scheduledExamsSharedViewModel = (ScheduledExamsSharedViewModel) this.fragmentProvider.get();
                LorsaTorSharedViewModel lorsaTorSharedViewModel = (LorsaTorSharedViewModel) this.extraProvider.get();
                viewModelModule2.getClass();
                Intrinsics.checkNotNullParameter(dataManager2, "dataManager");
                Intrinsics.checkNotNullParameter(scheduledExamsSharedViewModel, "scheduledExamsSharedViewModel");
                Intrinsics.checkNotNullParameter(lorsaTorSharedViewModel, "lorsaTorSharedViewModel");
                // The same shared view model instances the provider returns are passed in, so
                // state is shared with whatever else received them.
                return new ExamsViewModel(dataManager2, scheduledExamsSharedViewModel, lorsaTorSharedViewModel);
            case 3:
                ViewModelModule viewModelModule3 = (ViewModelModule) this.module;
                ExamRepository dataManager3 = (ExamRepository) this.dataManagerProvider.get();
                PridaDexFragment pridaDexFragment = (PridaDexFragment) this.fragmentProvider.get();
                TestEngineUtils testEngineUtils = (TestEngineUtils) this.extraProvider.get();
                viewModelModule3.getClass();
                Intrinsics.checkNotNullParameter(dataManager3, "dataManager");
                Intrinsics.checkNotNullParameter(pridaDexFragment, "fragment");
                Intrinsics.checkNotNullParameter(testEngineUtils, "testEngineUtils");
                // Only the auto-submit flag is read from the fragment's arguments; the fragment
                // itself is not passed to the view model.
                return new PridaDexFragmentViewModel(dataManager3, PridaDexFragmentArgs.fromBundle(pridaDexFragment.requireArguments()).isAutoSubmit(), testEngineUtils);
            case 4:
                ViewModelModule viewModelModule4 = (ViewModelModule) this.module;
                ExamRepository dataManager4 = (ExamRepository) this.dataManagerProvider.get();
                TestEngineUtils testEngineUtils2 = (TestEngineUtils) this.fragmentProvider.get();
                TestEngineAnalytics testEngineAnalytics = (TestEngineAnalytics) this.extraProvider.get();
                viewModelModule4.getClass();
                Intrinsics.checkNotNullParameter(dataManager4, "dataManager");
                Intrinsics.checkNotNullParameter(testEngineUtils2, "testEngineUtils");
                Intrinsics.checkNotNullParameter(testEngineAnalytics, "testEngineAnalytics");
                return new TestQuestionsViewModel(dataManager4, testEngineUtils2, testEngineAnalytics);
            default:
                NetworkModule networkModule = (NetworkModule) this.module;
                ExamRepository examRepository = (ExamRepository) this.dataManagerProvider.get();
                TestEngineThankYouFragment testEngineThankYouFragment = (TestEngineThankYouFragment) this.fragmentProvider.get();
                TestEngineUtils testEngineUtils3 = (TestEngineUtils) this.extraProvider.get();
                networkModule.getClass();
                Intrinsics.checkNotNullParameter(examRepository, "dataManager");
                Intrinsics.checkNotNullParameter(testEngineThankYouFragment, "target");
                Intrinsics.checkNotNullParameter(testEngineUtils3, "testEngineUtils");
                // The current paper and the next paper both come from the fragment's navigation
                // arguments and are passed to the view model as they are.
                ThankYouArgs thankYouArgs = ThankYouArgs.fromBundle(testEngineThankYouFragment.requireArguments());
                return new ThankYouViewModel(examRepository, thankYouArgs.getPaper(), thankYouArgs.getNextPaper(), testEngineUtils3);
        }
    }

    /**
     * Id 0 builds the API service inline; every other id, including ids above 4, is delegated to
     * createViewModel.
     */
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                ApiModule apiModule = (ApiModule) this.module;
                Gson gson = (Gson) this.dataManagerProvider.get();
                OkHttpClient okHttpClient = (OkHttpClient) this.fragmentProvider.get();
                BuildFlavor buildFlavor = (BuildFlavor) this.extraProvider.get();
                apiModule.getClass();
                Intrinsics.checkNotNullParameter(gson, "gson");
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(buildFlavor, "buildFlavor");

                // The base URL depends on the build flavor. Retrofit's baseUrl() throws
                // IllegalArgumentException if the URL does not end in '/'.
                String baseUrl = buildFlavor.getBaseUrl();

                // Call adapter factories are tried in the order added, and the first that accepts
                // a method's return type wins, so ApiCallAdapter.Factory takes precedence over
                // CallAdapterFactory. Each get() builds a new Retrofit and a new service proxy on
                // the shared OkHttpClient.
                Object create = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(new ApiCallAdapter.Factory())
                        .addCallAdapterFactory(new CallAdapterFactory())
                        .client(okHttpClient)
                        .build()
                        .create(ApiService.class);
                Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ApiService::class.java)");
                return (ApiService) create;
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            default:
                return createViewModel();
        }
    }

}
