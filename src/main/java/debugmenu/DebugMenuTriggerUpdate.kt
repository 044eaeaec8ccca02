package debugmenu

import app.database2.ChannelUtils
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun debugMenuTriggerUpdate(model: DebugMenuViewModel) {
    // Sends Unit because only the event itself matters, not its value.
    ChannelUtils.send(model.mutableEventsF, Unit)
}
