/*
 * Deletes all stored NPS data, then calls observeActiveDayAndPeriod on the model.
 */
package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun debugMenuResetState(model: DebugMenuViewModel) {
    model.deleteLocalNpsDataInteractor.repository.deleteAll()
    model.observeActiveDayAndPeriod()
}
