package app.coroutines

import android.os.CancellationSignal
import app.fasting5.FastingQueryCallable
import app.flow.FastingPlansChecker
import app.util2.BaseEncoder
import app.ui.recipes.j0_2

class GetTotalFastingDurationUseCase(
    val repository: FastingPlansChecker
) {
    suspend fun getTotalFastingDuration(): Long {
        val dao = repository.database.fastingDao()
        val query = j0_2.a(0, "SELECT SUM(fast_duration) FROM fasting")
        val signal = CancellationSignal()
        val total: Long? = BaseEncoder.runQuery(dao.db, signal, FastingQueryCallable(dao, query, 7))
        // SUM over an empty table yields NULL, so the total falls back to 0.
        return total ?: 0
    }
}
