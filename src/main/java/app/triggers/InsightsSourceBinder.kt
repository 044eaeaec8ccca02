/*
 * Runs the trigger block DAO's clear query through the cache service's executeUpdate, against that
 * DAO's own database.
 */
package app.triggers

import app.recipe.CacheService

/**
 * Deletes every trigger block.
 */
class InsightsSourceBinder(private val repository: CacheService) {

    operator fun invoke() {
        val dao = repository.database.triggerBlockDao()
        repository.executeUpdate(dao.database, dao.triggerBlockClearQuery)
    }
}
