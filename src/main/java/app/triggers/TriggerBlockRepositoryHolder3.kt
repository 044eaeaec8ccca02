/*
 * Wraps a cache service and exposes it as a read-only property.
 */
package app.triggers

import app.recipe.CacheService

class TriggerBlockRepositoryHolder3(repository: CacheService) {
    val repository = repository
}
