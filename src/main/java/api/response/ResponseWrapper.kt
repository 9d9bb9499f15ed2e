package api.response

/**
 * Request tag of a call whose response was saved offline (OfflineCacheInterceptor checks for it).
 */
class ResponseWrapper(val response: Any?)
