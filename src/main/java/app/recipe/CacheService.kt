package app.recipe

import androidx.room.RoomSQLiteQuery
import app.entity.TriggerBlockEntity
import app.insights.mapper.StoryPageMapper
import app.network.api.StoryApi
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

class CacheService(
	val api: StoryApi,
	val database: PersistenceDatabase
) {

	suspend fun getStoryPage(storyId: String, pageId: String) =
		StoryPageMapper().map(api.getStoryPage(storyId, pageId))

	// The stories the server holds for these trigger keys (e.g. "water-2").
	suspend fun fetchInsightsByKeys(keys: List<String>) = api.getTriggeredStories(keys)

	suspend fun insertTriggerBlock(entity: TriggerBlockEntity) {
		database.triggerBlockDao().insert(entity)
	}

	// Reads the ids of the stories already marked as read.
	fun getReadStoryIds(): ArrayList<String> {
		val dao = database.readInsightsContentfulIdDao()
		val query = RoomSQLiteQuery.acquire("SELECT stories_id FROM read_insights_contentful_id", 0)
		val db = dao.database
		// This read blocks the calling thread, so it must not run inside a suspending Room
		// transaction.
		db.assertNotSuspendingTransaction()
		val cursor = androidx.room.util.query(db, query, false, null)
		try {
			// Sized from the cursor's row count; one id per row.
			val ids = ArrayList<String>(cursor.count)
			while (cursor.moveToNext()) {
				ids.add(cursor.getString(0))
			}
			return ids
		} finally {
			// The cursor and the pooled query are released even when reading throws.
			cursor.close()
			query.release()
		}
	}
}
