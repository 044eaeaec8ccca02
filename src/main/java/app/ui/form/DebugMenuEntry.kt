package app.ui.form

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * One entry of the debug menu: its view, and the command form used from outside the app (an id,
 * a description, an action and a value query that take string arguments).
 */
interface DebugMenuEntry {
    fun getId(): String

    fun getDescription(): String

    fun createView(context: Context, scope: CoroutineScope): View

    fun performAction(vararg args: String)

    suspend fun evaluate(ss: Array<String>): String?
}
