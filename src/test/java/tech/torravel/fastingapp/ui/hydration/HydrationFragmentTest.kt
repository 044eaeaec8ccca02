package tech.torravel.fastingapp.ui.hydration

import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.hydration.ui.HydrationInfoDialogFragment
import host.HostContext
import hydration.HydrationPickerDialog
import hydrationdialogs.HydrationOptionsDialog
import app.flow.FastingPlansChecker
import app.prefs3.FastingStartTimeStore
import app.pedometer.util.formatDayAndTime
import fasting.entity.FastingPlanEntity
import java.time.LocalDateTime
import org.robolectric.annotation.Config
import tech.torravel.fitapps_valuepicker.ValuePicker
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.fasting.events2.HydrationInfo
import app.fasting.events2.OnPortionSelected
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import java.time.LocalTime
import app.di2.AppComponent2
import app.entity.UserEntity
import app.hydration2.DefaultLiquidSeeder
import app.hydration2.DailyHistoryFlowProvider
import app.hydration2.HistoryTotalsProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import dagger.hilt.internal.GeneratedComponentManager
import fasteasy.dailyburn.fastingtracker.R
import hydration.interactors.InteractorFactory
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.clickTag
import tech.torravel.fastingapp.ui.courses.waitUntil
import tech.torravel.fastingapp.ui.courses.node
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase
import tech.torravel.fastingapp.ui.auth.AuthActivity
import units.UnitSystem
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.hostMainGraph
import tech.torravel.fastingapp.ui.main.startQuasaBex
import androidx.navigation.fragment.NavHostFragment

// The manifest's App builds the components; the main graph's hydration destination is shown in a
// NavHostFragment of a Hilt activity, its Hilt base (HydrationFragmentBase) is injected through the
// fragment component and ViewModelC gives it HydrationViewModel. The screen (the HydrationScreen
// stand-in) loads the seeded liquids with water's first portion selected; its add button stores the
// drink through PersistDailyHydrationSuspend (the upload then fails on the closed proxy).
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class HydrationFragmentTest {

    private lateinit var controller: ActivityController<AuthActivity>

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun addsTheSelectedDrinkToTheDay() {
        val hydration = seed()
        val fragment = open(null)

        // The liquids, types and portions are collected off the main thread.
        waitFor { fragment.hydrationViewModel.state.value.portionList.any { it.isSelected } }
        assertEquals(listOf("WATER", "regularWater", "200.0"), selection(fragment))
        click(fragment, "Hydration add")

        // The drink is stored for today and the day's total (what the dashboard and history read) holds it.
        val today = LocalDate.now()
        val totals = hydration.createInteractor(HistoryTotalsProvider::class)
        waitFor { runBlocking { totals.getTotalForDate(today, UnitSystem.METRIC).first() } == 200f }
        val stored = runBlocking { hydration.createInteractor(DailyHistoryFlowProvider::class).observeDailyHistory(today, UnitSystem.METRIC).first() }
        assertEquals(listOf(200f to "REGULAR_WATER"), stored.map { it.totalVolumeMl to it.liquidTypeCategory.name })
    }

    // Editing a logged drink (arg_hydration_info, as the journal and the day's history open it): the screen
    // starts on the drink's liquid, type and portion, and add stays off until the selection differs
    // (a portion tapped, as the screen posts it).
    @Test
    fun editingKeepsAddOffUntilTheDrinkChanges() {
        seed()
        val drink = HydrationInfo("e1", LocalDate.now(), LocalTime.of(10, 0), HydrationCategory.WATER, HydrationSubtype.REGULAR_WATER, 300f, 10f, 300f, UnitSystem.METRIC)
        val fragment = open(bundleOf("arg_hydration_info" to drink))

        waitFor { fragment.hydrationViewModel.state.value.portionList.any { it.isSelected } }
        assertEquals(listOf("WATER", "regularWater", "300.0"), selection(fragment))
        assertEquals(false, fragment.hydrationViewModel.state.value.actionButtonAvailable)
        val portion = fragment.hydrationViewModel.state.value.portionList.first { it.millilitres == 200.0 }
        fragment.hydrationViewModel.sendEvent(OnPortionSelected(portion))
        assertEquals(true, fragment.hydrationViewModel.state.value.actionButtonAvailable)
    }

    // The custom portion's row opens HydrationPickerDialog (ShowPortionChooserDialogue, EffectFunction 20); the amount
    // picked there comes back under key_picker_hydration, becomes the custom portion, and add stores it for today.
    @Test
    fun aPickedAmountIsAddedToTheDay() {
        val hydration = seed()
        val fragment = open(null)
        waitFor { fragment.hydrationViewModel.state.value.portionList.any { it.isCustom } }
        click(fragment, "0 ml")
        val dialog = dialog<HydrationPickerDialog>(fragment.parentFragmentManager)
        dialog.requireView().requireViewById<ValuePicker>(R.id.hydration_picker).scrollToIndex(9, false)
        dialog.requireView().requireViewById<View>(R.id.btn_add).performClick()

        waitFor { fragment.hydrationViewModel.state.value.portionList.any { it.isSelected && it.millilitres == 500.0 } }
        click(fragment, "Hydration add")
        val totals = hydration.createInteractor(HistoryTotalsProvider::class)
        waitFor { runBlocking { totals.getTotalForDate(LocalDate.now(), UnitSystem.METRIC).first() } == 500f }
    }

    // The selected type's info row opens HydrationInfoDialogFragment with the info texts (ShowHydrationDescriptionDialogue).
    @Test
    fun theInfoRowOpensTheInfoDialog() {
        seed()
        val fragment = open(null)
        waitFor { fragment.hydrationViewModel.state.value.liquidTypeList.any { it.isSelected } }
        click(fragment, "Hydration info title")
        val dialog = dialog<HydrationInfoDialogFragment>(fragment.childFragmentManager)
        assertEquals("Hydration info description", dialog.requireView().requireViewById<TextView>(R.id.tv_description).text.toString())
    }

    // A drink that breaks the running fast (juice, an hour into a 16:8 fast) asks with HydrationOptionsDialog
    // (ShowStopFastingDialog, EffectFunction 20) whether to stop it; its add answers yes: the drink is stored, and the
    // bound fasting service ends the fast at the drink's time and reports it, which opens its completion
    // (ViewStateCollector kind 15).
    @Test
    fun aDrinkInTheFastAsksWhetherToStopIt() {
        val (hydration, fragment) = juiceInAFast(R.id.btn_add)

        val history = hydration.createInteractor(DailyHistoryFlowProvider::class)
        waitFor { runBlocking { history.observeDailyHistory(LocalDate.now(), UnitSystem.METRIC).first() }.map { it.liquidTypeCategory.name } == listOf("FRESH_JUICE") }
        waitFor { NavHostFragment.findNavController(fragment).currentDestination?.id == R.id.fasting_complete }
        assertEquals(null, FastingStartTimeStore(app()).prefs.getString("pref_start_time", null))
    }

    // Answered no (the dialog's cancel), the drink is stored, the screen closes and the fast goes on.
    @Test
    fun aDrinkInTheFastAnsweredNoKeepsTheFast() {
        val (hydration, fragment) = juiceInAFast(R.id.btn_cancel)

        val history = hydration.createInteractor(DailyHistoryFlowProvider::class)
        waitFor { runBlocking { history.observeDailyHistory(LocalDate.now(), UnitSystem.METRIC).first() }.map { it.liquidTypeCategory.name } == listOf("FRESH_JUICE") }
        waitFor { NavHostFragment.findNavController(fragment).currentBackStackEntry?.destination?.id != R.id.hydration }
        assertEquals(true, FastingStartTimeStore(app()).prefs.getString("pref_start_time", null) != null)
    }

    // Juice added an hour into a 16:8 fast, the stop-fasting question answered with its button.
    private fun juiceInAFast(answer: Int): Pair<InteractorFactory, HydrationFragment> {
        val hydration = seed()
        val app = app()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        val fasting = (component.repository.get() as FastingPlansChecker).database
        runBlocking { fasting.fastingPlanDao().insertAllOrReplace(listOf(FastingPlanEntity(0, 16, 8, "beginner", LocalTime.of(12, 0), LocalTime.of(20, 0), true))) }
        FastingStartTimeStore(app).prefs.edit().putString("pref_start_time", LocalDateTime.now().minusHours(1).toString()).commit()
        val fragment = open(null)
        waitFor { fragment.hydrationViewModel.state.value.portionList.any { it.isSelected } }
        click(fragment, "JUICE")
        waitFor { fragment.hydrationViewModel.state.value.portionList.any { it.isSelected && it.liquidTypeCategoryId == "freshJuice" } }
        click(fragment, "Hydration add")
        dialog<HydrationOptionsDialog>(fragment.childFragmentManager).requireView().requireViewById<View>(answer).performClick()
        return hydration to fragment
    }

    private fun app(): App = ApplicationProvider.getApplicationContext()

    // The time row opens FastingTimePickerDialog (ShowHydrationDateTimeDialogue, EffectFunction 20): a time a day
    // earlier comes back under key_picker_date and becomes the drink's time.
    @Test
    fun thePickedTimeBecomesTheDrinksTime() {
        seed()
        val fragment = open(null)
        waitFor { fragment.hydrationViewModel.state.value.portionList.any { it.isSelected } }
        val shown = fragment.hydrationViewModel.state.value.selectedDateTime
        click(fragment, shown.formatDayAndTime(app()))
        val picker = dialog<app.dialog.FastingTimePickerDialog>(fragment.parentFragmentManager)
        clickTag(picker, "dates_minus")
        clickTag(picker, "confirm")

        waitFor { fragment.hydrationViewModel.state.value.selectedDateTime.toLocalDate() == shown.toLocalDate().minusDays(1) }
    }

    private fun clickTag(fragment: Fragment, tag: String) = clickTag(fragment.requireView(), tag)

    private inline fun <reified T : Fragment> dialog(manager: FragmentManager): T {
        waitFor { manager.fragments.any { it is T && it.view != null } }
        return manager.fragments.filterIsInstance<T>().single()
    }

    private fun selection(fragment: HydrationFragment) = fragment.hydrationViewModel.state.value.run {
        listOf(liquidsList.single { it.selected }.kind.name, liquidTypeList.single { it.isSelected }.liquidTypeCategoryId, portionList.single { it.isSelected }.millilitres.toString())
    }

    // A signed-up user and the seeded liquids, as the app has them after onboarding and loading.
    private fun seed(): InteractorFactory {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // Crashlytics records the failed upload.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build())
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        val hydration = component.diFactory.get() as InteractorFactory
        val users = (component.provider27.get() as PersistenceDatabase).userDao()
        runBlocking {
            hydration.createInteractor(DefaultLiquidSeeder::class)()
            users.insert(user())
        }
        return hydration
    }

    // The main graph's hydration destination, with the arguments the app navigates to it with; the fasting service it
    // binds runs (startQuasaBex).
    private fun open(args: Bundle?): HydrationFragment {
        startQuasaBex(app())
        controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val activity = controller.get()
        val host = hostMainGraph(activity, R.id.hydration, args = args)
        return host.childFragmentManager.fragments.single() as HydrationFragment
    }

    private fun click(fragment: HydrationFragment, text: String) = click(node(fragment.requireView(), text)!!)

    private fun waitFor(done: () -> Boolean) = assertEquals(true, waitUntil(done = done))

    private fun user() = UserEntity(
        1, null, null, "male", "none", 30, "metric", 180.0, 80.0, 75.0, 80.0, null, 10000, "moderate", null,
        false, "valid", LocalDate.now(), 2000.0, false, null, 0, null, false, false, false, null, null, null, null, null, false,
    )
}
