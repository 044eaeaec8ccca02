package app.recipe

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.entity.TriggerEntity
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

/**
 * Reads and writes the triggers table through PersistenceDatabase.triggerDao().
 */
class TriggersRepository(
    private val database: PersistenceDatabase
) {

    // Reads the stored trigger with this key; the row must exist.
    fun getTrigger(triggerKey: String): TriggerEntity {
        val dao = database.triggerDao()
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM triggers WHERE trigger_key = ?", 1)
        statement.bindString(1, triggerKey)
        dao.database.assertNotSuspendingTransaction()
        val cursor = query(dao.database, statement, false, null)
        try {
            cursor.moveToFirst()
            return TriggerEntity(
                triggerKey = cursor.getString(cursor.getColumnIndexOrThrow("trigger_key")),
                maxCount = cursor.getInt(cursor.getColumnIndexOrThrow("max_count")),
                currentCount = cursor.getInt(cursor.getColumnIndexOrThrow("current_count"))
            )
        } finally {
            cursor.close()
            statement.release()
        }
    }

    suspend fun insertTriggers(triggers: List<TriggerEntity>) {
        database.triggerDao().insertAll(triggers)
    }

    // Inserts the trigger when its key is new (the insert ignores a stored row), then writes it over the stored row.
    suspend fun upsertTrigger(trigger: TriggerEntity) {
        val dao = database.triggerDao()
        dao.insert(trigger)
        dao.update(trigger)
    }
}
