/*
 * Each tap launches scrollToTappedItem in the given scope, because onTap cannot suspend and the
 * animation must not block further taps.
 */
package app.picker.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun PointerInputScope.detectItemTaps(
    scope: CoroutineScope,
    textStyle: TextStyle,
    controller: PickerController,
) {
    detectTapGestures(onTap = { offset ->
        scope.launch { scrollToTappedItem(textStyle, offset, controller) }
    })
}
