/*
 * Reducer-style view model for the body status screen, where handleEvent updates BodyStatusData or
 * sends one-off effects. Fasting progress selects the BodyStatus entry whose hour range contains
 * the elapsed time, and a user selection can override that index.
 */
package tech.torravel.fastingapp.ui.fasting.body_status_a

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.state4.ReducerBase
import app.state4.EventLogger
import bodystatus.BackClicked
import bodystatus.BodyStatusAction
import bodystatus.BodyStatusData
import bodystatus.BodyStatusEvent
import bodystatus.FastingUpdated
import bodystatus.ScreenLoaded
import bodystatus.StatusSelected
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
import app.core2.NetworkChecker
import state.initialBodyStatusData
import app.bodystatus3.BodyStatus
import app.ui.compose2.BaseNetworkViewModel

@HiltViewModel
class BodyStatusViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker,
    internetConnectionManager: NetworkChecker,
    logger: EventLogger,
) : BaseNetworkViewModel<BodyStatusData, BodyStatusAction, BodyStatusEvent>(
    internetConnectionManager,
    analyticsTracker,
    initialBodyStatusData(savedStateHandle),
    logger = logger,
) {

    override fun ReducerBase<BodyStatusData, BodyStatusAction>.handleEvent() {
        when (val action = event) {
            is FastingUpdated -> {
                // A null fast duration counts as zero. The value is read as milliseconds, so 5,400,000
                // gives 1.5 hours.
                val _duration = Duration.ofMillis(action.status.fastDurationMillis ?: 0L)
                // Entries are checked in declaration order with both bounds inclusive, so a value
                // on a shared boundary goes to the earlier entry; for example, exactly 16 hours
                // matches a range ending at 16 before one beginning at 16. If no range matches,
                // the event is dropped and the state keeps its old index and duration.
                val currentStatus = BodyStatus.entries.firstOrNull {
                    _duration >= Duration.ofHours(it.beginTime.toLong()) &&
                            _duration <= Duration.ofHours(it.endTime.toLong())
                } ?: return
                update {
                    it.copy(
                        statusIndex = currentStatus.ordinal,
                        duration = _duration,
                    )
                }
            }

            is ScreenLoaded -> {
                // statusIndex indexes BodyStatus.entries directly, so it must stay within the
                // entry count.
                val statusIndex = state.statusIndex
                analyticsTracker.trackEvent(
                    "body_status__screen__load",
                    mapOf("status_source" to BodyStatus.entries[statusIndex].key),
                    true,
                )
            }

            is BackClicked -> sendEffect(BodyStatusEvent.Back, true)

            is StatusSelected -> update { it.copy(statusIndex = action.status.ordinal) }

            else -> Unit
        }
    }
}
