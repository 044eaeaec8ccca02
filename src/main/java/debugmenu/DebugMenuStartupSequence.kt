package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun debugMenuStartupSequence(model: DebugMenuViewModel) {
    // The event is emitted only after the startup tasks complete without throwing.
    model.logoutInteractor.runStartupTasks()
    model.mutableRestartAfterLogoutEvent.emit(true)
}
