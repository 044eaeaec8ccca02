package app.remoteconfig

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.debug.flags.CachedConfigSource
import app.debug.flags.FeatureFlag
import app.debug.flags.FeatureFlagReport
import app.debug.flags.RemoteFlagSource
import app.prefs2.DebugSettings
import app.user2.SyncRemoteConfigInteractor
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tree.ObjectNode
import tree.PrimitiveNode

// Edit remote config screen (debug menu): a flag edited in the loaded tree is saved into the debug config JSON.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigViewModelTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    // The edit writes Compose state, and Compose's dispatcher (one in the JVM) posts the notice of it to the main
    // looper: it runs before Robolectric empties the looper, or no later Compose screen would run (see
    // MainActivityStartTest).
    @After
    fun runThePostedWork() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun savesAnEditedFlagIntoTheDebugConfig() {
        context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val settings = DebugSettings(context)
        settings.prefs.edit().putBoolean("force_remote_config", true).commit()
        val key = FeatureFlag.SHOW_FAQ_SECTION.key
        val report = FeatureFlagReport(
            settings,
            RemoteFlagSource(),
            CachedConfigSource(settings) { JsonObject(mapOf(key to JsonPrimitive("false"))) },
        )
        val viewModel = RemoteConfigViewModel(report, SyncRemoteConfigInteractor(settings))
        shadowOf(Looper.getMainLooper()).idle()

        val node = viewModel.state.value!!.entities
            .flatMap { (it.second as ObjectNode).entities }
            .first { it.first == key }.second as PrimitiveNode
        node.state.value = "true"
        runBlocking { SaveRemoteConfigCoroutine(viewModel)() }

        val saved = Json.parseToJsonElement(settings.debugConfigJson!!).jsonObject
        assertEquals(JsonPrimitive("true"), saved[key])
    }
}
