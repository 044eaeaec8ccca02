package app.dashboard.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.analytics5.AnalyticsEvent2
import app.core2.LabelProvider
import app.dashboard2.DashboardScreenState
import app.dashboard2.OnAddMealClicked
import app.dashboard2.OnConnectClicked
import app.dashboard2.OnFastingPlanClicked
import app.dashboard2.OnInsightClicked
import app.dashboard2.OnLibraryClicked
import app.dashboard2.OnPedometerClicked
import app.dashboard2.OnNavToInsightsClicked
import app.dashboard2.OnProfileClicked
import app.dashboard2.Show
import app.dashboard2.OnTooltipChanged
import app.dashboard2.OnWarningClicked
import app.dashboard2.ScrollFinished
import app.fasting.mvi.DataState
import app.fasting.mvi.OnBodyStatusClicked
import app.fasting.mvi.OnChangeEatingWindowClicked
import app.fasting.mvi.OnChangeTimeClicked
import app.fasting.mvi.OnFeatureClicked
import app.fasting.mvi.OnStopFastingClicked
import app.overlay.ContainerItem
import app.overlay.ToolbarItem
import app.story.StoryOnDashboard
import app.ui.formatHydrationValue
import fasteasy.dailyburn.fastingtracker.R
import widgets.DashboardWidgetType

/**
 * Stand-in (named in the README): the dashboard's list of cards. The tree shows only its call and
 * pieces of its list (app.dashboard.PaddedContent, LazyColumnContent) whose card composables pass the
 * composer by hand and are not in the build, so this one draws a plain row per card from the screen
 * state (the toolbar's title and plan window with the profile button, the timer, hydration (in the hydration screens' ml
 * or oz), meal (with the warning over the day's goal), steps, weight (to one decimal, as the statistics show it), fasting
 * plan, my insights (its stories by title, or its empty text), the library block while the state shows it, and the bundle
 * offer's banner),
 * each tap posting the event the decompiled card posts (ClickDispatchLambda, EventDispatchLambda, ResolveLambda kind 21). The list
 * and the timer, meal, hydration and my insights cards report their bounds in the window for the product tour
 * (OnTooltipChanged), as the cards' onPositioned does (app.dashboard.ui.EmptyBoundsAction is its default).
 */
@Composable
fun DashboardScreen(state: State<DashboardScreenState>, onEvent: (Any?) -> Unit) {
    val screen = state.value
    // Each card's top in the list, for the scroll below.
    val tops = remember { mutableMapOf<ToolbarItem, Int>() }
    val target = { item: ToolbarItem -> Modifier.onGloballyPositioned { tops[item] = it.positionInParent().y.toInt(); onEvent(OnTooltipChanged(item, it.boundsInWindow().toAndroidRect())) } }
    // The tour's cards stand at the list's positions DashboardViewModel names in scrollToPosition (after the banners; the
    // insights' card after the loaded insights): the list scrolls to the top of the card(s) there, then reports ScrollFinished.
    val scroll = rememberScrollState()
    val banners = (if (screen.showProductBundlingWf) 1 else 0) + (if (screen.showFastingChallengeBanner) 1 else 0)
    val insightsShown = if (screen.insightsState is app.fasting.model.DataState) 1 else 0
    val positions = mapOf(DashboardWidgetType.TIMER to banners + 1, DashboardWidgetType.MEAL_TRACKER to banners + 4,
        DashboardWidgetType.HYDRATION to banners + 4, DashboardWidgetType.MY_INSIGHTS to insightsShown + 4 + banners)
    LaunchedEffect(screen.scrollToPosition) {
        if (screen.scrollToPosition >= 0) {
            tops.filterKeys { positions[it] == screen.scrollToPosition }.values.minOrNull()?.let { scroll.animateScrollTo(it) }
            onEvent(ScrollFinished.INSTANCE)
        }
    }
    Column(target(ContainerItem.INSTANCE).verticalScroll(scroll)) {
        androidx.compose.foundation.layout.Row {
            Text("${screen.toolbarState.title.text()} ${screen.toolbarState.fastingPlanWindow.text()}")
            Icon(painterResource(R.drawable.ic_profile), stringResource(R.string.action_profile), Modifier.clickable { onEvent(OnProfileClicked.instance) }, tint = Color.Unspecified)
        }
        (screen.fastingData as? DataState)?.let { timer -> Column(target(DashboardWidgetType.TIMER)) {
            Row("${timer.title.text()} ${timer.time.text()}") { onEvent(if (timer.isFasting) OnBodyStatusClicked(timer.bodyStatus?.key, "center") else OnChangeEatingWindowClicked.INSTANCE) }
            if (timer.isFasting) Row(timer.leftTime.text()) { onEvent(OnChangeTimeClicked.INSTANCE) }
            Button(onClick = { onEvent(if (timer.isFasting) OnStopFastingClicked.INSTANCE else OnFeatureClicked(AnalyticsEvent2.START_FASTING)) }) {
                Text(stringResource(if (timer.isFasting) R.string.fasting_end_fast else R.string.dashboard_fasting_start_fasting))
            }
        } }
        val context = LocalContext.current
        screen.hydrationData?.let { Row("${stringResource(R.string.hydration_title)} ${formatHydrationValue(it.units, context, it.progressTitle, false)} / ${formatHydrationValue(it.units, context, it.maxTitle, false)}", target(DashboardWidgetType.HYDRATION)) { onEvent(app.dashboard2.OnFeatureClicked(AnalyticsEvent2.HYDRATION)) } }
        screen.mealTrackerState.let { Row("${it.calories.text()} / ${it.total.text()}", target(DashboardWidgetType.MEAL_TRACKER)) { onEvent(OnAddMealClicked.instance) }
            if (it.overTracked) Row(stringResource(R.string.dashboard_meal_exceeded_daily_calorie)) { onEvent(OnWarningClicked.instance) } }
        val steps = screen.stepsData as? app.dashboard2.DataState
        Row(steps?.let { "${it.steps.text()} / ${it.total.text()}" } ?: "") { onEvent(if (steps?.hasStepsPermission == true) OnPedometerClicked.INSTANCE else OnConnectClicked.INSTANCE) }
        val weight = screen.weightWidgetState
        Row(if (weight.resId != 0) stringResource(weight.resId, "%.1f".format(weight.weight)) else "") { onEvent(app.dashboard2.OnFeatureClicked(AnalyticsEvent2.WEIGHT_IN)) }
        Row(screen.myFastingPlanState.fastingPlan.text()) { onEvent(OnFastingPlanClicked.instance) }
        Row(stringResource(R.string.dashboard_my_insights), target(DashboardWidgetType.MY_INSIGHTS)) { onEvent(OnNavToInsightsClicked.instance) }
        (screen.insightsState as? app.fasting.model.DataState)?.insightsList?.forEach { item -> (item as StoryOnDashboard).let { Row(it.story.name) { onEvent(OnInsightClicked(it)) } } }
        if (screen.insightsState is app.fasting.model.IntroState) Text(stringResource(R.string.dashboard_my_insights_empty))
        if (screen.libraryState is Show) Row(stringResource(R.string.dashboard_library_for_you)) { onEvent(OnLibraryClicked.instance) }
        if (screen.showProductBundlingWf) Row(stringResource(R.string.product_bundling_wf_enjoy_free_access)) { onEvent(app.dashboard2.OnProductBundlingWfClicked.instance) }
    }
}

@Composable
private fun LabelProvider.text(): String = getLabel(currentComposer)

@Composable
private fun Row(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Text(text, modifier.clickable(onClick = onClick))
}
