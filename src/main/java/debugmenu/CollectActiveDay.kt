/*
 * Feeds the flow into a DebugStateCollector built with the view model, suspending until the flow
 * ends or the calling coroutine is cancelled.
 */
package debugmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

internal suspend fun collectActiveDay(
  flow: Flow<Any>,
  stateIn: Boolean,
  viewModel: DebugMenuViewModel
) {
  // Same as collectSelectedDateSteps, but the collector uses mode 1.
  val request = if (stateIn) {
    flow.distinctUntilChanged()
  } else {
    flow
  }
  request.collect(DebugStateCollector(viewModel, 1))
}
