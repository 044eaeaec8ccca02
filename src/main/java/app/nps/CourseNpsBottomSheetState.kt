/*
 * UI state for the course NPS bottom sheet: scored items, improvement text and button enablement.
 */
package app.nps

import app.collections.ExtendedList
import app.state4.UiState

data class CourseNpsBottomSheetState(
    val npsScoredStatesList: ExtendedList<NpsState>,
    val toImprove: NpsInputState,
    val ctaButtonEnabled: Boolean,
) : UiState
