/*
 * OkHttp interceptor that stamps every request with version, API key and token headers, then
 * passes it on down the chain.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthHeaderInterceptor(
    private val getAuthToken: () -> String,
    private val xApiKey: String,
    private val version: Int,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value already present, and the token lambda runs anew for each
        // request.
        val request = chain.request()
            .newBuilder()
            .header("version", version.toString())
            .header("x-api-key", xApiKey)
            .header("token", getAuthToken())
            .build()
        return chain.proceed(request)
    }
}
