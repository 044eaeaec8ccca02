/*
 * Writes the given value to the stored debug flag, setting it rather than flipping it.
 */
package debugmenu

import preferences.setValue
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun toggleDebugFlag(viewModel: DebugMenuViewModel, flag: Boolean) {
    val debugFlag = viewModel.prefManager.debugFlag
    debugFlag.setValue(flag)
}
