/*
 * Saves one string value under key by passing a RepositoryUpdate to the owner's repository.
 */
package app.viewmodel

import app.updates.RepositoryUpdate

class SaveStringsJob(
    private val owner: ProfileViewModel,
    private val key: String,
    private val value: String
) {
    suspend fun run() {
        val repository = owner.repository
        repository.update(RepositoryUpdate(10, repository, key, value))
    }
}
