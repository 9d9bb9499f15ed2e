/*
 * Builds the single OkHttpClient configuration used for API calls. get() resolves the context,
 * disk cache, shared preferences helper and build flavor right away. The analytics tracker is
 * wrapped lazily, so it is created only when first used. The interceptors are added in a
 * deliberate order, and each get() returns a new client.
 */
package app.di;

import android.content.Context;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import com.allaro.datamanager.flavor.BuildFlavor;
import com.allaro.datamanager.shared_pref.SharedPreferenceHelper;

import java.util.concurrent.TimeUnit;

import analytics.AppAnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import interceptor.RequestInterceptor;
import dagger.Lazy;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class HttpClientProvider implements Factory {

    /**
     * Only null-checked through getClass(); no method of it runs.
     */
    public final HttpModule fragment;

    public final Provider<Context> contextProvider;

    public final Provider<Cache> cacheProvider;

    public final Provider<SharedPreferenceHelper> helperProvider;

    public final Provider<BuildFlavor> flavorProvider;

    public final Provider<AppAnalyticsTracker> analyticsProvider;

    public HttpClientProvider(HttpModule fragment, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider providerSource) {
        this.fragment = fragment;
        this.contextProvider = provider;
        this.cacheProvider = provider2;
        this.helperProvider = provider3;
        this.flavorProvider = provider4;
        this.analyticsProvider = providerSource;
    }

    @Override
    public final Object get() {
        HttpModule fragment = this.fragment;
        Context context = this.contextProvider.get();
        Cache cache = this.cacheProvider.get();
        SharedPreferenceHelper sharedPreferenceHelper = this.helperProvider.get();
        BuildFlavor buildFlavor = this.flavorProvider.get();
        // DoubleCheck.lazy creates the tracker on its first get() and then returns that same
        // instance, so building the client never forces the analytics stack into existence.
        Lazy<AppAnalyticsTracker> lazy = DoubleCheck.lazy(this.analyticsProvider);
        fragment.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cache, "apiCache");
        Intrinsics.checkNotNullParameter(sharedPreferenceHelper, "sharedPreferenceHelper");
        Intrinsics.checkNotNullParameter(buildFlavor, "buildFlavor");
        Intrinsics.checkNotNullParameter(lazy, "analyticsTrackerLazy");

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect attempts give up after 40 seconds; reads and writes each allow 120 seconds of
        // inactivity.
        builder.connectTimeout(40L, unit);
        builder.readTimeout(120L, unit);
        builder.writeTimeout(120L, unit);
        // Application interceptors run in the order added no matter where cache() is called:
        // exception handling first, then the offline cache rule, request decoration and response
        // validation.
        builder.addInterceptor(new ApiExceptionInterceptor());
        builder.addInterceptor(new OfflineCacheInterceptor(context));
        // As a network interceptor this runs between the cache and the wire. It sees only requests
        // that actually go to the network, and the cache stores the response as this interceptor
        // leaves it.
        builder.addNetworkInterceptor(new CacheControlInterceptor(context));
        builder.cache(cache);
        builder.addInterceptor(new RequestInterceptor(context));
        builder.addInterceptor(new ResponseValidationInterceptor(
                buildFlavor,
                sharedPreferenceHelper,
                context,
                lazy
        ));
        return builder.build();
    }
}
