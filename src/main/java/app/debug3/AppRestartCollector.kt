/*
 * Turns each Unit that reaches this collector into an app relaunch, using the launch intent the
 * package manager returns for this package.
 */
package app.debug3

import androidx.core.app.ComponentActivity
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class AppRestartCollector(private val activity: ComponentActivity) :
    FlowCollector<Unit> {

    // Relaunches the app through its launcher intent.
    override suspend fun emit(value: Unit) {
        // Throws if collection was cancelled, so a cancelled flow starts nothing.
        coroutineContext.ensureActive()
        activity.startActivity(
            activity.packageManager.getLaunchIntentForPackage(
                activity.packageName
            )
        )
    }
}
