package app.di;

/**
 * App-wide bindings: Gson, dispatchers, Firebase Analytics, context holder and the view models that the screens share. Stateless; its providers are the switching providers in this package.
 */
public final class ProvidersModule {
}
