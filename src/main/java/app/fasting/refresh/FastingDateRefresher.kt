/*
 * Waits one settings interval, then pushes today's date into the settings state after every
 * interval; the loop itself never exits.
 */
package app.fasting.refresh

import app.database2.ChannelUtils
import app.ui5.AppUtils
import coroutine.core.CoroutineScope

class FastingDateRefresher(
    private val settings: RefreshSettings,
) {

    suspend fun invoke(scope: CoroutineScope) {
        ChannelUtils.delayFor(settings.interval)
        while (true) {
            settings.state.emit(AppUtils.today())
            ChannelUtils.delayFor(settings.interval)
        }
    }
}
