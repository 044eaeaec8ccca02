package tech.torravel.fastingapp.ui.fasting.edit

import android.provider.Settings
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.sync4.DateUtils
import fasting.Fasting
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.binding.ItemFastingHistoryBinding
import app.coroutines.GetFastingByIdUseCase
import app.coroutines.SaveFastingSession
import app.di2.AppComponent2
import app.dialog.FastingTimePickerDialog
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.pedometer.util.today
import app.prefs3.FastingStartTimeStore
import fasteasy.dailyburn.fastingtracker.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.clickTag
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fastingapp.ui.main.closeScreen

// The main graph's fasting history in a NavHostFragment of a Hilt activity, through the manifest's App: a row opens
// FastingEditingFragment (action_fasting_history_to_edit_fasting, on its Hilt base, FastingEditingViewModel from
// ViewModelC), the end row opens the date-time picker, the feeling row the feeling selector (FeelingDialog), and save
// writes the edited fast through FastingPersister into the app's database, then goes back to the history.
@RunWith(RobolectricTestRunner::class)
class FastingEditingFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<AuthActivity>

    @After
    fun endTheScreen() = closeScreen(controller)

    private val start = today().minusDays(1).atTime(6, 0)
    private lateinit var repository: FastingPlansChecker
    private lateinit var fragments: FragmentManager

    // A fast of yesterday 06:00-22:00 in the app's database, opened from its history row.
    private fun openTheFastFromTheHistory(): Pair<Fasting, FastingEditingFragment> {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        repository = (app.componentHolder.generatedComponent() as AppComponent2).repository.get() as FastingPlansChecker
        val fast = runBlocking { SaveFastingSession(FastingStartTimeStore(app), repository, LiquidMapper(1)).recordFast(start, start.plusHours(16), 3) }
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val host = NavHostFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.main_nav_graph)
        graph.setStartDestination(R.id.fasting_history)
        host.navController.setGraph(graph, null)
        fragments = host.childFragmentManager
        fragments.executePendingTransactions()
        waitFor { (fragments.fragments.singleOrNull()?.view as? ViewGroup)?.findViewById<ViewGroup>(R.id.rv_history)?.childCount == 1 }

        ItemFastingHistoryBinding.bind(fragments.fragments.single().requireView().findViewById<ViewGroup>(R.id.rv_history)!!.getChildAt(0)).layoutItem.performClick()
        waitFor { (fragments.fragments.singleOrNull() as? FastingEditingFragment)?.view != null }
        val editor = fragments.fragments.single() as FastingEditingFragment
        waitFor { ViewModelProvider(editor)[FastingEditingViewModel::class.java].state.value.fastingEndTimestamp != null }
        return fast to editor
    }

    private fun openThePicker(editor: FastingEditingFragment, row: String): Fragment {
        click(editor, row)
        waitFor { fragments.fragments.any { it is FastingTimePickerDialog && it.view != null } }
        return fragments.fragments.first { it is FastingTimePickerDialog }
    }

    @Test
    fun anEditedFastIsSavedFromTheHistory() {
        val (fast, editor) = openTheFastFromTheHistory()
        val picker = openThePicker(editor, "v_end")
        click(picker, "hours_minus")
        click(picker, "confirm")
        click(editor, "v_feeling")
        waitFor { fragments.fragments.any { it is FeelingDialog && it.view != null } }
        // The moods in declaration order: bad, ok, good, happy.
        (fragments.fragments.first { it is FeelingDialog }.requireView() as LinearLayout).getChildAt(2).performClick()
        click(editor, "tv_save")

        waitFor { fragments.fragments.singleOrNull()?.javaClass?.simpleName == "FastingHistoryFragment" }
        val saved = runBlocking { GetFastingByIdUseCase(repository, LiquidMapper(1)).getFastingById(fast.id!!) }!!
        assertEquals(start.plusHours(15), saved.endFastingDate)
        assertEquals(15 * 3_600_000L, saved.fastDurationMillis)
        assertEquals("good", saved.emoji)
    }

    // The end picker checks its time against the start (DateTimeValidator): an end a day earlier, before the start,
    // is refused with its toast and the picker stays open; the fast's end and the hidden save button are unchanged.
    @Test
    fun anEndBeforeTheStartIsRefused() {
        val (_, editor) = openTheFastFromTheHistory()
        val picker = openThePicker(editor, "v_end")
        click(picker, "dates_minus")
        click(picker, "confirm")

        // ToastUtils' error toast: the message on its error background.
        val toast = ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.tv_message_title)
        assertEquals(app.getString(R.string.toast_fast_end_time_invalid), toast!!.text.toString())
        assertTrue(picker.isAdded)
        val state = ViewModelProvider(editor)[FastingEditingViewModel::class.java].state.value
        assertEquals(start.plusHours(16), DateUtils.epochMillisToLocalDateTime(state.fastingEndTimestamp!!))
        assertFalse(state.needToShowSaveButton)
    }

    // Taps the Compose node with this test tag, once the screen shows it.
    private fun click(fragment: Fragment, tag: String) = clickTag(fragment.requireView(), tag)

    private fun waitFor(done: () -> Boolean) = assertEquals(true, waitUntil(done = done))
}
