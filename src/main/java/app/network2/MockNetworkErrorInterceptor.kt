/*
 * Replaces real network calls with a made-up HTTP 500 response when its static switches are set.
 * With simulateNetworkErrors alone, every request fails. With simulateRandomErrors also set, about
 * half fail at random. Both flags live in the companion, so any code can toggle them at runtime
 * and they affect every instance.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import kotlin.random.Random
import java.nio.charset.Charset

class MockNetworkErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return if (simulateNetworkErrors && simulateRandomErrors) {
            // nextInt(2) returns 0 or 1, so each request has an even chance of being faked rather
            // than sent.
            val shouldSimulateRequestError = Random.nextInt(2) == 1
            if (shouldSimulateRequestError) {
                Companion.mockErrorResponse(chain, message = "Debug mode: Simulate random network errors")
            } else {
                chain.proceed(chain.request())
            }
        } else if (simulateNetworkErrors) {
            Companion.mockErrorResponse(chain, message = "Debug mode: Simulate network errors")
        } else {
            chain.proceed(chain.request())
        }
    }

    companion object {
        @JvmField
        var simulateNetworkErrors: Boolean = false
        @JvmField
        var simulateRandomErrors: Boolean = false

        fun mockErrorResponse(chain: Interceptor.Chain, message: String): Response {
            // Blocks the calling thread for one second before the fake response is built.
            Thread.sleep(1000L)
            val responseBuilder = Response.Builder()
                .code(500)
                .message(message)
                .protocol(Protocol.HTTP_1_1)
                .request(chain.request())

            var mediaType = "text/plain".toMediaTypeOrNull()
            var charset: Charset = Charsets.UTF_8
            // Если в типе нет charset, пишем в UTF-8 и добавляем его в тип
            if (mediaType != null) {
                val mediaTypeCharset = mediaType.charset(null)
                if (mediaTypeCharset == null) {
                    mediaType = "$mediaType; charset=utf-8".toMediaTypeOrNull()
                } else {
                    charset = mediaTypeCharset
                }
            }
            val buffer = Buffer()
            buffer.writeString(
                string = "MockError",
                charset = charset
            )
            // The body length is read from the buffer after writing, so the declared length
            // matches the encoded bytes.
            responseBuilder.body(buffer.asResponseBody(mediaType, buffer.size))
            return responseBuilder.build()
        }
    }
}
