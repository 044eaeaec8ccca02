/*
 * Wraps Retrofit calls declared as ApiResult<T>: the factory matches that return type, lets
 * Retrofit convert the inner T, and wraps each call in ApiResultCall, which forwards everything to
 * the delegate and rewrites only the response on its way out.
 */
package app.network.result

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit return ApiResult<T> (the body with its response): a 2xx response becomes an
 * ApiResult, any other response is left as an error, so the call throws HttpException like the
 * calls that return the body itself; network errors are thrown as they are.
 */
class ApiResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Example: Call<ApiResult<User>> passes both checks and gives bodyType User; Call<User>
        // returns null, so Retrofit asks its other factories.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<ApiResult<Any>>> {
            // The converter reads the body as T, not ApiResult.
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any>): Call<ApiResult<Any>> = ApiResultCall(call)
        }
    }
}

private class ApiResultCall<T : Any>(private val delegate: Call<T>) : Call<ApiResult<T>> {

    /**
     * Keeps raw() so the status and headers stay readable; a failure keeps its error body and
     * never becomes ApiResult.
     */
    private fun Response<T>.toApiResult(): Response<ApiResult<T>> =
        if (isSuccessful) Response.success(body()?.let { ApiResult(this, it) }, raw())
        else Response.error(errorBody()!!, raw())

    override fun execute(): Response<ApiResult<T>> = delegate.execute().toApiResult()

    /**
     * Callbacks get this wrapper, not the delegate, as their call.
     */
    override fun enqueue(callback: Callback<ApiResult<T>>) = delegate.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) =
            callback.onResponse(this@ApiResultCall, response.toApiResult())

        override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(this@ApiResultCall, t)
    })

    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    /**
     * The copy wraps the delegate's clone so it converts too.
     */
    override fun clone(): Call<ApiResult<T>> = ApiResultCall(delegate.clone())
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
