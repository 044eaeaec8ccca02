package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun debugMenuStartupSequence(model: DebugMenuViewModel) {
    // Events B are emitted only after the startup tasks complete without throwing.
    model.logoutInteractor.runStartupTasks()
    model.mutableEventsB.emit(true)
}
