/*
 * Draws one piece of statistics content, chosen by index, from fixed sample values instead of live
 * data. Every call first lets the composer skip unchanged content. It then renders one component:
 * an icon for index 0, a date-range header or an action surface through drawStatisticContent for 1
 * and 2, a legend title for 3, and a title, a card or a value card for 4, 5 and above. Each sample
 * state spans the seven days up to the current time in metric units, so the drawn range moves with
 * the clock. The components get event handlers from StatisticEventLambda, and those handlers drop
 * every event.
 */
package app.dashboard3

import androidx.compose.runtime.Composer
import chart.FloatChartData
import chart.LongChartData
import components.ActionSurface
import components.showCard
import components.showDateRangeHeader
import components.showIconTitle
import components.showTitleAndSubtitle
import components.showValueCard
import datetime.toEpochMillis
import ef.g_2
import fasteasy.dailyburn.fastingtracker.R
import kotlin.collections.q0
import kotlin.jvm.internal.Lambda
import statisticsstate.StatisticsState
import app.coroutines2.a1_2
import units.MeasurementSystem
import util.currentDate
import util.currentDateTime

/**
 * The index fixed at construction decides the content for the life of the object. Only the index-0
 * object is kept in the companion.
 */
class StatisticChartLambda(private val index: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(
        composer: Composer,
        integer: Int,
    ) {
        // The composer and the changed bits go straight to content, which does all the work.
        content(composer, integer)
    }

    fun content(
        composer: Composer,
        changed: Int,
    ) {
        // Nothing to draw again while the composer is skipping this group.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Any index other than 0 to 5 reaches the else branch and draws the value card, so an
        // unexpected index still shows something.
        when (index) {
            // Index 0 first resolves the left chevron drawable through the composer, then passes
            // it to a1_2.a.
            0 -> a1_2.a(
                g_2.u0(R.drawable.ic_chevron_left_active, composer),
                "",
                null,
                0L,
                composer,
                56,
                12,
            )

            1 -> drawStatisticContent(
                composer,
                1
            )

            2 -> drawStatisticContent(
                composer,
                2
            )

            3 -> showIconTitle(
                R.drawable.ic_legend_line,
                R.string.statistics_legend_goal,
                "200oz",
                null,
                composer,
                384,
                8,
            )

            // The step sample has 5000 for today and 2000 for two days ago. Every other day of the
            // range has no map entry at all, rather than a zero.
            4 -> {
                showTitleAndSubtitle(
                    StatisticsState(
                        MeasurementSystem.METRIC,
                        q0,
                        LongChartData(
                            toEpochMillis(currentDateTime().minusDays(7)),
                            toEpochMillis(currentDateTime()),
                            MeasurementSystem.METRIC,
                            10000,
                            mapOf(
                                currentDate() to 5000L,
                                currentDate().minusDays(2) to 2000L,
                            ),
                            3000L,
                        ),
                        false,
                    ),
                    null,
                    composer,
                    0,
                    2,
                )
            }

            // The float sample follows the long one, with 1000f for today and 2000f for two days
            // ago. Its handler, INSTANCE_2, drops every event.
            5 -> showCard(
                StatisticsState(
                    MeasurementSystem.METRIC,
                    q0,
                    FloatChartData(
                        toEpochMillis(currentDateTime().minusDays(7)),
                        toEpochMillis(currentDateTime()),
                        MeasurementSystem.METRIC,
                        1000f,
                        mapOf(
                            currentDate() to 1000f,
                            currentDate().minusDays(2) to 2000f,
                        ),
                        3000f,
                    ),
                    false,
                ),
                StatisticEventLambda.INSTANCE_2,
                null,
                composer,
                48,
                4,
            )

            else -> showValueCard(
                StatisticsState(
                    MeasurementSystem.METRIC,
                    q0,
                    LongChartData(
                        toEpochMillis(currentDateTime().minusDays(7)),
                        toEpochMillis(currentDateTime()),
                        MeasurementSystem.METRIC,
                        10000,
                        mapOf(
                            currentDate() to 10L,
                            currentDate().minusDays(2) to 20L,
                        ),
                        3000L,
                    ),
                    false,
                ),
                StatisticEventLambda.INSTANCE_3,
                null,
                composer,
                48,
                4,
            )
        }
    }

    /**
     * Builds the same sample state that index 4 uses. When i is 1 it shows that state as a
     * date-range header, and otherwise as an action surface. Each has its own handler that drops
     * events.
     */
    private fun drawStatisticContent(
        composer: Composer,
        i: Int,
    ) {
        // The current time is read separately for each end of the range, and both ends are turned
        // into epoch milliseconds before they reach the chart data.
        val state: StatisticsState =
            StatisticsState(
                MeasurementSystem.METRIC,
                q0,
                LongChartData(
                    toEpochMillis(currentDateTime().minusDays(7)),
                    toEpochMillis(currentDateTime()),
                    MeasurementSystem.METRIC,
                    10000,
                    mapOf(
                        currentDate() to 5000L,
                        currentDate().minusDays(2) to 2000L,
                    ),
                    3000L,
                ),
                false,
            )
        // Only the values 1 and 2 reach here from content, so the else branch is the index-2
        // surface.
        if (i == 1) {
            showDateRangeHeader(
                state,
                StatisticEventLambda.INSTANCE_0,
                null,
                composer,
                48,
                4,
            )
        } else {
            ActionSurface(
                state,
                StatisticEventLambda.INSTANCE_1,
                null,
                composer,
                48,
                4,
            )
        }
    }

    companion object {
        /**
         * One shared object for the chevron content, so no new lambda is created for each use.
         */
        val INSTANCE_0: StatisticChartLambda = StatisticChartLambda(0)
    }
}
