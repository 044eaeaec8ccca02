/*
 * Sends the flow's values to a DebugStateCollector made with the view model and 0, returning only
 * when the flow completes or the caller is cancelled.
 */
package debugmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal suspend fun collectSelectedDateSteps(
  flow: Flow<Any?>,
  stateIn: Boolean,
  viewModel: DebugMenuViewModel
) {
  // With stateIn, consecutive equal values are dropped before collection.
  val finalFlow = if (stateIn) {
    flow.distinctUntilChanged()
  } else {
    flow
  }
  finalFlow.collect(DebugStateCollector(viewModel, 0))
}
