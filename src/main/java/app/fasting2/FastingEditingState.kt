/*
 * Immutable UI state for editing a fasting; either timestamp may be null, meaning unset.
 */
package app.fasting2

import app.state4.UiState

data class FastingEditingState(
    val fastingStartTimestamp: Long?,
    val fastingEndTimestamp: Long?,
    val feeling: String,
    val needToShowFeeling: Boolean,
    val needToShowSaveButton: Boolean,
    val isNewFasting: Boolean,
) : UiState
