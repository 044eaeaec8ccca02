package debugmenu

import bindings.ViewBindings
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel

suspend fun debugMenuResetFlags(model: DebugMenuViewModel) {
    // Both preferences are reset on every call, even when already at default.
    ViewBindings.setPreference(model.prefManager.counterPreference, 0)
    ViewBindings.setPreference(model.prefManager.flagPreference, false)
}
