package debugmenu

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

/**
 * Stand-in (named in the README): the job DebugMenuViewModel.startSyncIfIdle launches. The tree
 * holds only its construction, not its body, so it ends at once without syncing.
 */
internal class DebugMenuSyncCoroutine(
    private val viewModel: DebugMenuViewModel,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
