package app.coroutines

import android.os.CancellationSignal
import app.fasting5.FastingQueryCallable
import app.flow.FastingPlansChecker
import app.mapper.Mapper
import app.mappers.FastingMapper
import app.util2.BaseEncoder
import fasting.Fasting
import fasting.entity.FastingEntity
import app.ui.recipes.j0_2

class GetFastingByIdUseCase(
    val repository: FastingPlansChecker,
    mapper: FastingMapper
) {
    val mapper: Mapper = mapper

    /**
     * One-shot lookup. Returns null when no fasting row has this id, otherwise the mapped domain
     * model.
     */
    suspend fun getFastingById(id: String): Fasting? {
        val dao = repository.database.fastingDao()
        val query = j0_2.a(1, "SELECT * FROM fasting WHERE id=?")
        query.w(1, id)
        val signal = CancellationSignal()
        val entity: FastingEntity? = BaseEncoder.runQuery(dao.db, signal, FastingQueryCallable(dao, query, 4))
        return entity?.let { mapper.map(it) }

    }
}
