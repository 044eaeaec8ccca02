package debugmenu

import channels.emitText
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

/**
 * The dialog shows whatever arrives on debugEventTextEvent as a long toast.
 */
suspend fun onSendDebugEvent(viewModel: DebugMenuViewModel, event: String) {
    emitText(viewModel.mutableDebugEventTextEvent, event)
}
