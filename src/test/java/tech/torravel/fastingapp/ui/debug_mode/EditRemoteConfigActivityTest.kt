package tech.torravel.fastingapp.ui.debug_mode

import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.debug.flags.FeatureFlag
import app.prefs2.DebugSettings
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.nodes
import tech.torravel.fastingapp.ui.main.closeScreen

// The debug menu's remote-config editor under the manifest's App: its activity component injects RemoteConfigViewModel
// over the app's FeatureFlagReport, the editor lists the loaded flags by group, and Save stores the edited flags as the
// debug config override, after which the editor closes.
@RunWith(RobolectricTestRunner::class)
class EditRemoteConfigActivityTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<EditRemoteConfigActivity>

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun aSwitchedFlagIsSavedAsTheDebugOverrideAndTheEditorCloses() {
        // A debug build that forces the remote config (the debug menu's switch) with the FAQ button flag off in its
        // stored debug config (the remote config itself has no server here).
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val key = FeatureFlag.SHOW_FAQ_SECTION.key
        val settings = DebugSettings(app)
        settings.prefs.edit().putBoolean("force_remote_config", true).putString("debug_remote_config_json", "{\"$key\":\"false\"}").commit()
        controller = Robolectric.buildActivity(EditRemoteConfigActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        idleUntil(activity) { node(root, key) != null }

        val switch = nodes(root).single { it.config.contains(SemanticsProperties.ToggleableState) }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        click(node(root, "Save")!!)
        idleUntil(activity) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val saved = Json.parseToJsonElement(settings.debugConfigJson!!).jsonObject
        assertEquals(JsonPrimitive("true"), saved[key])
    }
}
