/*
 * Builds its own Retrofit with Gson conversion and ApiResultCallAdapterFactory against a local
 * server, so UserApi.signUp is checked without App's graph. The single handler answers every
 * sign-up with the same JSON and a token header, using whatever status the test last set.
 */
package app.network.result

import android.app.Application
import app.network.api.UserApi
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.torravel.fastingapp.data.network.request.SignUpRequest

// UserApi.signUp through the backend's Retrofit: a 2xx gives an ApiResult with body and headers, a 4xx throws.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiResultCallAdapterFactoryTest {

    /**
     * Read by the handler on each request; the test flips it to 422 before the second call.
     */
    private var status = 200

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/sign-up") { exchange ->
            exchange.requestBody.readBytes()
            val json = """{"user_id":7,"email":"ann@example.com"}""".toByteArray()
            exchange.responseHeaders.add("token", "token-7")
            exchange.sendResponseHeaders(status, json.size.toLong())
            exchange.responseBody.use { it.write(json) }
        }
        start()
    }

    /**
     * The adapter factory decides what signUp returns: on a 200 the test reads both the response
     * headers and the parsed body from the result.
     */
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(ApiResultCallAdapterFactory())
        .build().create(UserApi::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun signUpYieldsResultOrHttpError() = runBlocking {
        val result = api.signUp(SignUpRequest(email = "ann@example.com"))
        assertEquals("token-7", result.response.headers()["token"])
        assertEquals("ann@example.com", result.body.email)

        status = 422
        // On 422 the call throws instead of returning a result, and runCatching captures the
        // HttpException with its status.
        val error = runCatching { api.signUp(SignUpRequest()) }.exceptionOrNull()
        assertEquals(422, (error as HttpException).code())
    }
}
