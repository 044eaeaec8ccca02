/*
 * Checks that a value stored through RemoteConfigSection wins over the fetched remote config once
 * CachedConfigSource loads it, while keys the debug menu never set pass through from the fetch.
 * The section and the source share one DebugSettings instance, so the store must reach it before
 * load() runs.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.debug.flags.CachedConfigSource
import app.prefs2.DebugSettings
import debugconfig.DebugRemoteConfigController
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigSectionTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun debugMenuValueOverridesTheFetchedConfig() = runBlocking {
        val debugPrefs = DebugSettings(context)
        val section = RemoteConfigSection(DebugRemoteConfigController(debugPrefs), this)
        // Started undispatched so collection begins before store() runs; awaiting its first
        // emission orders the store ahead of the load below.
        val stored = async(start = CoroutineStart.UNDISPATCHED) { section.flow.first() }
        section.store("dev_flag", "on")
        stored.await()

        // The fetch gives "dev_flag" as "off" while the debug store holds "on", so the asserts
        // tell which side wins.
        val fetched = JsonObject(mapOf("dev_flag" to JsonPrimitive("off"), "other" to JsonPrimitive("1")))
        val config = CachedConfigSource(debugPrefs) { fetched }.load()

        assertEquals(JsonPrimitive("on"), config["dev_flag"])
        assertEquals(JsonPrimitive("1"), config["other"])
    }
}
