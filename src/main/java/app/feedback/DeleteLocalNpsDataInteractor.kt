/*
 * Wipes the whole NPS preference store by clearing its DataStore.
 */
package app.feedback

class DeleteLocalNpsDataInteractor(val repository: NpsPreferences) {
    suspend fun delete() {
        repository.deleteAll()
    }
}
