/*
 * Resets rate-us state: show count to zero and the successful flag to false.
 */
package debugmenu

import app.prefs.ext.setValue
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun debugMenuResetFlags(model: DebugMenuViewModel) {
    model.prefManager.rateUsShowCount.setValue(0)
    model.prefManager.rateUsSuccessful.setValue(false)
}
