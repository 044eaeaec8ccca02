/*
 * Runs the signed-out subscriptions client against a local HTTP server that refuses every request,
 * and checks that the user stays unpaid. Product validation gets a 400 answer and returns false.
 * Submitting purchases reaches a path ending in subscribe and gets 409 with another user's token
 * in the body. The client must turn that into a ConflictResult of kind USER_CONFLICT carrying the
 * 409.
 */
package app.account

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing5.BillingManager
import app.flow.continuation.ValidateBillingProductsInteractor
import app.settings.ConflictKind
import app.settings.ConflictResult
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import app.flow.signedOutSubscriptionsClient

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionSyncRepositoryTest {

    // The subscriptions backend on this machine refuses everything: bad products, purchases of another user.
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Every path gets the same error body. Only a path ending in subscribe gets 409 and all
        // others get 400, so the conflict case and the plain refusal differ by status alone.
        createContext("/") { exchange ->
            val refused = """{"error":{"message":"refused","data":{"another_user_token":"other-user"}}}""".toByteArray()
            exchange.sendResponseHeaders(if (exchange.requestURI.path.endsWith("subscribe")) 409 else 400, refused.size.toLong())
            exchange.responseBody.use { it.write(refused) }
        }
        // The server binds port 0, so the system picks a free port, and it is started as the test
        // object is built. It is already listening when each test runs, and stop in @After shuts
        // it down with no delay.
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun refusedProductsAndPurchasesLeaveTheUserUnpaid() = runBlocking<Unit> {
        // The system property points the client at this server's chosen port; it is set before the
        // client is built.
        System.setProperty("subscriptions.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val context: Context = ApplicationProvider.getApplicationContext()
        val client = signedOutSubscriptionsClient(context)

        assertFalse(ValidateBillingProductsInteractor(BillingManager(context), client).validate(setOf("yearly")))
        // The cast fails the test with a ClassCastException if the client returns any other result
        // type.
        val result = client.submitPurchasesForResult(emptyList()) as ConflictResult
        assertEquals(ConflictKind.USER_CONFLICT, result.kind)
        assertEquals(409, result.code)
    }
}
