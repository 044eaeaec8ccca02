/*
 * Immutable UI state for data sync; defaults give zero counts, IdleState.instance for both button
 * statuses and userExisted false.
 */
package app.debugmenu3

import app.state4.UiState

data class DataSyncState(
    val fastingsCount: Int = 0,
    val fastingButtonStatus: DebugGenerationState = IdleState.instance,
    val hydrationCount: Int = 0,
    val hydrationButtonStatus: DebugGenerationState = IdleState.instance,
    val userExisted: Boolean = false
) : UiState
