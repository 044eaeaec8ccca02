/*
 * Renders every emitted string on the activity, suspending until the flow ends.
 */
package debugmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.debug_mode.EditRemoteConfigActivity

suspend fun collectRemoteConfig(
    events: Flow<String>,
    isReplay: Boolean,
    scope: EditRemoteConfigActivity
) {
    // Replay skips consecutive repeats, so a, a, b renders a, then b.
    val flowToCollect = if (isReplay) events.distinctUntilChanged() else events
    flowToCollect.collect { value -> scope.renderViewState(value) }
}
