/*
 * Collects a flow into a type-0 DebugNavigationHandler, so each value must be a User; with
 * stateIn, consecutive equal values are dropped first.
 */
package debugmenu

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun collectFlowCoroutine(
  flow: Flow<Any>,
  stateIn: Boolean,
  dialog: DebugMenuDialog,
  context: AppCompatActivity
) {
  val request = if (stateIn) {
    flow.distinctUntilChanged()
  } else {
    flow
  }
  request.collect(DebugNavigationHandler(dialog, context, 0))
}
