/*
 * Checks that SyncHydrationInteractor sends a list of DailyHistory drinks to the server through
 * HistoryRepository as HydrationApiModel items. The proxy UserApi accepts only addHydration,
 * copies the list it gets into sent, and returns Unit. The database is built only because the
 * repository takes one, and it is closed before the checks. The one uploaded item must carry the
 * drink's id, its 300 ml total volume and the apiKey strings of its category and subtype.
 */
package app.hydration2

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.api.UserApi
import app.progress.HydrationPageFetcher
import hydration.model.DailyHistory
import hydration.repository.HistoryRepository
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.data.network.model.HydrationApiModel
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncHydrationInteractorTest {

    @Test
    fun drinksAreUploadedWithTheirTotalVolumeAndKeys() = runBlocking {
        val sent = mutableListOf<Any?>()
        // check fails on any other API method. The uploaded list is taken from the call's first
        // argument.
        val api = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, args ->
            check(method.name == "addHydration")
            sent.addAll(args[0] as List<*>)
            Unit
        } as UserApi
        val context = ApplicationProvider.getApplicationContext<Application>()
        val database = Room.inMemoryDatabaseBuilder(context, HydrationDatabase::class.java).build()
        val drink = DailyHistory(
            "d1", LocalDate.of(2026, 3, 14), LocalTime.of(9, 30), HydrationCategory.WATER, HydrationSubtype.SPARKLING_WATER,
            300f, 10.1f, 10.1f, 300f, false, 0,
        )

        SyncHydrationInteractor(HistoryRepository(database, HydrationPageFetcher(api)))(listOf(drink))
        // This test has no @After, so the database is closed here. The assertions read only what
        // the proxy captured.
        database.close()

        val uploaded = sent.single() as HydrationApiModel
        assertEquals("d1", uploaded.id)
        // The drink holds 300f in both its total and hydrating ml fields, so this checks that 300
        // was sent as volumeMl.
        assertEquals(300f, uploaded.volumeMl, 0.001f)
        // The family and type are compared with the enums' apiKey values, the form in which they
        // were sent.
        assertEquals(HydrationCategory.WATER.apiKey, uploaded.family)
        assertEquals(HydrationSubtype.SPARKLING_WATER.apiKey, uploaded.type)
    }
}
