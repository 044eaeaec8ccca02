package tech.torravel.fastingapp.ui.fasting.history

import android.os.Looper
import android.provider.Settings
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isVisible
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.binding.ItemFastingHistoryBinding
import app.coroutines.SaveFastingSession
import app.di2.AppComponent2
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.prefs3.FastingStartTimeStore
import fasteasy.dailyburn.fastingtracker.R
import fasting.Fasting
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.openAuthActivity
import tech.torravel.fastingapp.ui.onboarding.zenleto.OnboardingActivity

// The manifest's App builds the components: a Hilt activity of the app hosts the history, its Hilt base
// app.history.HiltHistoryFragment is injected through the fragment component and ViewModelC gives it
// FastingHistoryViewModel (id 0) over the app's database.
@RunWith(RobolectricTestRunner::class)
class FastingHistoryFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()

    private lateinit var newest: Fasting

    private fun openHistoryWithTwoFasts(): FastingHistoryFragment {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val component = app.componentHolder.generatedComponent() as AppComponent2
        runBlocking {
            val save = SaveFastingSession(FastingStartTimeStore(app), component.repository.get() as FastingPlansChecker, LiquidMapper(1))
            val start = LocalDateTime.of(2026, 3, 1, 20, 0)
            save.recordFast(start, start.plusHours(16), 3)
            newest = save.recordFast(start.plusDays(1), start.plusDays(1).plusHours(14).plusMinutes(30), 3)
        }
        val activity = openAuthActivity().get()
        val fragment = FastingHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    // The rows' durations, newest first, once Room's flow has reached the list on the main looper.
    private fun shownDurations(fragment: FastingHistoryFragment, expected: List<String>): List<String> {
        val list = fragment.binding.rvHistory
        val shown = {
            (0 until list.childCount).map { ItemFastingHistoryBinding.bind(list.getChildAt(it)).txtValue.text.toString() }
        }
        val deadline = System.currentTimeMillis() + 60_000
        while (shown() != expected && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        if (shown() != expected) throw AssertionError("The wait ran out after 60 s: ${shown()}")
        return shown()
    }

    @Test
    fun listsTheStoredFastsNewestFirst() {
        val fragment = openHistoryWithTwoFasts()

        assertEquals(listOf("14h 30m", "16h 0m"), shownDurations(fragment, listOf("14h 30m", "16h 0m")))
        val first = ItemFastingHistoryBinding.bind(fragment.binding.rvHistory.getChildAt(0))
        assertEquals("02 Mar, 08:00 PM-\n03 Mar 2026, 10:30 AM", first.txtDate.text.toString())
    }

    // A row's delete button removes the fast from the database; the list shrinks when the flow emits again,
    // and the empty state shows once no fast is left.
    @Test
    fun deletingTheLastFastsShowsTheEmptyState() {
        val fragment = openHistoryWithTwoFasts()
        shownDurations(fragment, listOf("14h 30m", "16h 0m"))

        ItemFastingHistoryBinding.bind(fragment.binding.rvHistory.getChildAt(0)).imgDelete.performClick()
        assertEquals(listOf("16h 0m"), shownDurations(fragment, listOf("16h 0m")))
        ItemFastingHistoryBinding.bind(fragment.binding.rvHistory.getChildAt(0)).imgDelete.performClick()
        assertEquals(emptyList<String>(), shownDurations(fragment, emptyList()))
        assertTrue(fragment.binding.layoutEmptyState.isVisible)
    }

    // A user with many fasts, the newer ones rated with a mood: scrolling down to the unrated ones rebinds the rows
    // scrolled away, and an unrated fast shows no mood, not the one its row showed before.
    @Test
    fun scrollingToUnratedFastsShowsNoMood() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val component = app.componentHolder.generatedComponent() as AppComponent2
        val repository = component.repository.get() as FastingPlansChecker
        runBlocking {
            val save = SaveFastingSession(FastingStartTimeStore(app), repository, LiquidMapper(1))
            val start = LocalDateTime.of(2026, 3, 1, 20, 0)
            for (day in 0L until 20L) {
                val fast = save.recordFast(start.plusDays(day), start.plusDays(day).plusHours(16), 3)
                if (day >= 10) repository.database.openHelper.writableDatabase.execSQL("UPDATE fasting SET emoji = ? WHERE id = ?", arrayOf<Any?>("happy", fast.id))
            }
        }
        val activity = openAuthActivity().get()
        val fragment = FastingHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding.rvHistory
        val deadline = System.currentTimeMillis() + 60_000
        while (list.adapter?.itemCount != 20 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(20, list.adapter?.itemCount)
        val firstRow = ItemFastingHistoryBinding.bind(list.getChildAt(0))
        assertTrue(firstRow.imgEmoji.drawable != null)

        // As a finger drags it: the rows that leave at the top are recycled for the ones coming in at the bottom.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val last = ItemFastingHistoryBinding.bind(list.getChildAt(list.childCount - 1))
        assertEquals("01 Mar, 08:00 PM-\n02 Mar 2026, 12:00 PM", last.txtDate.text.toString())
        (0 until list.childCount).map { ItemFastingHistoryBinding.bind(list.getChildAt(it)) }
            .filter { list.getChildAdapterPosition(it.root) >= 10 }
            .forEach { assertNull(it.txtDate.text.toString(), it.imgEmoji.drawable) }
    }

    // main_nav_graph's destinations are only recorded (FastingEditingFragmentTest follows a row into the editor).
    private fun recordNavigation(fragment: FastingHistoryFragment): NavHostController {
        val navController = NavHostController(fragment.requireContext())
        listOf("fragment", "dialog").forEach { name ->
            navController.navigatorProvider.addNavigator(name, object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination(name)
            })
        }
        navController.setGraph(R.navigation.main_nav_graph)
        navController.navigate(R.id.action_to_fasting_history)
        Navigation.setViewNavController(fragment.requireView(), navController)
        return navController
    }

    // A row opens the editor (action_fasting_history_to_edit_fasting) on that row's fast.
    @Test
    fun aRowOpensItsFastInTheEditor() {
        val fragment = openHistoryWithTwoFasts()
        shownDurations(fragment, listOf("14h 30m", "16h 0m"))
        val navController = recordNavigation(fragment)

        ItemFastingHistoryBinding.bind(fragment.binding.rvHistory.getChildAt(0)).layoutItem.performClick()

        val entry = navController.currentBackStackEntry!!
        assertEquals(R.id.edit_fasting, entry.destination.id)
        assertEquals(newest.id, entry.arguments!!.getString("arg_fasting_id"))
    }

    // The add button goes through the freemium gate: a user who has not paid gets the unlock flow, not the editor.
    @Test
    fun addingAFastWithoutPayingOpensTheUnlockFlow() {
        val fragment = openHistoryWithTwoFasts()
        val navController = recordNavigation(fragment)
        val add = fragment.binding.collapsingToolbar.allButtons().single()

        add.performClick()

        assertEquals(R.id.fasting_history, navController.currentDestination!!.id)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, started.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun android.view.View.allButtons(): List<AppCompatImageButton> = when (this) {
        is AppCompatImageButton -> listOf(this)
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allButtons() }
        else -> emptyList()
    }
}
