package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun debugMenuInitialLoad(model: DebugMenuViewModel) {
    // The event is emitted only after resetUserData returns; an exception skips it.
    model.deleteLocalPersonalDataInteractor.resetUserData()
    model.mutableRestartAfterResetEvent.emit(true)
}
