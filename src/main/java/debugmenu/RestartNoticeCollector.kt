package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

/**
 * The dialog shows this as a long toast through its eventsJ collector.
 */
suspend fun showRestartNotice(viewModel: DebugMenuViewModel) {
    viewModel.mutableEventsJ.emit("Restart application to apply changes")
}
