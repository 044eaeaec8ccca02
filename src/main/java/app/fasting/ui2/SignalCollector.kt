package app.fasting.ui2

import tech.torravel.fastingapp.ui.main.MainViewModel

/**
 * Collector for navigation signals — sends Unit to the view model's
 * navigation events.
 */
class SignalCollector(
    private val flow: MainViewModel
) {
    suspend fun run() {
        // Unit carries no data, so receivers can react only to the event itself.
        flow.navigationEvents.emit(Unit)
    }
}
