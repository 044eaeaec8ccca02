/*
 * Collects a RecordingState flow into a RecorderStopCollector, suspending until the flow completes
 * or the calling coroutine is cancelled.
 */
package app.debugtools

import app.lormebex.RecordingState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService

class RecorderStopCoroutine(
    private val flow: Flow<RecordingState>,
    private val shouldCollectFromStart: Boolean,
    private val  viewModel: FrameMergeViewModel,
    private val service: RecorderService,
    private val screenshots: List<String>,
) {
    suspend fun collectStop() {
        flow
            .let {
                // When shouldCollectFromStart is true the flow is conflated, so a slow collector
                // sees only the latest state and skips intermediate ones.
                if (shouldCollectFromStart) it.conflate() else it
            }
            .collect(RecorderStopCollector( viewModel, service, screenshots))
    }
}
