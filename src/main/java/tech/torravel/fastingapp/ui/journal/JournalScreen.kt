package tech.torravel.fastingapp.ui.journal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fasting.events.CalendarEvent
import app.fasting.events.CalendarScrolled
import app.fasting.events.DayLogList
import app.fasting.events.Fasting
import app.fasting.events.Hydration
import app.fasting.events.JournalState
import app.fasting.events.Meal
import app.fasting.events.OnDayOfWeekClicked
import app.fasting.events.OnJournalItemClicked
import app.fasting.events.OnJournalItemRemoveClicked
import app.fasting.events.OnProfileClicked
import app.fasting.events.OnRefreshPulled
import app.fasting.events.OnTodayClicked
import app.fasting.events.Progress
import app.fasting.events.Weight
import app.core2.TextFormats
import app.pedometer.util.formatTime
import app.sync4.DateUtils
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in: the journal's screen (BundlingScreens.ScreenContent / JournalWeekPage / DayLogsList) is not in
 * the tree. It shows the week's title with the profile button (OnProfileClicked), the weeks' pager (a swipe shows the
 * week before) of the week's days, wrapped to the screen's width (the selected one
 * marked "✓", one with entries "•"; a tap sends OnDayOfWeekClicked), today while the view model shows it (OnTodayClicked),
 * a refresh row (OnRefreshPulled), and the selected day's entries as plain rows, or a progress indicator while they load
 * (a tap sends OnJournalItemClicked, the row's "Delete", on the entries JournalItemDeleter deletes, OnJournalItemRemoveClicked); the dividers are not drawn, and the
 * page the pager settles on is announced (CalendarScrolled).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun JournalScreen(state: JournalState, event: (CalendarEvent) -> Unit) {
    // The week pager: page 0 the newest week, older weeks to the left (as WeekCalendar's pager lays them out); it
    // follows the selected day's week (weekPosition), so today's reset brings the current week back.
    val pagerState = rememberPagerState(pageCount = { state.weekList.size })
    LaunchedEffect(state.weekPosition) { pagerState.scrollToPage(state.weekPosition) }
    // As a week pager announces the page it settles on once the list is unlocked (the week's day is then selected and
    // observed), and again once the weeks reloaded for a new day (OnNewDateNow: the newest available day is another) are.
    LaunchedEffect(pagerState.settledPage, state.weekList.firstOrNull()?.daysOfWeek?.values?.lastOrNull { it.isAvailable }?.dayTimestamp, state.isLockUpdateList) {
        if (state.weekList.isNotEmpty() && !state.isLockUpdateList) event(CalendarScrolled(pagerState.settledPage))
    }
    // The day shown (marked "✓") is the day pager's page at contentPosition, as JournalViewModel counts its pages: back
    // from the newest available day, every older week taken as 7 days.
    val day = state.weekList.flatMapIndexed { index, week -> week.daysOfWeek.values.filter { index > 0 || it.isAvailable }.reversed() }.getOrNull(state.contentPosition)
    Column {
        Row {
            Text(state.weekRangeTitle)
            Icon(painterResource(R.drawable.ic_profile), null, Modifier.clickable { event(OnProfileClicked.INSTANCE) }, tint = Color.Unspecified)
        }
        HorizontalPager(pagerState, reverseLayout = true) { page ->
            FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                state.weekList[page].daysOfWeek.values.filter { it.isAvailable }.forEach { weekDay ->
                    Text((if (weekDay.dayTimestamp == day?.dayTimestamp) "✓ " else "") + "${weekDay.dayOfWeek} ${weekDay.dayOfMonth}" + (if (weekDay.hasData) " •" else ""), Modifier.clickable { event(OnDayOfWeekClicked(weekDay)) })
                }
            }
        }
        if (state.needToShowTodayButton) Text(stringResource(R.string.today), Modifier.clickable { event(OnTodayClicked.INSTANCE) })
        Text("Refresh", Modifier.clickable { event(OnRefreshPulled.INSTANCE) })
        if (day?.let { state.dayStateMap[it.dayTimestamp] } is Progress) CircularProgressIndicator()
        val log = day?.let { state.dayStateMap[it.dayTimestamp] } as? DayLogList
        val context = LocalContext.current
        log?.list?.forEach { entry ->
            val text = when (entry) {
                is Fasting -> "Fast " + formatTime(DateUtils.epochMillisToLocalDateTime(entry.startFastingTimestamp).toLocalTime(), context) +
                    " - " + formatTime(DateUtils.epochMillisToLocalDateTime(entry.endFastingTimestamp).toLocalTime(), context)
                is Hydration -> "Drink " + entry.totalVolumeMl.toInt() + " ml"
                is Meal -> "Meal " + entry.calories + " kcal"
                is Weight -> "Weight " + TextFormats.formatWeight(context, entry.weight, entry.units.name)
                else -> null
            }
            if (text != null) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(text, Modifier.clickable { event(OnJournalItemClicked(entry)) })
                    if (entry !is Weight) Text("Delete", Modifier.clickable { event(OnJournalItemRemoveClicked(entry)) })
                }
            }
        }
    }
}
