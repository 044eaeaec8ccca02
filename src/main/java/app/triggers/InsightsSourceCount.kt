/*
 * Holds the given cache service and declares nothing else.
 */
package app.triggers

import app.recipe.CacheService

class InsightsSourceCount(private val repository: CacheService)
