/*
 * Fetches one story from the API for a user id and converts the response into a Story with the
 * mapper.
 */
package app.triggers

import app.insights.mapper.StoryMapper
import app.recipe.CacheService
import app.story.Story

class LoadTriggerBlockUseCase (
    private val repository: CacheService,
    private val mapper: StoryMapper) {
    suspend operator fun invoke(userId: String): Story {
        val response = repository.api.getStory(userId)
        return mapper.map(response)
    }
}
