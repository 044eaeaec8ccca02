/*
 * Deletes every row of the hydration daily-history table, then calls onRefreshClicked. The cast
 * throws if the repository's database is not a HydrationDatabase.
 */
package app.viewmodel

import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

internal class HydrationDbCoroutine(private val viewModel: DataSyncSection) {
    suspend operator fun invoke() {
        val db = viewModel.deleteHydrationInteractor.repository.database
        (db as HydrationDatabase).dailyHistoryDao().deleteAll()
        viewModel.onRefreshClicked()
    }
}
