package app.triggers

import app.recipe.CacheService

/**
 * Wraps a CacheService reference and declares no members of its own.
 */
class InsightsSourceBinder(private val repository: CacheService)
