/*
 * UI state holding the status progress list, active status and current page.
 */
package app.bodystatus3

import app.collections.ExtendedList
import app.state4.UiState

data class BodyStatusState(
    val bodyStatusesProgress: ExtendedList,
    val activeStatus: ActiveBodyStatus,
    val currentPage: Int,
) : UiState
