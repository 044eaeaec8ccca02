/*
 * Turns body status screen events into state changes and effects. A fasting update converts the
 * remaining milliseconds into a Duration and picks the first BodyStatus whose hour window contains
 * it, storing that time and the status ordinal as the page. Badge taps set the page directly, back
 * clicks emit a move-back effect, and the load event sends the current page's key to analytics.
 */
package tech.torravel.fastingapp.ui.fasting.body_status

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.ui.compose2.BaseNetworkViewModel
import app.bodystatus3.BodyStatus
import bodystatus.BodyStatusEvents
import app.bodystatus3.BodyStatusState
import app.bodystatus3.QuasaBexStateUpdated
import app.bodystatus3.MoveBackEvent
import app.bodystatus3.NavigationEvent
import app.bodystatus3.OnBackClickedEvent
import app.bodystatus3.OnBadgeSelected
import app.bodystatus3.OnScreenLoadedEvent
import app.core2.NetworkChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.Duration
import javax.inject.Inject
import app.state4.EventLogger
import app.state4.ReducerBase
import navigation.createDecoder
import tracking.paramsOf

@HiltViewModel
class BodyStatusViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker,
    internetConnectionManager: NetworkChecker,
    logger: EventLogger
) : BaseNetworkViewModel<BodyStatusState, BodyStatusEvents, NavigationEvent>(
    internetConnectionManager,
    analyticsTracker,
    savedStateHandle.createDecoder(),
    logger = logger,
) {

    override fun ReducerBase<BodyStatusState, BodyStatusEvents>.handleEvent() {
        when (val event = this.event) {
            is QuasaBexStateUpdated -> {
                // A null remaining time counts as zero, so it matches only a status whose window
                // includes hour 0.
                val remainTime = Duration.ofMillis(
                    event.state.calculateRemainingMillis ?: 0L
                )
                // The status whose hour range contains the fasting time
                val status: BodyStatus? = BodyStatus.entries.find {
                    // Both bounds are inclusive, so a time on a shared boundary goes to the
                    // earlier entry in declaration order; with windows 4–8 and 8–12, exactly 8h
                    // picks 4–8.
                    remainTime >= Duration.ofHours(it.beginTime) &&
                            remainTime <= Duration.ofHours(it.endTime)
                }
                // If no window matches, the state is left unchanged, including the stored
                // remainTime.
                status?.let {
                    updateState { copy(remainTime = remainTime, currentPage = it.ordinal) }
                }

            }

            is OnScreenLoadedEvent -> {
                // currentPage is used below as an index into entries, so it must hold a valid
                // ordinal or the lookup throws.
                val currentPage: Int = stateStore.state.value.currentPage

                analyticsTracker.track(
                    "body_status__screen__load",
                    paramsOf("status_source", BodyStatus.entries[currentPage].key),
                    true
                )
            }

            is OnBackClickedEvent -> sendEffect(MoveBackEvent, true)

            is OnBadgeSelected -> updateState { copy(currentPage = event.bodyStatus.ordinal) }
        }

    }
}
