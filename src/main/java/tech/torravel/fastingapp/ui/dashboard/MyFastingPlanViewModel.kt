/*
 * Builds the dashboard card for the fasting plan and the current week. Creation sends OnInitEvent,
 * which computes the week's time bounds and collects fastings in that range together with the
 * plans flow, turning each pair into OnDataLoaded. That handler rebuilds the plan label and seven
 * calendar days, marking the days on which a fast ended and marking today. A click on the plan
 * passes through the unlock gate before the navigation effect is sent.
 */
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
import app.dashboard2.CalendarDayUi
import app.dashboard2.LifecycleEvent
import app.core2.LiteralText
import java.time.format.TextStyle
import java.util.Locale
import app.dashboard2.MyFastingPlanEvent
import app.dashboard2.MyFastingPlanState
import app.dashboard2.OnDataLoaded
import app.dashboard2.OnFastingPlanClicked
import app.dashboard2.OnInitEvent
import app.dashboard2.MoveToMyFastingPlan

/**
 * fastingPlanWindow starts at -1 and calendarDays starts empty until the first OnDataLoaded. No
 * handler here changes imageResId or fastingPlanType, so they keep these initial values.
 */
class MyFastingPlanViewModel(
    private val getFastingByDateRangeFlowInteractor: GetFastingsBetweenUseCase,
    private val getSelectedFastingPlanFlowInteractor: FastingPlansFlowProvider,
    private val freemiumManager: ZenletoUnlockGate,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<MyFastingPlanState, LifecycleEvent, MyFastingPlanEvent>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = MyFastingPlanState(
        imageResId = R.drawable.ic_fasting_29_16_8_50,
        fastingPlan = EmptyLabel.INSTANCE,
        fastingPlanType = EmptyLabel.INSTANCE,
        fastingPlanWindow = -1,
        calendarDays = emptyList()
    ),
    dispatcher = dispatcher,
    logger = logger
) {
    init {
        sendEvent(OnInitEvent.INSTANCE)
    }

    override fun ReducerBase<MyFastingPlanState, LifecycleEvent>.handleEvent() {
        val reducerBase = this
        when (val event = reducerBase.event) {
            is OnFastingPlanClicked -> {
                freemiumManager.runIfUnlocked(AnalyticsEvent2.MY_FASTING_PLAN) {
                    sendEffect(MoveToMyFastingPlan.instance, true)
                }
            }

            is OnInitEvent -> {
                // Both bounds move back to the first day of the week with previousOrSame, which
                // keeps today if today is that day. For a week starting Monday, with a Wednesday
                // now, the range runs from Monday 00:00 to Sunday 23:59:59.999999999, because six
                // days are added after setting LocalTime.MAX.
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

                // Each pair from combine becomes OnDataLoaded. combine waits until both the
                // fastings query and the plans flow have emitted once, then emits again whenever
                // either changes.
                collectIntents(
                    { (fastings, fastingPlan) ->
                        OnDataLoaded(fastings = fastings, fastingPlan = fastingPlan)
                    },
                    combine(
                        getFastingByDateRangeFlowInteractor.getFastingsBetween(
                            startDate = dateStart,
                            endDate = endDate
                        ),
                        getSelectedFastingPlanFlowInteractor.getAllFastingPlansFlow(),
                        ::Pair
                    )
                )
            }

            is OnDataLoaded -> {
                val fastings = event.fastings
                val plan = event.fastingPlan
                // The week from its first day: a day is completed when a fast ended on it.
                val weekStart = currentDateTime().toLocalDate().with(TemporalAdjusters.previousOrSame(UiHelpers.getFirstDayOfWeek()))
                // weekStart falls on the same day as dateStart, so these seven days cover the
                // queried week. A fast counts only by the date of its end, and an empty list
                // leaves every day uncompleted.
                val days = (0L until 7L).map { weekStart.plusDays(it) }.map { day ->
                    CalendarDayUi(
                        LiteralText(day.dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.getDefault())),
                        fastings.any { it.endFastingDate.toLocalDate() == day },
                        day == currentDateTime().toLocalDate(),
                    )
                }
                // The label joins the two windows with a colon, so a fasting window of 16 and an
                // eating window of 8 give 16:8. Only the label, the window and the days change;
                // copy keeps the other fields.
                reducerBase.update { state ->
                    state.copy(
                        fastingPlan = LiteralText("${plan.fastingWindow}:${plan.eatingWindow}"),
                        fastingPlanWindow = plan.fastingWindow,
                        calendarDays = days,
                    )
                }
            }
        }
    }
}
