package tech.torravel.fastingapp.ui.fasting.complete

import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.dialog.DialogArguments
import app.dialog.FastingTimePickerDialog
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.coroutines.GetFastingByIdUseCase
import app.coroutines.SaveFastingSession
import app.di2.AppComponent2
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.prefs3.FastingStartTimeStore
import fasteasy.dailyburn.fastingtracker.R
import host.HostContext
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.ui.courses.clickTag
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.main.openAuthActivity
import tech.torravel.fastingapp.ui.main.closeScreen
import android.content.Context
import androidx.navigation.findNavController
import app.fasting.mvi.DataState
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.main.dashboardTab
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.openDashboard
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions

// The screen the dashboard opens when a fast ends (R.id.fasting_complete with arg_fasting_id): its Hilt base injects it
// through the fragment component and ViewModelC gives it FastingCompleteViewModel (id 65) over the app's database. The
// end row's and delete's tests host it in a Hilt activity of the app.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class FastingCompleteFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<*>

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeScreen(controller)

    private fun waitFor(condition: () -> Boolean) { waitUntil(done = condition) }

    // As the user reaches it: a fast started 16 h 45 min ago, the dashboard (openDashboard), its timer's end fast (past the
    // 16 h plan: no early-end warning); the fasting service saves the fast and the dashboard opens its completion
    // (HandleFastingSaved). The fast's duration is shown; a picked reaction goes into the shown fast, and the view model's
    // save (what the save button's listener calls) writes it to the fast's row and closes the screen, back to the tabs.
    @Test
    fun showsTheFastAndSavesThePickedReaction() {
        app.getSharedPreferences("prefs_calories_fasting", Context.MODE_PRIVATE).edit()
            .putString("pref_start_time", LocalDateTime.now().minusHours(16).minusMinutes(45).toString()).commit()
        val main = openDashboard().also { controller = it }
        val dashboard = dashboardTab(mainHost(main))!!
        val endFast = app.getString(R.string.fasting_end_fast)
        idleUntil(main.get()) { (dashboard.getFastingTimerViewModel().state.value as? DataState)?.isFastingButtonActive == true && node(dashboard.requireView(), endFast) != null }
        click(node(dashboard.requireView(), endFast)!!)
        val screen = { mainHost(main).childFragmentManager.fragments.filterIsInstance<FastingCompleteFragment>().singleOrNull() }
        waitFor { screen()?.view != null && screen()!!.binding.txtFastingTime.text.toString() == "16 h 45 min" }
        val fragment = screen()!!
        assertEquals("16 h 45 min", fragment.binding.txtFastingTime.text.toString())

        fragment.requireView().findViewById<ReactionView>(R.id.reaction_good)!!.performClick()
        assertEquals("good", fragment.fastingViewModel.state.value!!.emoji)

        fragment.fastingViewModel.setDone()
        val repository = (app.componentHolder.generatedComponent() as AppComponent2).repository.get() as FastingPlansChecker
        val id = fragment.requireArguments().getString("arg_fasting_id")!!
        val stored = { runBlocking { GetFastingByIdUseCase(repository, LiquidMapper(1)).getFastingById(id)!!.emoji } }
        val navController = main.get().findNavController(R.id.nav_host_fragment)
        waitFor { stored() == "good" && navController.currentDestination!!.id == R.id.bottom_navigation }
        assertEquals("good", stored())
        assertEquals(R.id.bottom_navigation, navController.currentDestination!!.id)
    }

    // A stored fast of 16 h 45 min (1 March 2026, 20:00) on its completion screen, under a nav controller of the
    // main graph standing at fasting_complete.
    private fun openTheFastsCompletion(): Pair<fasting.Fasting, FastingCompleteFragment> {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val repository = (app.componentHolder.generatedComponent() as AppComponent2).repository.get() as FastingPlansChecker
        val start = LocalDateTime.of(2026, 3, 1, 20, 0)
        val fasting = runBlocking {
            SaveFastingSession(FastingStartTimeStore(app), repository, LiquidMapper(1)).recordFast(start, start.plusHours(16).plusMinutes(45), 3)
        }
        val activity = openAuthActivity().also { controller = it }.get()
        val fragment = FastingCompleteFragment()
        fragment.arguments = bundleOf("arg_fasting_id" to fasting.id)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val navController = NavHostController(activity)
        listOf("fragment", "dialog").forEach { name ->
            navController.navigatorProvider.addNavigator(name, object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination(name)
            })
        }
        navController.setGraph(R.navigation.main_nav_graph)
        navController.navigate(R.id.fasting_complete)
        Navigation.setViewNavController(fragment.requireView(), navController)

        return fasting to fragment
    }

    // The end row (FastingCompleteClickListener) opens the fast's time picker on the end; an hour less, confirmed,
    // passes the end validator and FastingCompleteResultListener shows the shorter fast.
    @Test
    fun theEndRowPicksAnEarlierEnd() {
        val (_, fragment) = openTheFastsCompletion()
        waitFor { fragment.binding.txtFastingTime.text.toString() == "16 h 45 min" }

        fragment.binding.layoutFastEnding.performClick()
        val manager = fragment.parentFragmentManager
        waitFor { manager.fragments.any { it is FastingTimePickerDialog && it.view != null } }
        val picker = manager.fragments.first { it is FastingTimePickerDialog }
        click(picker, "hours_minus")
        click(picker, "confirm")

        waitFor { fragment.binding.txtFastingTime.text.toString() == "15 h 45 min" }
        assertEquals("15 h 45 min", fragment.binding.txtFastingTime.text.toString())
        assertEquals(LocalDateTime.of(2026, 3, 2, 11, 45), fragment.fastingViewModel.state.value!!.endFastingDate)
    }

    // The delete button asks first (the Compose warning sheet with DELETE_COMPLETE_FATING); its confirm, posted as the
    // sheet posts it, deletes the stored fast and closes the screen.
    @Test
    fun deleteAsksThenDeletesTheFast() {
        val (fasting, fragment) = openTheFastsCompletion()
        val repository = (app.componentHolder.generatedComponent() as AppComponent2).repository.get() as FastingPlansChecker
        val navController = Navigation.findNavController(fragment.requireView()) as NavHostController
        waitFor { fragment.binding.txtFastingTime.text.toString() == "16 h 45 min" }

        fragment.binding.btnDelete.performClick()
        assertEquals(R.id.compose_warning, navController.currentDestination!!.id)
        assertEquals(DialogArguments.DELETE_COMPLETE_FATING, navController.currentBackStackEntry!!.arguments!!.getSerializable("type"))

        fragment.parentFragmentManager.setFragmentResult("key_click_right_btn_dialog", bundleOf("key_type" to DialogArguments.DELETE_COMPLETE_FATING))
        val stored = { runBlocking { GetFastingByIdUseCase(repository, LiquidMapper(1)).getFastingById(fasting.id!!) } }
        waitFor { stored() == null }
        assertEquals(null, stored())
    }

    // Taps the picker's Compose node with this test tag.
    private fun click(fragment: Fragment, tag: String) = clickTag(fragment.requireView(), tag)
}
