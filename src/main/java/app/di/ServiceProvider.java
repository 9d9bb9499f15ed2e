/*
 * Provides the key flow for id 0 and TestEngineAnalytics for any other id; the module field is an
 * AwsModule in the first case and a Provider of the tracker in the second.
 */
package app.di;

import analytics.AppAnalyticsTracker;
import javax.inject.Provider;
import dagger.internal.Factory;
import kotlinx.coroutines.flow.FlowKt;
import testengine.analytics.TestEngineAnalytics;

public final class ServiceProvider implements Factory {

    public final int id;

    public final Object module;

    public ServiceProvider(int i, Object obj) {
        this.id = i;
        this.module = obj;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                ((AwsModule) this.module).getClass();
                // The flow is cold, so its block runs again for each collector.
                return FlowKt.flow(AmplitudeApiKeyLambdaKt.getAmplitudeApiKeyLambda());
            default:
                // Each call builds new TestEngineAnalytics around whatever tracker the held
                // provider returns.
                return new TestEngineAnalytics((AppAnalyticsTracker) ((Provider) this.module).get());
        }
    }

}
