package app.viewmodel

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs2.DebugSettings
import debugconfig.DebugRemoteConfigController
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigResetTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun resetWritesTheDefaultOfADevelopFlagWithoutOverrideAndKeepsAStoredOne() {
        val controller = DebugRemoteConfigController(DebugSettings(context))
        controller.updateValues { it + ("dev_other" to JsonPrimitive("A")) }

        // The debug menu's remote-config reset: IN_APP_COACH ("dev_in-app_coach", an option flag) has no override.
        runBlocking { RemoteConfigSection(controller, this).syncDefaults() }

        assertEquals(JsonPrimitive("off"), controller.readValue("dev_in-app_coach"))
        assertEquals(JsonPrimitive("A"), controller.readValue("dev_other"))
    }
}
