/*
 * Collects a Unit flow into a ScreenshotSavedCollector bound to the host, conflating it first when
 * shouldCollectFromStart is true so only the latest pending emission is delivered.
 */
package app.debugtools

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

internal class ScreenshotSaveCoroutine(
    private val flow: Flow<Unit>,
    private val shouldCollectFromStart: Boolean,
    private val host: DebugMenuHost,
) {
    suspend fun collectScreenshots() {
        flow
            .let {
                if (shouldCollectFromStart) it.conflate() else it
            }
            .collect(ScreenshotSavedCollector(host))
    }
}
