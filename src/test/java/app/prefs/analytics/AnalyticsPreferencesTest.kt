package app.prefs.analytics

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The manifest's App is still out of the build (build/left-out.txt): a plain Application hosts this test.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsPreferencesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun storedValuesAreReadBackFromTheDataStore() {
        val prefs = AnalyticsPreferences(context)
        assertFalse(prefs.licenceAcceptedFlow.get())
        assertEquals("", prefs.userIdFlow.get())

        runBlocking {
            prefs.licenceAcceptedFlow.value.set(true)
            prefs.userIdFlow.value.set("42")
        }

        assertTrue(prefs.licenceAcceptedFlow.get())
        assertEquals("42", prefs.userIdFlow.get())
    }
}
