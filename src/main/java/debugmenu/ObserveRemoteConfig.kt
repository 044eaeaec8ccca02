/*
 * Starts a child coroutine in the receiver scope that renders the activity's view-model events
 * without duplicate filtering.
 */
package debugmenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import tech.torravel.fastingapp.ui.debug_mode.EditRemoteConfigActivity

fun CoroutineScope.observeRemoteConfig(activity: EditRemoteConfigActivity) {
    val entries = activity.viewModel.events
    launch(EmptyCoroutineContext) {
        collectRemoteConfig(entries, false, activity)
    }
}
