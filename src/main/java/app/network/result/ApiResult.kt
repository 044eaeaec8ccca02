package app.network.result

import retrofit2.Response

/**
 * A body together with the Retrofit response it came from, for calls that also read headers.
 */
class ApiResult<out T>(
    val response: Response<*>,
    val body: T,
)
