/*
 * Round-trips a MutableUser through CaloriesPreferences.tempUser: nothing is stored at first, and
 * after set an equal user comes back from get.
 */
package app.prefs2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.fasting.model.ActivityLevel
import app.fasting.model.Gender
import app.meal3.MutableUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import targetzones.TargetZone
import units.UnitSystem
import java.time.LocalDate
import java.time.LocalTime

// A plain Application hosts this test: it builds the pieces under test itself, not through App's graph.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaloriesPreferencesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun tempUserIsStoredAsJsonAndReadBack() {
        val prefs = CaloriesPreferences(context)
        // The fields cover enums, a date, a time and a list, so each kind has to survive the
        // stored form.
        val user = MutableUser(
            units = UnitSystem.IMPERIAL,
            weight = 165.0,
            birthday = LocalDate.of(1990, 5, 17),
            gender = Gender.FEMALE,
            activityLevel = ActivityLevel.VERY_ACTIVE,
            targetZones = listOf(TargetZone.BELLY, TargetZone.ARMS),
            firstMealTime = LocalTime.of(8, 30),
        )

        runBlocking {
            assertNull(prefs.tempUser.get())
            prefs.tempUser.set(user)
            // Relies on MutableUser's equals, so any field the stored form drops or alters fails
            // this check.
            assertEquals(user, prefs.tempUser.get())
        }
    }
}
