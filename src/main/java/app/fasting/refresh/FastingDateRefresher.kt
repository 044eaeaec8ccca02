package app.fasting.refresh

import kotlinx.coroutines.delay
import app.pedometer.util.today
import kotlinx.coroutines.CoroutineScope

class FastingDateRefresher(
    private val settings: RefreshSettings,
) {

    /**
     * Waits one interval before the first emit, then emits today's date every interval, without
     * end.
     */
    suspend fun invoke(scope: CoroutineScope) {
        delay(settings.interval)
        while (true) {
            settings.state.emit(today())
            delay(settings.interval)
        }
    }
}
