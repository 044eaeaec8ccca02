/*
 * Checks that AnalyticsPreferences starts with the licence not accepted and a default user id, and
 * that values written through each entry's value.set come back from get.
 */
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

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsPreferencesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun storedValuesAreReadBackFromTheDataStore() {
        val prefs = AnalyticsPreferences(context)
        assertFalse(prefs.licenceAcceptedFlow.get())
        assertEquals("", prefs.userIdFlow.get())

        // The setters suspend, so they run inside runBlocking; the get calls outside it are plain
        // calls.
        runBlocking {
            prefs.licenceAcceptedFlow.value.set(true)
            prefs.userIdFlow.value.set("42")
        }

        // Read after runBlocking returns, so both writes have completed.
        assertTrue(prefs.licenceAcceptedFlow.get())
        assertEquals("42", prefs.userIdFlow.get())
    }
}
