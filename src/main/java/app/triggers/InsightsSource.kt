/*
 * Declares no members; it only holds the cache service it receives.
 */
package app.triggers

import app.recipe.CacheService

class InsightsSource(private val repository: CacheService)
