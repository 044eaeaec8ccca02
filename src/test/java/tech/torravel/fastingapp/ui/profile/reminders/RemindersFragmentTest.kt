/*
 * Adds RemindersFragment directly into the content view of AuthActivity and checks it against the
 * App's prefManager. The hydration test seeds the notification window in preferences first. It
 * then attaches a test NavHostController to the fragment's view and checks the shown range and
 * where a tap leads. The other test taps turn-all-off and polls both the stored flags and the
 * shown switches until all are off, because the sections fill and update asynchronously.
 */
package tech.torravel.fastingapp.ui.profile.reminders

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.pedometer.util.formatTime
import app.prefs.ext.getValue
import app.prefs.ext.setValue
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.main.openAuthActivity

// The manifest's App builds the components: a Hilt activity of the app (AuthActivity, whose content view
// takes the screen) hosts the reminders hub, its Hilt base BaseFragment is injected through the fragment
// component and ViewModelC gives it RemindersViewModel (id 23); the sections fill on resume.
@RunWith(RobolectricTestRunner::class)
class RemindersFragmentTest {

    /**
     * This is the same App instance the activity runs under, so the preferences written here are
     * the ones the fragment reads.
     */
    private val app: App = ApplicationProvider.getApplicationContext()

    private fun openReminders(): RemindersFragment {
        val activity = openAuthActivity().get()
        val fragment = RemindersFragment()
        // commitNow runs the transaction synchronously, so the fragment's view and binding exist
        // when this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * This passes only the condition to waitUntil and leaves its other parameters at their
     * defaults.
     */
    private fun waitFor(done: () -> Boolean) { waitUntil(done = done) }

    // The hydration section shows the stored window; a tap follows main_nav_graph's
    // action_reminders_to_hydration (the graph's fragments are only recorded, not made).
    @Test
    fun theHydrationSectionShowsItsWindowAndOpensItsSettings() {
        runBlocking {
            // Times are stored as seconds of the day, so 7:30 is 27000 and 21:00 is 75600.
            app.prefManager.startTrackHydrationNotificationTime.setValue(LocalTime.of(7, 30).toSecondOfDay().toLong())
            app.prefManager.endTrackHydrationNotificationTime.setValue(LocalTime.of(21, 0).toSecondOfDay().toLong())
        }
        val fragment = openReminders()
        val navController = NavHostController(fragment.requireContext())
        // Inflating the graph needs a navigator for each destination type it uses. These stubs
        // register "fragment" and "dialog", each creating plain NavDestinations.
        listOf("fragment", "dialog").forEach { name ->
            navController.navigatorProvider.addNavigator(name, object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination(name)
            })
        }
        navController.setGraph(R.navigation.main_nav_graph)
        // Moving to reminders first makes action_reminders_to_hydration resolvable from the
        // current destination.
        navController.navigate(R.id.reminders)
        // The fragment is not inside a NavHostFragment, so navigation lookups from it reach this
        // controller through its view.
        Navigation.setViewNavController(fragment.requireView(), navController)

        // The expected text is built with the same formatTime and context, so it follows the
        // device's time format. It is upper-cased to match the subtitle.
        val window = "${formatTime(LocalTime.of(7, 30), app)} - ${formatTime(LocalTime.of(21, 0), app)}".uppercase()
        waitFor { fragment.binding.itemHydration.subTitle == window }
        assertEquals(window, fragment.binding.itemHydration.subTitle)

        fragment.binding.itemHydration.performClick()

        assertEquals(R.id.hydration_reminders, navController.currentDestination!!.id)
    }

    // Turn all off stores every reminder's switch off, and the sections follow.
    @Test
    fun turnAllOffSwitchesEveryReminderOff() {
        val fragment = openReminders()
        // Seeing the steps switch checked shows the sections have loaded, so the tap comes after
        // loading.
        waitFor { fragment.binding.itemSteps.switchChecked }

        fragment.binding.btnTurnAllOff.performClick()

        val prefs = app.prefManager
        // These are lambdas so that each call reads the preferences or views afresh while polling.
        val flags = {
            runBlocking {
                listOf(
                    prefs.oneHourBeforeFastNotificationEnabled, prefs.fastingStartNotificationEnabled,
                    prefs.goalReachedNotificationEnabled, prefs.longFastingNotificationEnabled,
                    prefs.overfulfilledGoalNotificationEnabled, prefs.hydrationNotificationEnabled,
                    prefs.dailyInsightsNotificationEnabled, prefs.weightNotificationEnabled, prefs.stepsNotificationEnabled,
                ).map { it.getValue() }
            }
        }
        val switches = {
            with(fragment.binding) {
                // The two lists hold different items and are not compared pairwise. Only their
                // nine values each are checked, all false.
                listOf(itemOneHourBeforeFast, itemFastingStart, itemGoalReached, itemLastHour, itemLongFasting, itemHydration, itemDailyInsights, itemWeightIn, itemSteps)
                    .map { it.switchChecked }
            }
        }
        waitFor { flags().none { it } && switches().none { it } }
        assertEquals(List(9) { false }, flags())
        assertEquals(List(9) { false }, switches())
    }
}
