package app.triggers

import app.recipe.CacheService

/**
 * Only keeps the cache service passed in; declares no members.
 */
class InsightsSourceTrigger(private val repository: CacheService)
