/*
 * Checks that IsUserAuthorizedInteractor reads the auth token stored in CaloriesPreferences and
 * counts the user as authorized only when that token is not blank.
 */
package app.auth2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.prefs2.CaloriesPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IsUserAuthorizedInteractorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun userCountsAsAuthorizedOnlyWithANonBlankStoredToken() = runBlocking {
        val prefs = CaloriesPreferences(context)
        val interactor = IsUserAuthorizedInteractor(prefs)

        // Fresh preferences hold no token, so the first check gives false.
        assertFalse(interactor.isUserAuthorized())
        prefs.authToken.value.set("   ")
        // A token of only spaces still gives false, so checking for a non-empty token alone would
        // not pass here.
        assertFalse(interactor.isUserAuthorized())
        prefs.authToken.value.set("token-1")
        assertTrue(interactor.isUserAuthorized())
    }
}
