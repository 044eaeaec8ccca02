/*
 * Runs debug-menu actions named by a broadcast's "command" extra. onReceive accepts only one
 * intent action, keeps the broadcast alive with goAsync and runs runCommand on an IO coroutine.
 * runCommand parses the command, picks the first available section with a matching key, loads its
 * actions and either evaluates the chosen action and passes the result to onDataRead, or performs
 * it.
 */
package app.debugmenu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.bundling.runSuspendForResult
import app.debug3.DebugCommandHandler
import app.debug3.SectionsFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DebugMenuReceiver(
    private val sectionsProvider: SectionsFunction,
    private val onDataRead: DebugCommandHandler,
) : BroadcastReceiver() {

    // Command format: "<section>/<action>[:<param>,<param>...]"; a leading "-r" parameter
    // runs the action for a result that is passed to onDataRead.
    private suspend fun runCommand(
        context: Context,
        command: String,
    ) {
        // Splits at the first colon only, and removePrefix drops that colon from the tail, so
        // "net/reset:-r,a" gives "net/reset" and "-r,a", while a command with no colon gives a
        // null parameter string.
        val (sourceCommand, parametersString) = (command.indexOfFirst { it == ':' }
            .takeIf { it != -1 }
            ?.let { firstDeliminatorIndex ->
                Pair(
                    command.substring(0, firstDeliminatorIndex),
                    command.substring(firstDeliminatorIndex),
                )
            } ?: Pair(command, null))
            .let { (command, parameters) ->
                Pair(
                    command,
                    parameters?.removePrefix(":"),
                )
            }

        // Destructuring throws unless there is at least one slash, and any segments after the
        // second are ignored.
        val (sectionName, actionString) = sourceCommand.split("/")
        val section = sectionsProvider()
            .filter { it.isAvailable(context) }
            .firstOrNull {
                it.sectionKey == sectionName
            } ?: error("section $sectionName not found")

        val actions = runSuspendForResult(section, context)
        val action = actions.firstOrNull {
            it.getId() == actionString
        } ?: error("action $actionString not found in section $sectionName")
        // A trailing colon yields one empty-string parameter, not an empty list.
        val parameters = if (parametersString == null) {
            emptyList()
        } else {
            parametersString.split(",")
        }

        if (parameters.firstOrNull() == "-r") {
            action.evaluate(parameters.drop(1).toTypedArray()).orEmpty().let { result ->
                onDataRead.invoke(result)
            }
        } else {
            action.performAction(*parameters.toTypedArray())
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "tech.torravel.debug_menu.debug_action") return

        val command = intent.getStringExtra("command") ?: return
        // The pending result must be finished on every path, including failed lookups, which is
        // why finish sits in the finally block.
        val result = goAsync()

        GlobalScope.launch(Dispatchers.IO) {
            try {
                runCommand(context, command)
            } catch (e: Exception) {
                Log.e("DebugMenuReceiver", "command $command failed", e)
            } finally {
                result.finish()
            }
        }
    }

}
