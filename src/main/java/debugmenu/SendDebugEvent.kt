package debugmenu

import channels.emitText
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

/**
 * The dialog shows whatever arrives on eventsI as a long toast.
 */
suspend fun onSendDebugEvent(viewModel: DebugMenuViewModel, event: String) {
    emitText(viewModel.mutableEventsI, event)
}
