package app.di;

/**
 * Per-screen view-model bindings. Stateless; see ApiProvider, CacheProvider.
 */
public final class ViewModelModule {
}
