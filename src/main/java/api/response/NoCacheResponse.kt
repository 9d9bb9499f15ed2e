package api.response

/**
 * On a Retrofit GET: never answer it from the offline cache (OfflineCacheInterceptor).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoCacheResponse
