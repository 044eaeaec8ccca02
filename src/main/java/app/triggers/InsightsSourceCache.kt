/*
 * Declares no members and only keeps the given cache service.
 */
package app.triggers

import app.recipe.CacheService

class InsightsSourceCache(private val repository: CacheService)
