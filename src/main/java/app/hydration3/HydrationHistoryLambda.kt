/*
 * Picks one of four hydration history flows by label and forwards everything it emits to the
 * collector. Label 0 reads the distinct logged dates and maps them with the dates repository and
 * the units. Label 1 forwards history items for the selected date. Label 2 sums that day's intake
 * from the ounce or millilitre column, chosen by the units' ordinal. Any other label forwards
 * daily stats. The selected date is read once per call.
 */
package app.hydration3

import converters.DateConverter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import mapping.MappedFlow
import measurement.HydrationUnits
import storage.DailyHistoryQuery
import tech.torravel.fastingapp.ui.hydration.HydrationHistoryViewModel
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

/**
 * Re-emits one of the history flows for the given units; [label] selects which one.
 */
class HydrationHistoryLambda(
    private val viewModel: HydrationHistoryViewModel,
    private val label: Int
) {
    /**
     * emitAll suspends until the chosen flow completes, so a call lasts as long as its flow does.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, units: HydrationUnits) {
        when (label) {
            0 -> {
                val repository = viewModel.datesRepository
                // The cast throws ClassCastException if the holder's database is not a
                // HydrationDatabase.
                val dao = (repository.databaseHolder.database as HydrationDatabase).dailyHistoryDao()
                // DISTINCT yields each date once, however many entries that day holds.
                val query = x7.j0_2.a(0, "SELECT DISTINCT date FROM daily_history")
                val dates = lc.g_2.X(dao.database, arrayOf("daily_history"), DailyHistoryQuery(dao, query, 0))
                collector.emitAll(MappedFlow(dates, repository, units, 5))
            }

            1 -> collector.emitAll(
                viewModel.historyItemsRepository.observeItems(viewModel.selectedDate.value, units)
            )

            2 -> {
                val repository = viewModel.dailyTotalRepository
                val date = viewModel.selectedDate.value
                val dataSource = repository.dataSource
                val database = dataSource.database
                // Sums the day's intake in the column that matches the units
                val totals = when (units.ordinal) {
                    0 -> {
                        val dao = (database as HydrationDatabase).dailyHistoryDao()
                        // Standard SQL SUM returns NULL, not 0, when no row matches, so a day
                        // without entries gives a null total.
                        val query = x7.j0_2.a(1, "SELECT SUM(value_oz) FROM daily_history where date =?")
                        // The single ? placeholder takes this timestamp, or goes through the null
                        // branch when the converter returns null.
                        val timestamp = DateConverter.dateToTimestamp(date)
                        if (timestamp == null) {
                            query.L(1)
                        } else {
                            query.S(timestamp, 1)
                        }
                        lc.g_2.X(dao.database, arrayOf("daily_history"), DailyHistoryQuery(dao, query, 5))
                    }

                    1 -> {
                        val dao = (database as HydrationDatabase).dailyHistoryDao()
                        val query = x7.j0_2.a(1, "SELECT SUM(value_ml) FROM daily_history where date =?")
                        val timestamp = DateConverter.dateToTimestamp(date)
                        if (timestamp == null) {
                            query.L(1)
                        } else {
                            query.S(timestamp, 1)
                        }
                        lc.g_2.X(dao.database, arrayOf("daily_history"), DailyHistoryQuery(dao, query, 2))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                collector.emitAll(totals)
            }

            else -> collector.emitAll(
                viewModel.dailyStatsRepository.observeStats(viewModel.selectedDate.value, units)
            )
        }
    }
}
