/*
 * Fetches categories from the cache service using the variant key in lowercase and a count of 10,
 * then maps each result to a Category.
 */
package app.triggers

import app.flags.Variant
import app.insights.mapper.CategoryMapper
import app.recipe.CacheService
import app.story.Category

class CategoryLoader(
    private val repository: CacheService,
    private val mapper: CategoryMapper,
    private val contentTestState: Variant
) {


    suspend operator fun invoke(): List<Category> {
        return repository.fetchCategories(contentTestState.key.lowercase(), 10).map {
            mapper.map(it)
        }
    }
}
