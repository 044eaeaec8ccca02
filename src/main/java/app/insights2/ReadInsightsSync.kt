package app.insights2

import androidx.room.RoomSQLiteQuery
import app.entity.ReadInsightsContentfulIdEntity
import app.recipe.CacheService

class ReadInsightsSync(private val repository: CacheService) {
    suspend fun syncReadInsights() {
        // Step 1: Fetch read insights from local DB (Room)
        val idsDao = repository.database.readInsightsIdDao()
        val idsQuery = RoomSQLiteQuery.acquire("SELECT article_id FROM read_insights_id", 0)
        idsDao.database.assertNotSuspendingTransaction()
        // This read must not run inside a suspending transaction.
        val idsCursor = androidx.room.util.query(idsDao.database, idsQuery, false, null)
        val readInsightsFromDB: List<Int> = try {
            val ids = ArrayList<Int>(idsCursor.count)
            while (idsCursor.moveToNext()) {
                ids.add(idsCursor.getInt(0))
            }
            ids
        } finally {
            idsCursor.close()
            idsQuery.release()
        }
        // Step 2: Fetch contentful_ids for these insights from the server API
        val contentfulIds = repository.api.getStoryIds(readInsightsFromDB)
        // Step 3: Map the fetched contentful_ids to entities
        val newIds = contentfulIds.map {
            ReadInsightsContentfulIdEntity(
                storiesId = it
            )
        }

        // The insert comes before the delete, so if the fetch or insert throws, the local ids
        // remain for the next sync.
        repository.database.readInsightsContentfulIdDao().insertAll(newIds)

        // Step 4: Clear the read article ids from the local DB
        val deleteDao = repository.database.readInsightsIdDao()
        val db = deleteDao.database
        db.assertNotSuspendingTransaction()
        val statement = deleteDao.deleteAdapter.acquire()
        try {
            // The delete is committed only if it runs without error.
            db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            // The statement is handed back even if the transaction throws.
            deleteDao.deleteAdapter.release(statement)
        }
    }
}
