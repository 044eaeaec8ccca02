package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun debugMenuInitialLoad(model: DebugMenuViewModel) {
    // Events A are emitted only after resetUserData returns; an exception skips it.
    model.deleteLocalPersonalDataInteractor.resetUserData()
    model.mutableEventsA.emit(true)
}
