package tech.torravel.fastingapp.ui.dashboard

import analytics.AnalyticsTracker
import app.util2.UiHelpers
import app.core2.EmptyLabel
import app.core2.NetworkChecker
import fasteasy.dailyburn.fastingtracker.R
import app.coroutines.GetFastingsBetweenUseCase
import app.analytics5.AnalyticsEvent2
import app.analytics5.ZenletoUnlockGate
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine
import app.state4.EventLogger
import app.state4.ReducerBase
import app.fasting.usecase.FastingPlansFlowProvider
import app.pedometer.util.currentDateTime
import app.ui.compose2.BaseNetworkViewModel
import widgets.MyFastingPlanAction
import app.dashboard2.MyFastingPlanEvent
import app.dashboard2.MyFastingPlanState
import app.dashboard2.OnDataLoaded
import app.dashboard2.OnFastingPlanClicked
import app.dashboard2.OnInitEvent
import widgets.OpenPlanGuide

/**
 * Dashboard widget for the selected fasting plan and this week's fastings. currentDayPosition
 * starts at -1 and the fastings list starts empty until data loads.
 */
class MyFastingPlanViewModel(
    private val getFastingByDateRangeFlowInteractor: GetFastingsBetweenUseCase,
    private val getSelectedFastingPlanFlowInteractor: FastingPlansFlowProvider,
    private val freemiumManager: ZenletoUnlockGate,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<MyFastingPlanState, MyFastingPlanEvent, MyFastingPlanAction>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = MyFastingPlanState(
        icon = R.drawable.ic_fasting_29_16_8_50,
        fastingPlanName = EmptyLabel,
        widgetTitle = EmptyLabel,
        currentDayPosition = -1,
        currentFastings = emptyList()
    ),
    dispatcher = dispatcher,
    logger = logger
) {
    init {
        // Subscribes at construction, so the week window is fixed to the week current at that
        // moment.
        dispatchEvent(OnInitEvent)
    }

    override fun ReducerBase<MyFastingPlanState, MyFastingPlanEvent>.handleEvent() {
        val reducerBase = this
        when (val event = reducerBase.event) {
            is OnFastingPlanClicked -> {
                freemiumManager.runIfUnlocked(AnalyticsEvent2.MY_FASTING_PLAN) {
                    sendEffect(OpenPlanGuide, true)
                }
            }

            is OnInitEvent -> {
                // previousOrSame keeps today if it is already the first day of the week. With
                // Monday first, a Thursday gives a window from Monday 00:00 through Sunday
                // 23:59:59.999999999.
                val currentDate = currentDateTime()

                // Start of the current week
                val dateStart = currentDate
                    .with(LocalTime.MIN)
                    .with(TemporalAdjusters.previousOrSame(UiHelpers.getFirstDayOfWeek()))

                // End of the last day of the current week
                val endDate = currentDateTime()
                    .with(LocalTime.MIN)
                    .with(TemporalAdjusters.previousOrSame(UiHelpers.getFirstDayOfWeek()))
                    .with(LocalTime.MAX)
                    .plusDays(6)

                // combine re-emits whenever either the fastings in the window or the selected plan
                // changes. Each pair becomes one OnDataLoaded event.
                collectAsEvents(
                    { (fastings, fastingPlan) ->
                        OnDataLoaded(fastings = fastings, fastingPlan = fastingPlan)
                    },
                    combine(
                        getFastingByDateRangeFlowInteractor.getFastingsBetween(
                            dateStart = dateStart,
                            dateEnd = endDate
                        ),
                        getSelectedFastingPlanFlowInteractor.getSelectedFastingPlanFlow(),
                        ::Pair
                    )
                )
            }

            is OnDataLoaded -> {
                val fastings = event.fastings
                // The list is replaced whole on every emission, not merged with the previous one.
                reducerBase.update { state -> state.copy(currentFastings = fastings) }
            }
        }
    }
}
