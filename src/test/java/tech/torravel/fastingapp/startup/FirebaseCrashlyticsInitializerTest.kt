package tech.torravel.fastingapp.startup

import android.provider.Settings
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tech.torravel.fastingapp.App

// Runs the manifest's Crashlytics start-up initializer as androidx.startup does at process start (after
// FirebaseInitializer): it reads the user flow through the app component's entry point and keeps Crashlytics'
// paid_user key on the stored user's paid status (no user stored here: not paid).
@RunWith(RobolectricTestRunner::class)
class FirebaseCrashlyticsInitializerTest {

    // Crashlytics installs its crash handler for the whole JVM, and it ends the process after any uncaught exception.
    private val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(jvmHandler)

    @Test
    fun paidUserKeyFollowsTheUserFlow() {
        val app: App = ApplicationProvider.getApplicationContext()
        // A device always has an id (Robolectric's has none); the user flow's subscription source asks for it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // The build has no google-services values: the default Firebase app gets test options.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        AppInitializer.getInstance(app).initializeComponent(FirebaseCrashlyticsInitializer::class.java)

        // Crashlytics keeps its keys in its user metadata (core.controller.userMetadata), written on its own worker.
        val core = FirebaseCrashlytics::class.java.getDeclaredField("core").apply { isAccessible = true }.get(FirebaseCrashlytics.getInstance())
        val controller = core.javaClass.getDeclaredField("controller").apply { isAccessible = true }.get(core)
        val metadata = controller.javaClass.getDeclaredMethod("getUserMetadata").apply { isAccessible = true }.invoke(controller)
        val keys = { metadata.javaClass.getMethod("getCustomKeys").invoke(metadata) as Map<*, *> }
        val deadline = System.currentTimeMillis() + 10_000
        while (keys()["paid_user"] == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals("false", keys()["paid_user"])
    }
}
