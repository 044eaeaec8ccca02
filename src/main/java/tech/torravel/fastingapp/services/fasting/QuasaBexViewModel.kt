/*
 * Reduces fasting events into service commands and timer state. Most events are forwarded one to
 * one as effects. A fasting-state update is turned into a Bound state whose duration comes from
 * calculateRemainingMillis, and the same update is also passed to the in-app coach. The state
 * starts as NotBound and changes only when such an update arrives.
 */
package tech.torravel.fastingapp.services.fasting

import analytics.AnalyticsTracker
import app.coach.CoachManagerBox
import app.core2.NetworkChecker
import app.fasting.FastingEvent
import app.fasting.BindingState
import app.fasting.ForceUpdateState
import app.fasting.HandleFastingSaved
import app.fasting.HandleServiceBound
import app.fasting.OnFastingSaved
import app.fasting.OnFastingStartCalled
import app.fasting.OnFastingStateForceUpdateCalled
import app.fasting.OnFastingStateUpdated
import app.fasting.OnFastingStopCalled
import app.fasting.OnFastingStopIfNeededCalled
import app.fasting.OnServiceBound
import app.fasting.OnSetFastingStartTimeCalled
import app.fasting.ServiceCommand
import app.fasting.NotBound
import app.fasting.SetFastingStartTime
import app.fasting.StartFasting
import app.fasting.StopFasting
import app.fasting.StopIfNeeded
import fasting.FastingState
import fasting.FastingStatus
import app.fasting.usecase.NextFastingTimeCalculator
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import common.toBound
import javax.inject.Inject

class QuasaBexViewModel @Inject constructor(
    private val calculateEatingTimeInteractor: NextFastingTimeCalculator,
    private val updateTimerStateForInAppCoachInteractor: CoachManagerBox,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<BindingState, FastingEvent, ServiceCommand>(
    internetConnectionManager,
    analyticsTracker,
    NotBound.INSTANCE,
    logger = logger
) {
    override fun ReducerBase<BindingState, FastingEvent>.handleEvent() {
        // The event is bound to a local so the is branches can read their subclass fields through
        // a smart cast.
        when (val event = this.event) {
            OnServiceBound.INSTANCE -> sendEffect(HandleServiceBound.INSTANCE, true)

            OnFastingStateForceUpdateCalled.INSTANCE -> sendEffect(ForceUpdateState.INSTANCE, true)

            OnFastingStartCalled.INSTANCE -> sendEffect(StartFasting.INSTANCE, true)

            is OnSetFastingStartTimeCalled -> sendEffect(SetFastingStartTime(fastStartTime = event.fastStartTime), true)

            is OnFastingStateUpdated -> launch {
                // Each service state becomes the Bound state (durationMillis from calculateRemainingMillis) that
                // screens such as body status follow.
                val bound = event.fastingState.toBound(calculateRemainingMillis(event.fastingState))
                // The state is updated before the coach interactor is invoked, so observers get
                // the new Bound value first.
                updateState { bound }
                // The coach receives the same duration that was stored in the state, so both track
                // one remaining time.
                updateTimerStateForInAppCoachInteractor(
                    event.fastingState,
                    bound.durationMillis
                )
            }

            OnFastingStopCalled.INSTANCE -> sendEffect(StopFasting.INSTANCE, true)

            OnFastingStopIfNeededCalled.INSTANCE -> sendEffect(StopIfNeeded.INSTANCE, true)

            is OnFastingSaved -> sendEffect(HandleFastingSaved(event.savedFastingId), true)
        }
    }

    // Negative values from the calculator are treated as zero
    private suspend fun calculateRemainingMillis(i: FastingState): Long = when (i.status) {
        // The when is an expression over FastingStatus, so any new status needs its own branch
        // before this compiles. In the eating phases a calculator result of -3000 becomes 0, while
        // 5400000 is kept.
        FastingStatus.EATING, FastingStatus.READY_TO_FAST -> {
            calculateEatingTimeInteractor.calculateMillisUntilNextFast(i.plan).takeIf { it >= 0 } ?: 0L
        }
        // Fasting phases use the fast's own duration, or 0 when it is not set.
        FastingStatus.FAST_STARTED, FastingStatus.FAST_COMPLETED -> {
            i.fastDuration?.let { it.toMillis() } ?: 0L
        }
    }
}
