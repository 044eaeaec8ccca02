package app.coroutines2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import gestures.PressHandler

/**
 * Pointer input block that listens for presses and taps on behalf of [owner].
 */
class CollectTask(
    val owner: DismissController,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // onPress runs for every press and onTap only when the press ends as a tap, so a tap
        // triggers both.
        scope.detectTapGestures(
            onPress = PressHandler(owner, null, 1),
            onTap = DismissTapHandler(owner, 1),
        )
    }
}
