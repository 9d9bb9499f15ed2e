package app.di;

import analytics.AppAnalyticsTracker;
import og.Provider;
import api.response.Factory;
import sj.e0_2;
import testengine.analytics.TestEngineAnalytics;

/**
 * For id 0, module must be a bh.f_2. For any other id, module must be a Provider of
 * AppAnalyticsTracker, or the cast throws ClassCastException.
 */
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
                ((bh.f_2) this.module).getClass();
                return new e0_2<>(new AmplitudeApiKeyLambda(null));
            default:
                return new TestEngineAnalytics((AppAnalyticsTracker) ((Provider) this.module).get());
        }
    }

}
