package debugmenu

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

/**
 * Stand-in (named in the README): the job DebugMenuViewModel.setDebugNotificationsEnabled launches
 * after storing the switch. The tree holds only its construction, not its body, so it ends at once.
 */
internal class DebugNotificationsToggleCoroutine(
    private val viewModel: DebugMenuViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
