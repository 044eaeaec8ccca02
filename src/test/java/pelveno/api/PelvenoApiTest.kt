/*
 * A JDK HttpServer on a port the OS chooses records each request body under its HTTP method and
 * answers with the JSON number 42. The PelvenoApi that Retrofit creates over that port sends one
 * contact, and the test parses the recorded POST body field by field. JUnit makes a new instance
 * per test, so each test gets its own server, started in the initializer and stopped in stop.
 */
package pelveno.api

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pelveno.contact.Channel
import pelveno.contact.ContactApiModel
import pelveno.contact.ContactGroup
import pelveno.contact.ContactType
import pelveno.contact.Device
import pelveno.contact.Field
import profile.UserProfileField
import retrofit2.Retrofit
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * The Pelveno contact call, built as PelvenoClientImpl builds it (kotlinx-serialization converter), against a local
 * server on 127.0.0.1: the contact goes out as JSON and the server's contact id comes back.
 */
class PelvenoApiTest {

    /**
     * Concurrent because the handler writes from the server's thread while the test reads from its
     * own; a second request with the same method overwrites the first.
     */
    private val bodies = ConcurrentHashMap<String, String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/contact") { exchange ->
            bodies[exchange.requestMethod] = exchange.requestBody.readBytes().decodeToString()
            // A bare number is valid JSON, which the converter reads as the id asserted as 42L.
            val bytes = "42".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Started here so it is listening before api, declared after it, reads its port.
        start()
    }

    /**
     * Retrofit requires the base URL to end with a slash.
     */
    private val api: PelvenoApi = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
        .client(OkHttpClient())
        .build()
        .create(PelvenoApi::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun contactIsPostedAsJsonAndItsIdIsReturned() = runBlocking {
        val id = api.updateContacts(
            ContactApiModel(
                channels = listOf(Channel(type = ContactType.PUSH_TOKEN.apiKey, value = "token-1", device = Device("app-1"))),
                fields = listOf(Field(id = UserProfileField.LANG.id, value = "en")),
                groups = listOf(ContactGroup(7)),
                timeZone = "UTC",
                languageCode = "en",
            )
        )

        assertEquals(42L, id)
        val body = Json.parseToJsonElement(bodies.getValue("POST")).jsonObject
        val channel = body.getValue("channels").jsonArray[0].jsonObject
        assertEquals("mobilePush", channel.getValue("type").jsonPrimitive.content)
        assertEquals("token-1", channel.getValue("value").jsonPrimitive.content)
        // Device was given only the app id, so the os comes from Device itself.
        assertEquals("android", channel.getValue("device").jsonObject.getValue("os").jsonPrimitive.content)
        assertEquals(221490, body.getValue("fields").jsonArray[0].jsonObject.getValue("id").jsonPrimitive.int)
        assertEquals(7, body.getValue("groups").jsonArray[0].jsonObject.getValue("id").jsonPrimitive.int)
        // Fields left at their defaults (id, address, addressBookId) are not sent.
        assertNull(body["id"])
    }
}
