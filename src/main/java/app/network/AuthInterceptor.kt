package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Puts the Pelveno API key on every request of the client it is added to. */
class AuthInterceptor(
    private val apiKey: String?,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("x-api-key", apiKey!!)
            .build()
        return chain.proceed(request)
    }
}
