package app.recipe

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import app.network.api.StoryApi
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

class CacheService(
	private val contentService: StoryApi,
	private val database: PersistenceDatabase
) {

	suspend fun getStoryPage(storyId: String, pageId: String) =
		contentService.getStoryPage(storyId, pageId).toDomain()

	// Reads the ids of the stories already marked as read.
	fun getReadStoryIds(): ArrayList<String> {
		val dao = database.allergyDao
		val query = RoomSQLiteQuery.acquire("SELECT stories_id FROM read_insights_contentful_id", 0)
		val db = dao.db
		// This read blocks the calling thread, so it must not run inside a suspending Room
		// transaction.
		db.assertNotSuspendingTransaction()
		val cursor = DBUtil.query(db, query, false)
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
