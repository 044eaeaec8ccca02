/*
 * Collects the view model's events and passes each one to handler together with the same fixed
 * request.
 */
package app.pedometer.util

import app.state4.UiEvent
import app.state4.ViewModelHelper

class ThrowingHandlerCollector(
    private val viewModel: ViewModelHelper<*, *, *>,
    private val handler: (Any?, UiEvent) -> Unit,
    private val request: UiEvent
) {
    suspend fun invoke() {
        viewModel.events.collect { event -> handler(event, request) }
    }
}
