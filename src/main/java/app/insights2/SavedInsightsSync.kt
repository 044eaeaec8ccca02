/*
 * Moves saved insight article ids from the save_insights_id table to server-resolved story ids. It
 * reads all ids and one table-wide is_new flag with raw Room queries, then sends the ids to
 * getStoryIds. The returned ids are inserted as SavedInsightsContentfulIdEntity rows, and finally
 * the dao's updateAdapter2 statement runs inside a transaction. Each step depends on the one
 * before, and the Room assertions require that no suspending transaction is open.
 */
package app.insights2

import androidx.room.RoomSQLiteQuery
import app.entity.SavedInsightsContentfulIdEntity
import app.recipe.CacheService

class SavedInsightsSync(private val repository: CacheService) {
    suspend fun syncSavedInsights() {
        // Step 1: Fetch saved insight ids and whether any of them is new from local DB (Room)
        val idsDao = repository.database.saveInsightsIdDao()
        // Selects every article_id regardless of is_new, so insightsWithNotIsNew ends up holding
        // all rows of the table.
        val idsQuery = RoomSQLiteQuery.acquire("SELECT article_id FROM save_insights_id", 0)
        idsDao.database.assertNotSuspendingTransaction()
        val idsCursor = androidx.room.util.query(idsDao.database, idsQuery, false, null)
        val insightsWithNotIsNew: List<Int> = try {
            val ids = ArrayList<Int>(idsCursor.count)
            while (idsCursor.moveToNext()) {
                ids.add(idsCursor.getInt(0))
            }
            ids
        } finally {
            idsCursor.close()
            idsQuery.release()
        }

        val isNewDao = repository.database.saveInsightsIdDao()
        val isNewQuery = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM save_insights_id where is_new=1)", 0)
        isNewDao.database.assertNotSuspendingTransaction()
        val isNewCursor = androidx.room.util.query(isNewDao.database, isNewQuery, false, null)
        val containIsNew = try {
            // EXISTS yields a single row of 0 or 1; if moveToFirst finds no row, the result is
            // false.
            isNewCursor.moveToFirst() && isNewCursor.getInt(0) != 0
        } finally {
            isNewCursor.close()
            isNewQuery.release()
        }
        // Step 2: Fetch contentful_ids for these insights from the server API
        val contentfulIds = repository.api.getStoryIds(insightsWithNotIsNew)

        // Step 3: Map the fetched contentful_ids to entities
        val newIds = contentfulIds.map {
            // One flag is shared by the whole batch: if any one of three stored rows has is_new=1,
            // every inserted entity gets isNew=true.
            SavedInsightsContentfulIdEntity(
                storiesId = it,
                isNew = containIsNew
            )
        }

        // The insert runs before the clearing step, so if the API call or the insert throws, the
        // stored ids remain for the next sync.
        repository.database.saveInsightsContentfulIdDao().insertAll(newIds)
        // Step 4: Clear the saved article ids from the local DB
        val deleteDao = repository.database.saveInsightsIdDao()
        val db = deleteDao.database
        db.assertNotSuspendingTransaction()
        val statement = deleteDao.updateAdapter2.acquire()
        try {
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            // The acquired statement is released even when the transaction or the update throws.
            deleteDao.updateAdapter2.release(statement)
        }
    }
}
