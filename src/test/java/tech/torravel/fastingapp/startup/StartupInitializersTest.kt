package tech.torravel.fastingapp.startup

import activity.CurrentActivity
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions

// androidx.startup: the manifest's InitializationProvider runs its initializers as at process start, in the
// manifest's App: Firebase, then Crashlytics with the paid_user key from the user-with-paid-status flow (real DI),
// and the billing module's tracker of the resumed activity.
@RunWith(RobolectricTestRunner::class)
class StartupInitializersTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    init { printUncaughtExceptions() }

    @Test
    fun providerRunsFirebaseCrashlyticsAndTheActivityTracker() {
        // The options google-services.json gives a release build; FirebaseInitializer then finds the app set up.
        // A device has an ANDROID_ID (the subscriptions client's device id); Robolectric has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        // No user and no paid features: the key says unpaid once the flow has emitted.
        assertEquals("false", awaitKey("paid_user"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertSame(activity, CurrentActivity.activityRef?.get())
    }

    // Crashlytics keeps its keys in its controller's user metadata, set on its own worker.
    private fun awaitKey(key: String): String? {
        val core = FirebaseCrashlytics::class.java.getDeclaredField("core").apply { isAccessible = true }.get(FirebaseCrashlytics.getInstance())
        val controller = core.javaClass.getDeclaredField("controller").apply { isAccessible = true }.get(core)
        val metadata = controller.javaClass.getDeclaredMethod("getUserMetadata").apply { isAccessible = true }.invoke(controller) as UserMetadata
        val deadline = System.currentTimeMillis() + 60_000
        while (metadata.customKeys[key] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return metadata.customKeys[key]
    }
}
