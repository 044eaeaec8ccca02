package app.ui.form

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * One entry of the debug menu: its view, and the command form used from outside the app (an id,
 * a description, an action and a value query that take string arguments).
 */
interface DebugMenuEntry {
    val id: String

    val description: String

    fun createView(context: Context, scope: CoroutineScope): View

    fun execute(vararg args: String)

    suspend fun evaluate(vararg args: String): String?
}
