package calladapter

import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts io.reactivex.Single return types. Single<Response<T>> emits the response whatever its
 * status; Single<T> emits the body, and an unsuccessful status or an empty body is an error. The
 * call runs when the Single is subscribed.
 */
class CallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Single::class.java || returnType !is ParameterizedType) return null
        val inner = getParameterUpperBound(0, returnType)
        val wantsResponse = getRawType(inner) == Response::class.java && inner is ParameterizedType
        val bodyType = if (wantsResponse) getParameterUpperBound(0, inner as ParameterizedType) else inner
        return object : CallAdapter<Any, Single<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Single<Any> = Single.fromCallable {
                val response = call.clone().execute()
                if (wantsResponse) response else response.body() ?: throw HttpException(response)
            }
        }
    }
}
