/*
 * Suspend block whose action is chosen once by shouldAnimate; scrollState and focusManager come
 * from the caller.
 */
package ui.nps.compose

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Clears focus, or after a short delay scrolls [scrollState] to its end. */
internal class NpsDelayedDismissCoroutine(private val shouldAnimate: Boolean, private val scrollState: ScrollState, private val focusManager: FocusManager) : suspend (CoroutineScope) -> Unit {
    /**
     * With shouldAnimate false it only clears focus. Otherwise it waits 300 ms, then scrolls by
     * maxValue minus the current value with a default SpringSpec; for example at 200 of 500 it
     * scrolls 300 pixels to the end.
     */
    override suspend fun invoke(scope: CoroutineScope) { if (!shouldAnimate) { focusManager.clearFocus(); return }; delay(300L); val maxValue = scrollState.maxValue; scrollState.animateScrollBy((maxValue - scrollState.value).toFloat(), SpringSpec()) }
}
