package app.triggers

import app.insights.mapper.StoryMapper
import app.recipe.CacheService

class LoadTriggerBlockUseCase (
    private val repository: CacheService,
    private val mapper: StoryMapper) {
    /**
     * Goes through repository.api on every call, then maps the response.
     */
    suspend operator fun invoke(userId: String): StoryState {
        val response = repository.api.fetchStories(userId)
        return mapper.map(response)
    }
}
