/*
 * Holds a CacheService reference in an empty use case class with no members.
 */
package app.insights2

import app.recipe.CacheService

class SaveInsightsUseCase(val repository: CacheService) {}
