/*
 * Turns a list of dates into per-day totals. For each date it runs its own SUM query over
 * daily_history, using value_ml for METRIC and value_oz for IMPERIAL. The result is wrapped with
 * the date and unit system in a HistoryItem, and the whole list goes to upstream in reverse order.
 * Each query gets a new CancellationSignal that nothing here cancels.
 */
package app.hydration2

import android.os.CancellationSignal
import app.hydration.portion.CursorQuery
import app.util2.BaseEncoder
import gq.j_2
import hydration.model.HistoryItem
import hydration.units.UnitSystem
import java.time.LocalDate
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase
import app.ui.recipes.j0_2

class DailySumFlowMapper(
    val upstream: j_2<List<HistoryItem>>,
    val dataSource: GetIsUserPaidInteractor,
    val units: UnitSystem
): j_2<List<LocalDate>>{
    override suspend fun b(value: List<LocalDate>) {
        // The output has one item per input date, so duplicate dates give duplicate items.
        // reversed() flips the input order: [Mon, Tue] yields [Tue item, Mon item].
        upstream.b(value.map { date ->
            val sumConverted: Float = when(units) {
                UnitSystem.METRIC -> {
                    val dao = (dataSource.repository.database as HydrationDatabase).dailyHistoryDao()
                    val query = j0_2.a(1, "SELECT SUM(value_ml) FROM daily_history where date =?")
                    val dateValue = dao.dateConverter.toTimestamp(date)
                    if (dateValue == null) {
                        query.L(1)
                    } else {
                        query.S(dateValue, 1)
                    }
                    BaseEncoder.execute(dao.database, CancellationSignal(), CursorQuery(dao, query, 1))
                }
                UnitSystem.IMPERIAL -> {
                    val dao = (dataSource.repository.database as HydrationDatabase).dailyHistoryDao()
                    val query = j0_2.a(1, "SELECT SUM(value_oz) FROM daily_history where date =?")
                    val dateValue = dao.dateConverter.toTimestamp(date)
                    if (dateValue == null) {
                        query.L(1)
                    } else {
                        query.S(dateValue, 1)
                    }
                    BaseEncoder.execute(dao.database, CancellationSignal(), CursorQuery(dao, query, 4))
                }
            }
            HistoryItem(
                date,
                sumConverted,
                units
            )
        }.reversed())
    }
}
