/*
 * Exercises the app's UserApi through Retrofit and OkHttp against an in-process HTTP server on a
 * free loopback port, checking both what the client sends and how replies are parsed. Each server
 * handler copies the request headers or raw query it receives into seenHeaders, then answers with
 * one of the fixed JSON bodies through respond. The tests call the API and read seenHeaders once
 * the call returns. The server starts while the test instance is built, before api reads its port,
 * and stop shuts it after each test.
 */
package app.network.api

import app.coroutine.state.PagedApiRepository
import app.fasting.remote.RemoteFasting
import app.network.AuthHeaderInterceptor
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's UserApi, with its AuthHeaderInterceptor, against a local server on 127.0.0.1.
 * The app's models carry Gson keys; retrofit's converter-gson is not among the build's libraries,
 * so the test reads bodies with Gson through a small converter of its own.
 */
class UserApiTest {

    /**
     * Filled by the server's handler thread and read by the test thread after each call; it holds
     * header values by name and raw query strings under the keys fastingQuery and query.
     */
    private val seenHeaders = ConcurrentHashMap<String, String>()
    private var token = "first-token"

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // HttpServer routes a request to the context with the longest matching path prefix, so
        // /user/fasting and /user/weights never reach this handler.
        createContext("/user") { exchange ->
            listOf("token", "x-api-key", "version").forEach { name ->
                exchange.requestHeaders.getFirst(name)?.let { seenHeaders[name] = it }
            }
            respond(exchange, USER_JSON)
        }
        createContext("/user/fasting") { exchange ->
            seenHeaders["fastingQuery"] = exchange.requestURI.query
            respond(exchange, FASTING_JSON)
        }
        createContext("/user/weights") { exchange ->
            seenHeaders["query"] = exchange.requestURI.query
            respond(exchange, WEIGHTS_JSON)
        }
        start()
    }

    /**
     * Declared after server because it reads server.address.port at construction; swapping the two
     * fields would read the server before it is set. The interceptor gets a lambda over token
     * rather than its value, and the tests expect its three arguments to arrive as the token,
     * x-api-key and version headers.
     */
    private val api: UserApi = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(GsonFactory)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(AuthHeaderInterceptor({ token }, "test-key", 3))
                .build()
        )
        .build()
        .create(UserApi::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun userIsFetchedWithTheAuthHeadersAndParsedIntoTheApiModel() = runBlocking {
        val user = api.getUserByToken("ignored")

        // The JSON keys user_id, is_paid and allergens land in id, isPaid and allergies; weight is
        // null in the body and stays null.
        assertEquals(42, user.id)
        assertEquals("Ann", user.name)
        assertTrue(user.isPaid)
        assertEquals(listOf("nuts"), user.allergies)
        assertNull(user.weight)
        // The interceptor's token replaces the one passed to the call.
        assertEquals("first-token", seenHeaders["token"])
        assertEquals("test-key", seenHeaders["x-api-key"])
        assertEquals("3", seenHeaders["version"])

        // Changing token between calls must change the next request's header, so the interceptor
        // has to read it per request.
        token = "second-token"
        api.getUserByToken("ignored")
        assertEquals("second-token", seenHeaders["token"])
    }

    @Test
    fun weightsPageCarriesItsPagingInfo() = runBlocking {
        val page = api.getWeights(perPage = 2, page = 1)

        // The raw query keeps the client's parameter order: per_page comes before page here, while
        // the fasting history call sends page first.
        assertEquals("per_page=2&page=1", seenHeaders["query"])
        assertEquals(2, page.items.size)
        assertEquals(71.5f, page.items[0].weight)
        // With _meta at page 1 of 2 total pages, nextPage is expected to be 2; the fasting reply,
        // at page 2 of 2, expects null.
        assertEquals(3, page.pageInfo.totalItems)
        assertEquals(2, page.pageInfo.nextPage)
    }

    @Test
    fun fastingHistoryPageIsAskedByPageAndSizeAndMappedToRemoteFastings() = runBlocking {
        // Goes through PagedApiRepository rather than the API directly, so the assertions also
        // cover its mapping of items into RemoteFasting.
        val page = PagedApiRepository(api).fetchPage(perPage = 50, page = 2)

        assertEquals("page=2&per_page=50", seenHeaders["fastingQuery"])
        assertEquals(
            listOf(RemoteFasting("f1", "2024-01-01 20:00:00", "2024-01-02 12:00:00", null, "plan_16")),
            page.items,
        )
        assertNull(page.pageInfo.nextPage)
    }

    /**
     * Content-Length is the byte count rather than the character count, and closing responseBody
     * ends the exchange.
     */
    private fun respond(exchange: HttpExchange, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * Serves every response type by handing the body to Gson with the method's declared return
     * type; returning null for request bodies tells Retrofit this factory does not convert them.
     */
    private object GsonFactory : Converter.Factory() {
        private val gson = Gson()

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
            body.use { gson.fromJson<Any?>(it.charStream(), type) }
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit,
        ): Converter<*, RequestBody>? = null
    }

    private companion object {
        const val USER_JSON = """{"user_id":42,"name":"Ann","email":"ann@example.org","gender":"female",
            "diet":"classic","age":30,"units":"metric","height":170.0,"start_weight":80.0,"target_weight":65.0,
            "weight":null,"goal":"lose_weight","daily_step_goal":8000,"activity_level":"moderate","is_paid":true,
            "validation_status":"valid","created_at":"2024-01-01","user_has_password_set":false,
            "consent_marketing":false,"platform":2,"is_donation_main_screen_enabled":false,
            "is_donation_user_profile_enabled":false,"guides_purchased":false,"allergens":["nuts"]}"""

        const val FASTING_JSON = """{"_meta":{"page":2,"per_page":50,"total_items":51,"total_pages":2},
            "items":[{"id":"f1","start_date":"2024-01-01 20:00:00","finish_date":"2024-01-02 12:00:00",
            "finish_feeling":null,"plan":"plan_16"}]}"""

        const val WEIGHTS_JSON = """{"_meta":{"page":1,"per_page":2,"total_items":3,"total_pages":2},
            "items":[{"created_at":"2024-01-01","weight":71.5},{"created_at":"2024-01-02","weight":71.0}]}"""
    }
}
