package app.dashboard3

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.chart.StatisticsChartView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import host.HostContext
import org.junit.After
import org.junit.Assert.assertEquals
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.coroutines.SaveFastingSession
import app.di2.AppComponent2
import app.flow.FastingPlansChecker
import app.mapper.LiquidMapper
import app.prefs3.FastingStartTimeStore
import app.recipe.UserRepository
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.statistics.log.OnNextPeriodClicked
import app.statistics.log.OnPreviousPeriodClicked
import app.statistics.log.StatisticState
import org.robolectric.annotation.Config
import statistics.FastingStatistic
import statistics.WeightStatistic
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.courses.click
import tech.torravel.fastingapp.ui.courses.idleUntil
import tech.torravel.fastingapp.ui.courses.node
import tech.torravel.fastingapp.ui.main.hostMainGraph
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import tech.torravel.fastingapp.App
import tech.torravel.fastingapp.data.network.model.UserApiModel
import app.fasting.ui2.MainTab
import tech.torravel.fastingapp.ui.main.MainActivity
import tech.torravel.fastingapp.ui.main.closeScreen
import tech.torravel.fastingapp.ui.main.mainHost
import tech.torravel.fastingapp.ui.main.openTab
import tech.torravel.fastingapp.ui.main.printUncaughtExceptions
import tech.torravel.fastingapp.ui.main.tabs

// The statistics tab as the user reaches it (openTab: MainActivity through the manifest's App, the loading screen, then a
// tap on the bottom bar's statistics item, whose BottomNavigationFragment factory makes StatisticFragment); its Hilt base
// (HiltFragmentBase) is injected through the fragment component and ViewModelC gives it StatisticViewModel, whose
// StatisticsFlowHolder reads the signed-in user and the fasts of each day of the week from the app's database.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContext::class])
class StatisticFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>

    init { printUncaughtExceptions() }

    @After
    fun endTheScreen() = closeScreen(controller)

    @Test
    fun theFastingCardShowsTheWeeksTotalOfTheStoredFasts() {
        val fragment = openWithFasts()

        // The statistic is worked out off the main thread and comes to the view model's state, then to the screen.
        awaitState(fragment) { statisticData != null }
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        fun texts() = root.semanticsOwner.getAllSemanticsNodes(false).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        val deadline = System.currentTimeMillis() + 60_000
        while ("16h 30m" !in texts() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val texts = texts()
        assertTrue(texts.toString(), "16h 30m" in texts)
        assertTrue(texts.toString(), "Statistics total label" in texts)
        // The chart's fasting bars (app.chart.StatisticsChartView over the MPAndroidChart stand-in): one a day of the
        // week, in whole hours, and only today's has a height.
        val chart = generateSequence(listOf<View>(fragment.requireView())) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<StatisticsChartView>().single()
        val bars = ((chart.getChildAt(0) as BarChart).data.getDataSetByIndex(0) as BarDataSet).values.map { it.y }
        assertEquals(7, bars.size)
        assertEquals(listOf(17f), bars.filter { it != 0f })
    }

    // A fast of 20 minutes today is drawn as a bar of one hour, not as an empty one.
    @Test
    fun aShortFastStillShowsABar() {
        val fragment = openWithFasts(shortFast = true)
        awaitState(fragment) { statisticData != null }
        fun bars() = generateSequence(listOf<View>(fragment.requireView())) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<StatisticsChartView>().singleOrNull()
            ?.let { ((it.getChildAt(0) as BarChart).data?.getDataSetByIndex(0) as? BarDataSet)?.values?.map { bar -> bar.y } }
        val deadline = System.currentTimeMillis() + 60_000
        while (bars()?.size != 7 && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(listOf(1f), bars()!!.filter { it != 0f })
    }

    // The week arrows: the previous week brings that week's fasts and allows going forward again, which is allowed
    // only while the shown week ends before today.
    @Test
    fun thePreviousWeekShowsItsFastsAndTheNextArrowLeadsBackToThisWeek() {
        val fragment = openWithFasts()
        awaitState(fragment) { statisticData != null }
        assertFalse(fragment.viewModel.state.value.nextDateAvailable)

        fragment.viewModel.onEvent(OnPreviousPeriodClicked.INSTANCE)
        awaitState(fragment) { fastingMillis() == Duration.ofHours(16).toMillis() }
        assertTrue(fragment.viewModel.state.value.nextDateAvailable)

        fragment.viewModel.onEvent(OnNextPeriodClicked.INSTANCE)
        awaitState(fragment) { fastingMillis() == Duration.ofMinutes(16 * 60 + 30).toMillis() }
        assertFalse(fragment.viewModel.state.value.nextDateAvailable)
    }

    // A fast from 20:00 yesterday to 08:00 today counts on each day only its hours in that day: 8 more today, 4 yesterday.
    @Test
    fun aFastAcrossMidnightCountsOnEachDayItsHoursInThatDay() {
        val fragment = openWithFasts(acrossMidnight = true)
        val day = { date: LocalDate -> (fragment.viewModel.state.value.statisticData as? FastingStatistic)?.fastingDataMap?.get(date)?.toLong() }
        awaitState(fragment) { day(LocalDate.now()) != null }

        assertEquals(Duration.ofMinutes(24 * 60 + 30).toMillis(), day(LocalDate.now()))
        // Yesterday is in the shown week unless the week starts today.
        day(LocalDate.now().minusDays(1))?.let { assertEquals(Duration.ofHours(4).toMillis(), it) }
    }

    // On the weight card, "log" (StatisticViewModel's LogWeight) opens the weight picker of main_nav_graph over the tab.
    @Test
    fun loggingAWeightOpensTheWeightPicker() {
        val host = hostMainGraph(openWithFasts().requireActivity(), startClass = StatisticFragment::class.java)
        val fragment = host.childFragmentManager.fragments.single() as StatisticFragment
        val view = fragment.requireView()
        idleUntil(fragment.requireActivity()) { node(view, fragment.getString(R.string.statistics_category_weight)) != null }
        click(node(view, fragment.getString(R.string.statistics_category_weight))!!)
        awaitState(fragment) { statisticData is WeightStatistic }
        idleUntil(fragment.requireActivity()) { node(view, fragment.getString(R.string.statistics_button_log)) != null }
        click(node(view, fragment.getString(R.string.statistics_button_log))!!)
        idleUntil(fragment.requireActivity()) { host.navController.currentDestination?.id == R.id.user_field_picker_compose }
        assertEquals(R.id.user_field_picker_compose, host.navController.currentDestination?.id)
    }

    private fun StatisticState.fastingMillis() = (statisticData as? FastingStatistic)?.fastingDataMap?.values?.sumOf { it.toLong() }

    private fun awaitState(fragment: StatisticFragment, done: StatisticState.() -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!fragment.viewModel.state.value.done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        if (!fragment.viewModel.state.value.done()) throw AssertionError("The wait ran out after 60 s")
    }

    // A signed-in user, two fasts today (10 h and 6 h 30 m) and one of 16 h a week ago, in the week before; then
    // the statistics tab. With shortFast, a single fast of 20 minutes today instead.
    private fun openWithFasts(acrossMidnight: Boolean = false, shortFast: Boolean = false): StatisticFragment {
        val app: App = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        val component = app.componentHolder.generatedComponent() as AppComponent2
        val users = component.fastingPlanSubject.get() as UserRepository
        val save = SaveFastingSession(FastingStartTimeStore(app), component.repository.get() as FastingPlansChecker, LiquidMapper(1))
        val today = LocalDate.now().atStartOfDay()
        runBlocking {
            users.saveUser(UserApiModel(
                7, "Ann", "a@b.c", "female", "keto", 30, "metric", 170.0, 80.0, 70.0, 78.5, "lose", 8000, "low", null,
                false, "valid", "2026-01-02 10:00:00", 2000.0, true, false, 1, null, false, false, false, null, null, null, null,
            ))
            if (shortFast) { save.recordFast(today, today.plusMinutes(20), 3); return@runBlocking }
            save.recordFast(today, today.plusHours(10), 3)
            save.recordFast(today.plusHours(12), today.plusHours(18).plusMinutes(30), 3)
            save.recordFast(today.minusDays(7), today.minusDays(7).plusHours(16), 3)
            if (acrossMidnight) save.recordFast(today.minusHours(4), today.plusHours(8), 3)
        }
        controller = openTab(MainTab.STATISTIC)
        val fragment = tabs(mainHost(controller)).filterIsInstance<StatisticFragment>().single()
        return fragment
    }
}
