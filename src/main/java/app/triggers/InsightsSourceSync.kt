/*
 * Declares no members; it only holds its cache service.
 */
package app.triggers

import app.recipe.CacheService

class InsightsSourceSync(private val repository: CacheService)
