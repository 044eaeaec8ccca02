/*
 * Wraps the story API calls for categories, paged, cohort, bulk and triggered stories and story
 * pages. It also inserts trigger blocks and accesses two Room tables directly. The Room work is
 * blocking and goes through the DAOs' database: one shared statement updates the saved stories,
 * and raw queries read the story ids from the saved and read tables.
 */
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

	suspend fun fetchCategories(cohorts: String, limit: Int) = api.getCategories(cohorts, limit)

	suspend fun fetchPagedStories(categoryId: String, categorySlug: String?, page: Int, perPage: Int) =
		api.getStories(categoryId, categorySlug, page, perPage)

	suspend fun fetchInsights(abValue: String, index: Int, fastingPlan: String) =
		api.getCohortStories(abValue, index, fastingPlan)

	suspend fun fetchInsightsByIds(storiesIds: List<String>) = api.getStoriesBulk(storiesIds)

	// Clears the is_new flags of the saved stories.
	fun clearSavedInsightsList() {
		val dao = database.saveInsightsContentfulIdDao()
		executeUpdate(dao.database, dao.clearStatement)
	}

	// Runs a shared update or delete statement in its own transaction.
	fun executeUpdate(db: androidx.room.RoomDatabase, shared: androidx.room.SharedSQLiteStatement) {
		// Room's check that no suspending transaction is open on this thread; this blocking
		// transaction must not run inside one.
		db.assertNotSuspendingTransaction()
		// The shared statement is acquired before the transaction and released in the outer
		// finally, so it is returned even when the update or commit throws.
		val statement = shared.acquire()
		try {
			db.beginTransaction()
			try {
				statement.executeUpdateDelete()
				// Marked successful only after the update returns, so endTransaction commits it
				// then and rolls back if the update throws.
				db.setTransactionSuccessful()
			} finally {
				db.endTransaction()
			}
		} finally {
			shared.release(statement)
		}
	}

	fun fetchSavedStoryIds(): List<String> =
		readIds("SELECT stories_id FROM save_insights_contentful_id", database.saveInsightsContentfulIdDao().database)

	private fun readIds(sql: String, db: androidx.room.RoomDatabase): ArrayList<String> {
		// The query has no bound arguments, so it is acquired with zero parameters.
		val query = RoomSQLiteQuery.acquire(sql, 0)
		db.assertNotSuspendingTransaction()
		val cursor = androidx.room.util.query(db, query, false, null)
		try {
			// The list is sized from the row count and filled from the first column of each row;
			// an empty table gives an empty list.
			val ids = ArrayList<String>(cursor.count)
			while (cursor.moveToNext()) {
				ids.add(cursor.getString(0))
			}
			return ids
		} finally {
			// The cursor is closed and the query released even when reading a row throws.
			cursor.close()
			query.release()
		}
	}

	suspend fun getStoryPage(storyId: String, pageId: String) =
		StoryPageMapper().map(api.getStoryPage(storyId, pageId))

	// The stories the server holds for these trigger keys (e.g. "water-2").
	suspend fun fetchInsightsByKeys(keys: List<String>) = api.getTriggeredStories(keys)

	suspend fun insertTriggerBlock(entity: TriggerBlockEntity) {
		database.triggerBlockDao().insert(entity)
	}

	// Reads the ids of the stories already marked as read.
	fun getReadStoryIds(): ArrayList<String> {
		// Uses the same query-and-release steps as readIds, but against the read stories table.
		val dao = database.readInsightsContentfulIdDao()
		val query = RoomSQLiteQuery.acquire("SELECT stories_id FROM read_insights_contentful_id", 0)
		val db = dao.database
		db.assertNotSuspendingTransaction()
		val cursor = androidx.room.util.query(db, query, false, null)
		try {
			val ids = ArrayList<String>(cursor.count)
			while (cursor.moveToNext()) {
				ids.add(cursor.getString(0))
			}
			return ids
		} finally {
			cursor.close()
			query.release()
		}
	}
}
