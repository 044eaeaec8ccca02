/*
 * Only emits a Unit on the model's take-screenshots event.
 */
package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun debugMenuTriggerUpdate(model: DebugMenuViewModel) {
    model.mutableTakeScreenshotsEvent.emit(Unit)
}
