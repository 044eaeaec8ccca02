/*
 * Clears the active-days interactor's show flag by passing false to setShouldShow.
 */
package app.dashboard

import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

internal class RefreshSuspend(
    private val viewModel: DashboardViewModel,
) {

    suspend fun invoke() {
        this.viewModel.propertyCountActiveDaysInteractor.setShouldShow(false)
    }
}
