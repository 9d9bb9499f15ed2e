package api.response

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.apiresponse.ApiResponse
import com.solralor.base.api_wrapper.ApiCaller
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import retrofit2.Response

class ApiCallState<DesiredResponse>(
    val apiCaller: ApiCaller<DesiredResponse>
) {
    val loadingFlow = MutableStateFlow(false)

    /**
     * Cold stream: each subscription enqueues the call again with a new callback. The casts only
     * erase the type argument so one callback class serves every response type, and nothing is
     * checked at runtime.
     */
    private val responseFlow: Observable<ApiResult<Response<ApiResponse<DesiredResponse>>>> =
        Observable.create { emitter ->
            (apiCaller as ApiCaller<Any>).enqueue(ApiResponseCallback(
                this as ApiCallState<Any>,
                emitter as ObservableEmitter<ApiResult<Response<ApiResponse<Any>>>>
            ))
        }

    private var scheduledTask: Scheduler.Worker? = null

    /**
     * Represents whether the backend call is in progress or not.
     */
    val loading: LiveData<Boolean> = loadingFlow.asLiveData()

    /**
     * Schedules the API call using [scheduledTask]
     */
    fun scheduleFetch() {
        // Does nothing until fetchFromCache has created a worker. After that, the fetch runs 200
        // ms later on that worker.
        if (scheduledTask != null) {
            scheduledTask?.schedule({
                apiCaller.fetch()
            }, 200, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Exposes the responses of [fetchFromCache] as a [Flow] on the IO dispatcher
     */
    fun observeResponse(scheduleNow: Boolean): Flow<ApiResult<Response<ApiResponse<DesiredResponse>>>> {
        // flowOn moves subscription and upstream work onto Dispatchers.IO.
        return fetchFromCache(scheduleNow).asFlow().flowOn(Dispatchers.IO)
    }

    /**
     * Creates a worker on [scheduler], schedules the backend call
     * if [scheduleNow] is set and returns the response stream
     */
    fun fetchFromCache(
        scheduleNow: Boolean = true,
        scheduler: Scheduler = Schedulers.io()
    ): Observable<ApiResult<Response<ApiResponse<DesiredResponse>>>> {
        // Each call replaces the worker, and later scheduleFetch calls use the newest one.
        scheduledTask?.dispose()
        scheduledTask = scheduler.createWorker()
        if (scheduleNow) {
            scheduleFetch()
        }
        return responseFlow
    }

    /**
     * Represents the Success/failure state of backend call
     */
    class ApiResult<R>(
        val data: R? = null,
        val error: Exception? = null
    )
}
