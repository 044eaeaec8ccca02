/*
 * Fetches one page of stories for a category and optional cohort from the cache service. It maps
 * that page's items to Story objects and returns them with the page info unchanged.
 */
package app.triggers

import app.insights.mapper.StoryMapper
import app.recipe.CacheService
import app.story.Story
import tech.jalmelio.fasting.core.data.network.PagedResponse

class PagedStoriesLoader(
    private val repository: CacheService,
    private val mapper: StoryMapper
) {


    suspend operator fun invoke(
        categoryId: String,
        cohortId: String?,
        pageNumber: Int,
        pageSize: Int
    ): PagedResponse<Story> {
        val response =
            repository.fetchPagedStories(categoryId, cohortId, pageNumber, pageSize)
        return PagedResponse(pageInfo = response.pageInfo, items = mapper.mapList(response.items))
    }
}
