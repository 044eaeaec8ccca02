/*
 * Deletes every fasting row through the fasting DAO, then calls onRefreshClicked on the section.
 */
package app.viewmodel

internal class SyncStateCoroutine(private val viewModel: DataSyncSection) {
    suspend operator fun invoke() {
        viewModel.deleteFastingInteractor.repository.database.fastingDao().deleteAll()
        viewModel.onRefreshClicked()
    }
}
