package app.di;

/**
 * The Retrofit ApiService. Stateless; see ApiProvider.
 */
public final class ApiModule {
}
