package debugmenu

import channels.emitText
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

/**
 * The dialog shows whatever arrives on debugMessageEvent as a long toast.
 */
suspend fun sendDebugMessage(viewModel: DebugMenuViewModel, message: String) {
    emitText(viewModel.mutableDebugMessageEvent, message)
}
