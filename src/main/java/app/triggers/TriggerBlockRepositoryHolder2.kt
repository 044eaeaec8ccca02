/*
 * Keeps the given cache service available as a read-only property.
 */
package app.triggers

import app.recipe.CacheService

class TriggerBlockRepositoryHolder2(repository: CacheService) {
    val repository = repository
}
