/*
 * Shows a short "ScreenShots saved" toast on the host activity for each emitted Unit, after
 * checking that the collecting coroutine is still active.
 */
package app.debugtools

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenshotSavedCollector(
    private val host: DebugMenuHost,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        currentCoroutineContext().ensureActive()
        android.widget.Toast
            .makeText(host.activity, "ScreenShots saved", android.widget.Toast.LENGTH_SHORT)
            .show()
    }
}
