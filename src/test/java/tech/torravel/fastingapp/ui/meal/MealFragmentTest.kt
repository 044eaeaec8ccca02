package tech.torravel.fastingapp.ui.meal

import android.provider.Settings
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.sun.net.httpserver.HttpServer
import fasteasy.dailyburn.fastingtracker.R
import host.HostContext
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.robolectric.annotation.Config
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.courses.nodes
import tech.torravel.fastingapp.ui.courses.waitUntil
import tech.torravel.fastingapp.ui.courses.closeWithBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.ui.auth.AuthActivity
import tech.torravel.fitapps_valuepicker.ValuePicker
import tech.torravel.fastingapp.ui.main.openAuthActivity
import tech.torravel.fastingapp.ui.main.hostMainGraph
import tech.torravel.fastingapp.ui.main.startQuasaBex
import tech.torravel.fastingapp.ui.widgets.bottom_sheet_dialog.ComposeWarningDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent2
import app.flow.FastingPlansChecker
import app.pedometer.util.formatDayAndTime
import app.prefs3.FastingStartTimeStore
import fasting.entity.FastingPlanEntity
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.runBlocking

// The main graph's meal destination (action_dashboard_to_meal's) in a NavHostFragment of a Hilt activity, through
// the manifest's App: MealFragment on its Hilt base, MealViewModel from ViewModelC. The user picks the meal type,
// types the calories and saves; the meal goes through CreateMealInteractor and the meal cache to the backend's
// POST /user/meals, served here (backend.baseUrl, read when App builds its graph, so the App starts after it is set).
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [HostContext::class])
class MealFragmentTest {

    private val saved = CopyOnWriteArrayList<String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/user/meals") { exchange ->
            val request = exchange.requestBody.readBytes().decodeToString()
            saved += request
            val body = request.replaceFirst("{", """{"id":7,""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private lateinit var controller: ActivityController<AuthActivity>
    private lateinit var host: NavHostFragment

    @After
    fun close() = closeWithBackend(controller, server)

    @Test
    fun aLoggedMealIsSavedToTheBackend() {
        val fragment = open()
        val viewModel = ViewModelProvider(fragment)[MealViewModel::class.java]

        click(fragment, "Meal type meal")
        waitFor { viewModel.state.value.questionsList.isNotEmpty() }
        val fields = nodes(fragment.requireView()).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("450"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Soup"))
        waitFor { viewModel.state.value.showSaveButton }
        click(fragment, "Meal save")

        waitFor { saved.isNotEmpty() }
        val body = saved.single()
        assertTrue(body, body.contains(""""calories":450""") && body.contains(""""description":"Soup"""") && body.contains(""""meal_type":"meal""""))
        // Saved (ShowSavedDialogue, EffectFunction 28), the screen goes back to the one it was opened from.
        waitFor { host.navController.currentDestination?.id != R.id.meal }
    }

    // A meal an hour into a running 16:8 fast (FastingDayStateProvider) first asks whether it ends the fast (the
    // confirmation warning, ShowWarningDialogue); its right button says yes: the meal is saved, the bound fasting service
    // ends the fast and reports it, which opens its completion (ViewStateCollector kind 22).
    @Test
    fun aMealInTheFastOffersToEndIt() {
        val fragment = open()
        val app: App = ApplicationProvider.getApplicationContext()
        val component = app.componentHolder.generatedComponent() as AppComponent2
        runBlocking { (component.repository.get() as FastingPlansChecker).database.fastingPlanDao().insertAllOrReplace(listOf(FastingPlanEntity(0, 16, 8, "beginner", LocalTime.of(12, 0), LocalTime.of(20, 0), true))) }
        FastingStartTimeStore(app).prefs.edit().putString("pref_start_time", LocalDateTime.now().minusHours(1).toString()).commit()
        val viewModel = ViewModelProvider(fragment)[MealViewModel::class.java]
        click(fragment, "Meal type meal")
        waitFor { viewModel.state.value.showSaveButton }
        click(fragment, "Meal save")

        val warning = { host.childFragmentManager.fragments.filterIsInstance<ComposeWarningDialog>().firstOrNull()?.view }
        val yes = app.getString(R.string.warning_meal_break_fasting_confirmation_right_button)
        waitFor { warning()?.let { node(it, yes) } != null }
        click(node(warning()!!, yes)!!)

        waitFor { host.navController.currentDestination?.id == R.id.fasting_complete }
        assertEquals(1, saved.size)
        assertEquals(null, FastingStartTimeStore(app).prefs.getString("pref_start_time", null))
    }

    // The meal's time row opens FuelTimePickerDialog (ShowDateTimeDialogue, EffectFunction 28); the time picked there
    // (7:30 PM on a 12-hour clock) comes back under key_picker_date and becomes the meal's time.
    @Test
    fun aPickedTimeBecomesTheMealsTime() {
        val fragment = open()
        Settings.System.putString(fragment.requireContext().contentResolver, Settings.System.TIME_12_24, "12")
        val viewModel = ViewModelProvider(fragment)[MealViewModel::class.java]
        val day = viewModel.state.value.dateTime.toLocalDate()
        click(fragment, viewModel.state.value.dateTime.formatDayAndTime(fragment.requireContext()))
        waitFor { fragment.parentFragmentManager.fragments.any { it is FuelTimePickerDialog && it.view != null } }
        val dialog = fragment.parentFragmentManager.fragments.filterIsInstance<FuelTimePickerDialog>().single().requireView()
        dialog.requireViewById<ValuePicker>(R.id.hours_picker).scrollToIndex(7, false)
        dialog.requireViewById<ValuePicker>(R.id.minutes_picker).scrollToIndex(30, false)
        dialog.requireViewById<ValuePicker>(R.id.part_of_time_picker).scrollToIndex(1, false)
        dialog.requireViewById<View>(R.id.btn_add).performClick()

        waitFor { viewModel.state.value.dateTime == day.atTime(19, 30) }
    }

    // The meal screen opened over another, as the dashboard opens it; the fasting service it binds runs (startQuasaBex).
    private fun open(): MealFragment {
        System.setProperty("backend.baseUrl", "http://127.0.0.1:${server.address.port}/")
        startQuasaBex(ApplicationProvider.getApplicationContext())
        controller = openAuthActivity()
        val activity = controller.get()
        host = hostMainGraph(activity)
        host.navController.navigate(R.id.meal)
        host.childFragmentManager.executePendingTransactions()
        return host.childFragmentManager.fragments.single() as MealFragment
    }

    private fun click(fragment: MealFragment, text: String) = click(node(fragment.requireView(), text)!!)

    private fun waitFor(done: () -> Boolean) = assertEquals(true, waitUntil(done = done))
}
