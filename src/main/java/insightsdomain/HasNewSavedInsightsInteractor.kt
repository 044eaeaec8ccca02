package insightsdomain

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.recipe.CacheService
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Emits whether any saved story is still new, again on every change of save_insights_contentful_id
 * (written from InsightsViewModel's call, as HasNewTriggerBlocksFlowInteractor over the saved stories' table).
 */
class HasNewSavedInsightsInteractor(private val repository: CacheService) {

    operator fun invoke(): Flow<Boolean> {
        val database = repository.database
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM save_insights_contentful_id WHERE is_new = ?", 1)
        statement.bindLong(1, 1)
        return CoroutinesRoom.createFlow(database, false, arrayOf("save_insights_contentful_id"), Callable {
            val cursor = query(database, statement, false, null)
            try {
                cursor.moveToFirst() && cursor.getInt(0) > 0
            } finally {
                cursor.close()
            }
        })
    }
}
