package app.coroutines

import app.fasting4.FastingHelpers
import app.fasting5.FastingQueryCallable
import app.flow.FastingPlansChecker
import app.mapper.Mapper
import app.mappers.FastingMapper
import app.util2.BaseEncoder
import fasting.Fasting
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.ui.recipes.j0_2

class GetFastingsBetweenUseCase(
    val repository: FastingPlansChecker,
    mapper: FastingMapper
) {
    val mapper: Mapper = mapper

    /**
     * Emits fastings whose end date lies between startDate and endDate, both ends inclusive. The
     * flow re-emits when the fasting table changes.
     */
    fun getFastingsBetween(startDate: LocalDateTime, endDate: LocalDateTime): Flow<List<Fasting>> {
        val dao = repository.database.fastingDao()
        val query = j0_2.a(2, "SELECT * FROM fasting WHERE end_fasting_date >= ? AND end_fasting_date <= ?")
        val startTimestamp = FastingHelpers.toTimestamp(startDate)
        // Placeholder indexes start at 1 and follow their order in the SQL.
        if (startTimestamp == null) {
            query.L(1)
        } else {
            query.S(startTimestamp, 1)
        }
        val endTimestamp = FastingHelpers.toTimestamp(endDate)
        if (endTimestamp == null) {
            query.L(2)
        } else {
            query.S(endTimestamp, 2)
        }
        return BaseEncoder.createFlow(dao.db, arrayOf("fasting"), FastingQueryCallable(dao, query, 2)).map {
            // Rows the mapper turns into null are dropped.
            it.mapNotNull { mapper.map(it) }
        }
    }
}
