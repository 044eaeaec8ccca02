package app.popup

import app.frameclock.ActivityClassResolver
import app.ui.collectors.KeyInputProcessor
import coroutine.core.CoroutineScope
import coroutine.scope.isActive

class PositionWatcher(private val popupLayout: MealRepository) {

    /**
     * Runs until the scope is cancelled. Each pass waits one frame, so the anchor is checked at
     * most once per frame and the popup is moved only when the anchor's screen position changed.
     */
    suspend fun CoroutineScope.watch() {

        while (isActive) {

            // ---------------------------------------------------------
            // Wait for the next frame; if the context carries a policy,
            // the wait is run through it.
            val context = kotlin.coroutines.coroutineContext
            // When the context holds a KeyInputProcessor, the frame wait runs inside its
            // runOperation.
            val policy = context[KeyInputProcessor.key]

            if (policy == null) {
                ActivityClassResolver
                    .frameClockOf(context)
                    .awaitFrame { }

            } else {
                policy.runOperation {
                    ActivityClassResolver
                        .frameClockOf(context)
                        .awaitFrame { }
                }
            }

            // ---------------------------------------------------------
            // Remember the last known anchor position (x,y)
            val x = popupLayout.locationOnScreen[0]
            // Copy the previous x and y first, because getLocationOnScreen overwrites this same
            // array.
            val y = popupLayout.locationOnScreen[1]

            // Read the anchor's current screen coordinates
            popupLayout.composeView.getLocationOnScreen(popupLayout.locationOnScreen)

            // ---------------------------------------------------------

            // If position did not move → wait for more frames.
            if (x == popupLayout.locationOnScreen[0] &&
                y == popupLayout.locationOnScreen[1]
            ) {
                // When the position is unchanged, updatePosition is skipped.
                continue
            }

            // ---------------------------------------------------------
            // Position changed → update popup location.
            popupLayout.updatePosition()
        }
    }
}
