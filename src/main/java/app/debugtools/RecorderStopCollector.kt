/*
 * Reacts to recorder states: on ENDED it reads the recording's output uri from the service's
 * controller, launches merging of the given screenshots with that uri on the view model, then sets
 * the controller state to STOPPED.
 */
package app.debugtools

import app.lormebex.RecordingState
import app.viewmodel.launch

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService

class RecorderStopCollector(
    private val viewModel: FrameMergeViewModel,
    private val service: RecorderService,
    private val screenshots: List<String>,
) : FlowCollector<RecordingState> {
    override suspend fun emit(value: RecordingState) {
        currentCoroutineContext().ensureActive()
        if (value == RecordingState.ENDED) {
            val contex = service.baseContext
            val controller = service.controllerLazy.value
            // The uri is null when the controller has no result or output, and it is passed on
            // unchanged.
            val uri = controller.state.result?.output?.uri
            viewModel.launch {
                FrameMergeCoroutine(viewModel, screenshots, contex, uri)()
            }
            controller.stateFlow.value = RecordingState.STOPPED
        }
    }
}
