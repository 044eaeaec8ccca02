/*
 * UiEvent carrying HydrationDashboardData, which is nullable and may be absent.
 */
package app.dashboard2

import app.meal3.HydrationDashboardData

data class OnHydrationProgressUpdated(
    val hydrationDashboardData: HydrationDashboardData?,
) : UiEvent()
