/*
 * Draws the statistics tab as one vertically scrolling column from a StatisticState and reports
 * taps to onEvent as TrackerEvents. It keeps no state of its own beyond scroll positions. The
 * header row and the category chips always show; everything below depends on state.statisticData,
 * and when that is null the column stops after the chips. With data present, a card shows the
 * category's total, a StatisticsChartView hosted in Compose, an optional legend and log button,
 * and the date range between period arrows, formatted by formatRange. An optional history row
 * closes the screen.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.chart.StatisticsChartView
import app.fasting.model.StatisticsCategory
import app.statistics.log.OnHistoryClicked
import app.statistics.log.OnLogButtonClicked
import app.statistics.log.OnNextPeriodClicked
import app.statistics.log.OnPreviousPeriodClicked
import app.statistics.log.OnProfileClicked
import app.statistics.log.OnStatisticsGraphClicked
import app.statistics.log.OnTypeSelected
import app.statistics.log.StatisticState
import app.statistics.log.TrackerEvent
import fasteasy.dailyburn.fastingtracker.R
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import statistics.StatisticType

/**
 * Stand-in (written from its caller and StatisticsScreenContent's pieces, which pass the composer by hand).
 * The statistics tab: the screen title with the profile button, the categories, and the selected category's card
 * (its total, chart, legend and log button, the shown week with its arrows), then its history row.
 */
@Composable
fun StatisticScreen(state: StatisticState, onEvent: (TrackerEvent) -> Unit) {
    // Needed by getTotalText and getBottomBarData, which take a Context to build their text.
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.statistics_screen_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            IconButton(onClick = { onEvent(OnProfileClicked.INSTANCE) }) {
                Icon(painterResource(R.drawable.ic_profile), contentDescription = null, tint = Color.Unspecified)
            }
        }
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip is highlighted only when it equals the current data's category, so with no
            // data none is highlighted; a tap sends OnTypeSelected for that chip's category.
            StatisticsCategory.values().forEach { category ->
                val selected = state.statisticData?.category == category
                Text(
                    stringResource(category.titleId),
                    Modifier
                        .background(if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent, RoundedCornerShape(16.dp))
                        .clickable { onEvent(OnTypeSelected(StatisticType(category, true))) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                )
            }
        }
        // Returning from the Column lambda ends the content here: with null data the card and the
        // history row are not drawn, while the header and chips stay.
        val data = state.statisticData ?: return@Column
        Column(Modifier.padding(horizontal = 20.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp)).padding(16.dp)) {
            Text(stringResource(data.totalLabelResId), style = MaterialTheme.typography.labelMedium)
            Text(data.getTotalText(context), style = MaterialTheme.typography.headlineSmall)
            // factory builds the chart view once and sends OnStatisticsGraphClicked on its click;
            // update reapplies getChartData on recomposition, so new data redraws the chart
            // without recreating the view.
            AndroidView(
                factory = { StatisticsChartView(it).apply { setOnClickListener { onEvent(OnStatisticsGraphClicked.INSTANCE) } } },
                update = { it.setData(data.getChartData()) },
                modifier = Modifier.fillMaxWidth().height(220.dp),
            )
            val legend = data.getBottomBarData(context)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The label and the value are each drawn only when non-null, so the row can hold
                // either one, both or neither.
                legend.firstLabelResId?.let { Text(stringResource(it), Modifier.weight(1f)) }
                legend.firstValue?.let { Text(it) }
            }
            // The log button appears only when the legend supplies button text, and it logs for
            // data.category.
            legend.buttonTextResId?.let { button ->
                TextButton(onClick = { onEvent(OnLogButtonClicked(data.category)) }) { Text(stringResource(button)) }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onEvent(OnPreviousPeriodClicked.INSTANCE) }) {
                    Icon(painterResource(R.drawable.ic_chevron_left_active), contentDescription = null, tint = Color.Unspecified)
                }
                Text(formatRange(data.fromDateTimestamp, data.toDateTimestamp), Modifier.weight(1f))
                // When nextDateAvailable is false, the button is disabled and shows the inactive
                // chevron, so the user cannot page past the last period; the previous arrow is
                // always enabled.
                IconButton(onClick = { onEvent(OnNextPeriodClicked.INSTANCE) }, enabled = state.nextDateAvailable) {
                    Icon(
                        painterResource(if (state.nextDateAvailable) R.drawable.ic_chevron_right_active else R.drawable.ic_chevron_right_inactive),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }
            }
        }
        // The history row is drawn only when historyTitleResId is set, and its leading icon only
        // when iconResId is set.
        data.historyTitleResId?.let { title ->
            Row(Modifier.fillMaxWidth().clickable { onEvent(OnHistoryClicked(data.category)) }.padding(horizontal = 20.dp, vertical = 18.dp), verticalAlignment = Alignment.CenterVertically) {
                data.iconResId?.let { Icon(painterResource(it), contentDescription = null, tint = Color.Unspecified) }
                Text(stringResource(title), Modifier.weight(1f).padding(start = 12.dp))
                Icon(painterResource(R.drawable.ic_chevron_right_inactive), contentDescription = null, tint = Color.Unspecified)
            }
        }
    }
}

// The shown days, first to last, e.g. "3 Jun – 9 Jun".
private fun formatRange(fromMillis: Long, toMillis: Long): String {
    // Month abbreviations come from the default locale, since no locale is passed.
    val format = DateTimeFormatter.ofPattern("d MMM")
    // Each timestamp is read in the device's zone, so the day shown can differ from UTC: epoch 0
    // at UTC-5 is 31 Dec 19:00 and shows as 31 Dec.
    fun day(millis: Long) = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).format(format)
    return "${day(fromMillis)} – ${day(toMillis)}"
}
