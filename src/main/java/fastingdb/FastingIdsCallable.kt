package fastingdb

import androidx.room.util.appendPlaceholders
import app.fasting5.FastingRepository
import java.util.concurrent.Callable

/**
 * Not in the tree under any name: written from FastingSynchronizer's call, as the hydration DAO's
 * DailyHistoryIdsCallable does its kind 1 (the kind the synchronizer passes): marks the fastings with the given ids
 * synchronized, in one transaction, and gives the number of rows changed.
 */
class FastingIdsCallable(
    private val dao: FastingRepository,
    private val ids: List<String>,
    private val kind: Int,
) : Callable<Int> {
    override fun call(): Int {
        // One placeholder per id, bound in order.
        val sql = StringBuilder("UPDATE fasting SET is_synchronized = 1 WHERE id IN (")
        appendPlaceholders(sql, ids.size)
        sql.append(")")
        val statement = dao.database.compileStatement(sql.toString())
        ids.forEachIndexed { index, id -> statement.bindString(index + 1, id) }
        dao.database.beginTransaction()
        try {
            val changed = statement.executeUpdateDelete()
            dao.database.setTransactionSuccessful()
            return changed
        } finally {
            dao.database.endTransaction()
            statement.close()
        }
    }
}
