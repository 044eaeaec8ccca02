package app.user2

import app.database.impl.DailyWeightQueryTask
import app.fasting4.FastingHelpers
import app.mapper2.UnitsFlow
import app.recipe.UserRepository
import app.util2.BaseEncoder
import java.time.LocalDate
import app.ui.recipes.j0_2

class DailyWeightQuery(
    private val repository: UserRepository
) {
    /**
     * Observes the daily weight rows whose weight_date lies between [fromDate] and [toDate], inclusive.
     */
    fun getDailyWeights(
        fromDate: LocalDate,
        toDate: LocalDate
    ): UnitsFlow {
        val dao = repository.database.dailyWeightDao()
        // Both bounds are inclusive. The two placeholders are filled by position, so the from date
        // goes in slot 1 and the to date in slot 2.
        val query = j0_2.a(2, "SELECT * FROM daily_weight WHERE weight_date >= ? AND weight_date <= ?")
        val fromValue = FastingHelpers.dateToLong(fromDate)
        if (fromValue == null) {
            query.L(1)
        } else {
            query.S(fromValue, 1)
        }
        val toValue = FastingHelpers.dateToLong(toDate)
        if (toValue == null) {
            query.L(2)
        } else {
            query.S(toValue, 2)
        }
        // daily_weight is listed because it is the only table this query reads.
        val flow = BaseEncoder.createFlow(dao.db, arrayOf("daily_weight"), DailyWeightQueryTask(dao, query, 1))
        return UnitsFlow(flow, 4)
    }
}
