package app.di;

/**
 * The OkHttp client with the app's interceptors. Stateless; see HttpClientProvider.
 */
public final class HttpModule {
}
