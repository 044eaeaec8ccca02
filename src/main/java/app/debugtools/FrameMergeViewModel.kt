/*
 * Gives FrameMergeCoroutine its frame interval, which is read again from debug preferences on each
 * access, and the mergeFlow on which each finished merge emits.
 */
package app.debugtools

import app.debugmenu.prefs.DebugPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import viewmodel.BaseViewModel

internal class FrameMergeViewModel(
    val debugPrefManager: DebugPreferences
) : BaseViewModel() {

    val mergeFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * This is a read-only view of mergeFlow for collectors.
     */
    val mergeFlowReader: SharedFlow<Unit> = mergeFlow.asSharedFlow()

    val frameIntervalSeconds: Long
        get() = debugPrefManager.screenshotTickTime
}
