/*
 * Loads all profile data, then signals completion with one Unit on events.
 */
package app.viewmodel

class LoadAndEmitJob(
    private val owner: ProfileViewModel
) {
    suspend fun run() {
        owner.loadAll()
        owner.events.emit(Unit)
    }
}
