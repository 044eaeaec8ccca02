/*
 * Debug menu entry for the debug user features flag. evaluate reports the stored preference as
 * text, performAction writes a new value through the view model, and its view is a blank View with
 * no controls.
 */
package app.reducers

import android.content.Context
import android.view.View
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import app.ui.form.DebugMenuEntry
import kotlinx.coroutines.CoroutineScope

internal class DebugFeaturesToggle(
    private val actions: DebugMenuViewModel,
) : DebugMenuEntry {

    override fun getId() = "enable_debug_features"

    override fun getDescription(): String
        = getId()

    override suspend fun evaluate(args: Array<String>): String {
        return actions.run {
            debugPrefManager.isDebugUserFeaturesEnabled().toString()
        }
    }

    override fun createView(
        context: Context,
        coroutineScope: CoroutineScope,
    ): View = View(context)

    override fun performAction(vararg args: String) {
        // String.toBoolean gives true only for "true", ignoring case, so "yes" or "1" turns the
        // flag off. A missing argument throws IllegalStateException.
        val status = args.getOrNull(0) ?: error("required status")
        return actions.run {
            setLocalDebugFlag(status.toBoolean())
        }
    }
}
