package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

/**
 * The dialog shows this as a long toast through its restartNoticeEvent collector.
 */
suspend fun showRestartNotice(viewModel: DebugMenuViewModel) {
    viewModel.mutableRestartNoticeEvent.emit("Restart application to apply changes")
}
