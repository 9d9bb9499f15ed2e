package app.di;

/**
 * The OkHttp response cache (cacheDir/apiCache, 200 MiB). Stateless; see CacheProvider.
 */
public final class NetworkModule {
}
