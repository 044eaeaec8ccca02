package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun debugMenuResetFlags(model: DebugMenuViewModel) {
    // Both preferences are reset on every call, even when already at default.
    model.prefManager.counterPreference.value.set(0)
    model.prefManager.flagPreference.value.set(false)
}
