/*
 * Fetches one lesson page by course, module and lesson id and converts the response with a new
 * StoryPageMapper.
 */
package app.recipe

import app.insights.mapper.StoryPageMapper
import app.network.api.StoryApi
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase

class BatchService(
	val api: StoryApi,
	private val database: PersistenceDatabase
) {

	suspend fun getLessonPage(
		courseId: String,
		moduleId: String,
		lessonId: String
	) = StoryPageMapper().map(api.getLessonPage(courseId, moduleId, lessonId))
}
