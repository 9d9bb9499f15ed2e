/*
 * Builds the app's analytics tracker. get() pulls each dependency from its provider and
 * null-checks it. It then creates a Pinpoint manager from the cached Cognito credentials and the
 * AWS configuration loaded for the application context. Finally it fills a TrackerConfig with the
 * Firebase instance, that manager, the common attributes, the key flow and the device identity,
 * and wraps it in a new AppAnalyticsTracker. Nothing is kept between calls, so each get() builds a
 * fresh Pinpoint manager and tracker.
 */
package app.di;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import kotlinx.coroutines.flow.Flow;

import analytics.AppAnalyticsTracker;
import app.user.profile.DeviceIdentity;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AnalyticsProvider implements Factory {

    /**
     * Only null-checked through getClass() in get(); none of its methods are called.
     */
    public final AwsModule module;

    public final Provider<Context> contextProvider;

    public final Provider<CognitoCachingCredentialsProvider> credentialsProvider;

    /**
     * Supplies the device identity that becomes the tracker config's device info.
     */
    public final Provider<DeviceIdentity> analyticsDataProvider;

    public final Provider<FirebaseAnalytics> firebaseProvider;

    public final Provider<Map<String, String>> fieldsProvider;

    /**
     * A flow of key strings that is handed to the tracker config as its logger flow; nothing here
     * collects it.
     */
    public final Provider<Flow<String>> apiKeyProvider;

    /**
     * Providers arrive by position: context, credentials, device identity, Firebase analytics,
     * common attribute map, key flow. They are raw types, so a wrong order compiles and fails only
     * in get() with a ClassCastException.
     */
    public AnalyticsProvider(AwsModule module, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.module = module;
        this.contextProvider = provider;
        this.credentialsProvider = provider2;
        this.analyticsDataProvider = provider3;
        this.firebaseProvider = provider4;
        this.fieldsProvider = provider5;
        this.apiKeyProvider = provider6;
    }

    @Override
    public final Object get() {
        // All six providers are resolved before any check, so a failing provider stops the build
        // before any AWS object exists.
        AwsModule module = this.module;
        Context applicationContext = this.contextProvider.get();
        CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider = this.credentialsProvider.get();
        DeviceIdentity analyticsDataManager = this.analyticsDataProvider.get();
        FirebaseAnalytics firebaseAnalytics = this.firebaseProvider.get();
        Map<String, String> appLevelEventFields = this.fieldsProvider.get();
        Flow<String> amplitudeApiKey = this.apiKeyProvider.get();
        module.getClass();
        // Each check throws if its value is null and names the parameter, so a missing binding
        // shows up here rather than deep inside the AWS or tracker code.
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(cognitoCachingCredentialsProvider, "cognitoCachingCredentialsProvider");
        Intrinsics.checkNotNullParameter(analyticsDataManager, "analyticsDataManager");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(appLevelEventFields, "appLevelEventFields");
        Intrinsics.checkNotNullParameter(amplitudeApiKey, "amplitudeApiKey");
        AWSConfiguration awsConfiguration = new AWSConfiguration(applicationContext);
        // The Pinpoint configuration needs both the credentials and the configuration loaded for
        // this context. The manager is built first so the tracker config receives a ready
        // instance.
        PinpointConfiguration pinpointConfiguration = new PinpointConfiguration(applicationContext, cognitoCachingCredentialsProvider, awsConfiguration);
        PinpointManager pinpointManager = new PinpointManager(pinpointConfiguration);
        AppAnalyticsTracker.TrackerConfig builder = new AppAnalyticsTracker.TrackerConfig(applicationContext);
        builder.setFirebaseAnalytics(firebaseAnalytics);
        builder.setPinpointManager(pinpointManager);
        builder.setCommonAttributes(appLevelEventFields);
        builder.setLoggerFlow(amplitudeApiKey);
        builder.setDeviceInfo(analyticsDataManager);
        return new AppAnalyticsTracker(builder);
    }
}
