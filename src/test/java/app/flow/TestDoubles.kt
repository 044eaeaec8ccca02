package app.flow

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import app.account.SubscriptionSyncRepository
import app.fasting.remote.FastingRemoteRepository
import app.fasting.remote.RemoteFasting
import app.network2.LocaleHeaderInterceptor
import app.prefs2.CaloriesPreferences
import app.sync2.SyncUserController
import com.sun.net.httpserver.HttpServer
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import tech.jalmelio.fasting.core.data.network.PagedResponse
import tech.jalmelio.fitapps_fasting_core.data.local.db.FastingDatabase

// Stand-ins the tests that build their pieces by hand give the code under test.

// A collaborator the rule under test must not call: a call fails the test.
internal inline fun <reified T> nothingReached(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw AssertionError("unexpected call: ${method.name}")
    } as T

// The fasting repository over the test's in-memory fasting database; the backend's fasting history is never asked.
internal fun offlineFastingPlans(context: Context, db: FastingDatabase) = FastingPlansChecker(context, db, object : FastingRemoteRepository {
    override suspend fun fetchPage(perPage: Int, page: Int): PagedResponse<RemoteFasting> = throw UnsupportedOperationException()
})

// A test of pieces built by hand on the fasting repository (offlineFastingPlans) over an in-memory database, closed
// after each test.
abstract class OfflinePlansTest {
    protected val context: Context = ApplicationProvider.getApplicationContext()
    protected val db = Room.inMemoryDatabaseBuilder(context, FastingDatabase::class.java).build()
    protected val repository = offlineFastingPlans(context, db)

    @After
    fun close() = db.close()
}

// The subscriptions client (SubscriptionSyncRepository) of a user who has not signed in.
internal fun signedOutSubscriptionsClient(context: Context) = SubscriptionSyncRepository(context, LocaleHeaderInterceptor(CaloriesPreferences(context)), object : SyncUserController() {
    override suspend fun loadSyncedUserId(): String? = null
    override suspend fun isReady() = false
    override suspend fun updateUserId(userId: String) = error("not reached")
    override suspend fun restore() = error("not reached")
})

// A local server, started, answering each path (and the paths under it) with its JSON.
internal fun jsonServer(vararg answers: Pair<String, String>): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    for ((path, json) in answers) createContext(path) { exchange ->
        val body = json.toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    start()
}
