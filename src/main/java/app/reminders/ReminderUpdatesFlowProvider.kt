/*
 * Builds the single stream of reminder settings that goes out as maps. Nine sources of
 * NotificationData are merged, each turned into a map by toReminderMap. They are per-reminder
 * flags combined with the fasting state or with stored times and days. Those maps are merged again
 * with the selected fasting plan and the fasting days, then batched. Each batch is folded into one
 * map. combine and merge are cold, so each new collection of the returned flow sets up its own
 * subscriptions to the preferences and the fasting state.
 */
package app.reminders

import chunking.chunked
import app.notification.permission.ReminderType
import app.ui4.hasDetails
import app.ui4.toReminderMap
import java.time.DayOfWeek
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import app.reminders2.NotificationData
import app.fasting.usecase.FastingPlansFlowProvider
import app.fasting.usecase.TreatDaysFlowHolder

/**
 * Most of these interactors are used here only for their prefsManager or fasting-state fields.
 * Hydration is used for createCombinedFlow and steps for read.
 */
class ReminderUpdatesFlowProvider(
    val dailyInsightsReminderPropertyInteractor: ReminderTimeSync,
    val fastingGoalExceededReminderPropertyInteractor: FastingStatusStore,
    val fastingGoalReachedReminderPropertyInteractor: FastingGoalReachedReminderSyncer,
    val hydrationReminderPropertyInteractor: ReminderTimesSyncer,
    val lastHourFastingReminderPropertyInteractor: FastingStateReminderProperty,
    val oneHourBeforeFastingReminderPropertyInteractor: FastingStateReminderSchedule,
    val startFastingReminderPropertyInteractor: FastingFlagStore,
    val stepsReminderPropertyInteractor: BedtimeReminderResolver,
    val getSelectedFastingPlanFlowInteractor: FastingPlansFlowProvider,
    val weightReminderPropertyInteractor: WeightReminderPropertyInteractor,
    val getFastingDaysFlowInteractor: TreatDaysFlowHolder
) {

    /**
     * Emitted maps are partial, holding only the keys of sources that emitted during that batch.
     * The first batches carry every source, since each combine emits once all of its inputs have a
     * value. The times are seconds of the day: an eatingEndTime of 20:00 gives 72000 for the start
     * reminder and 68400 for one hour before. minusHours wraps past midnight, so 00:30 gives
     * 84600. A null state or a failed hasDetails check gives a null time.
     */
    fun buildReminderFlow(): Flow<Map<Any?, Any?>> {
        // Every reminder arrives as NotificationData of its type. Each combine waits for a first
        // value from every source, then re-emits on any change. The one-hour-before and start
        // times are sent only while no fast is running; the goal-reached, last-hour and
        // goal-exceeded times only while a fast is running.
        val reminderPropertiesFlow = merge(
                combine(
                    oneHourBeforeFastingReminderPropertyInteractor.prefsManager.oneHourBeforeFastNotificationEnabled.asFlow(),
                    oneHourBeforeFastingReminderPropertyInteractor.getFastingStateInteractor.observeState(flowOf(Unit))
                ) { oneHourBeforeFastingEnabled, isFasting ->
                    NotificationData(ReminderType.ONE_HOUR_BEFORE_FAST, oneHourBeforeFastingEnabled, isFasting?.plan?.eatingEndTime
                        ?.takeIf { !isFasting.hasDetails() }?.minusHours(1)?.toSecondOfDay()?.toLong())
                },
                combine(
                    startFastingReminderPropertyInteractor.prefsManager.fastingStartNotificationEnabled.asFlow(),
                    startFastingReminderPropertyInteractor.getFastingStateInteractor.observeState(flowOf(Unit))
                ) { fastingStartEnabled, isFasting ->
                    NotificationData(ReminderType.FASTING_START, fastingStartEnabled, isFasting?.plan?.eatingEndTime
                        ?.takeIf { !isFasting.hasDetails() }?.toSecondOfDay()?.toLong())
                },
                combine(
                    fastingGoalReachedReminderPropertyInteractor.prefsManager.goalReachedNotificationEnabled.asFlow(),
                    fastingGoalReachedReminderPropertyInteractor.getFastingStateInteractor.observeState(flowOf(Unit))
                ) { fastingGoalReachedEnabled, isFasting ->
                    NotificationData(ReminderType.FASTING_GOAL_REACHED, fastingGoalReachedEnabled, isFasting?.fastEndTime
                        ?.takeIf { isFasting.hasDetails() }?.toLocalTime()?.toSecondOfDay()?.toLong())
                },
                combine(
                    lastHourFastingReminderPropertyInteractor.prefsManager.longFastingNotificationEnabled.asFlow(),
                    lastHourFastingReminderPropertyInteractor.getFastingStateInteractor.observeState(
                        flowOf(Unit)
                    )
                ) { lastHourFastingReminderEnabled, isFasting ->
                    NotificationData(ReminderType.LAST_HOUR, lastHourFastingReminderEnabled, isFasting?.fastEndTime
                        ?.takeIf { isFasting.hasDetails() }?.toLocalTime()?.minusHours(1)?.toSecondOfDay()?.toLong())
                },
                combine(
                    fastingGoalExceededReminderPropertyInteractor.prefsManager.overfulfilledGoalNotificationEnabled.asFlow(),
                    fastingGoalExceededReminderPropertyInteractor.fastingStateInteractor.observeState(
                        flowOf(Unit)
                    )
                ) { fastingDeadlineExceededEnabled, isFasting ->
                    NotificationData(ReminderType.OVERFULFILLED_GOAL, fastingDeadlineExceededEnabled, isFasting?.fastEndTime
                        ?.takeIf { isFasting.hasDetails() }?.toLocalTime()?.toSecondOfDay()?.toLong())
                },
                combine(
                    weightReminderPropertyInteractor.prefsManager.weightNotificationEnabled.asFlow(),
                    weightReminderPropertyInteractor.prefsManager.trackWeightNotificationTime.asFlow(),
                    weightReminderPropertyInteractor.prefsManager.weightInDay.asFlow()
                ) { isEnabled, time, dayOfWeek ->
                    NotificationData(ReminderType.WEIGHT, time = time, dayOfWeek = dayOfWeek as DayOfWeek?, isEnabled = isEnabled)
                },
                combine(
                    dailyInsightsReminderPropertyInteractor.prefsManager.dailyInsightsNotificationEnabled.asFlow(),
                    dailyInsightsReminderPropertyInteractor.prefsManager.dailyInsightsNotificationTime.asFlow()
                ) { isEnabled, time -> NotificationData(ReminderType.DAILY_INSIGHTS, isEnabled, time) },
                hydrationReminderPropertyInteractor.createCombinedFlow(),
                stepsReminderPropertyInteractor.prefsManager.stepsNotificationEnabled.asFlow().map {
                    // The emitted flag value is dropped. Each change of the flag triggers a fresh
                    // read() of the whole steps reminder, and its result is passed on as is.
                    stepsReminderPropertyInteractor.read()
                }
            )
        // The fasting days are the days of the week that are not treat days, Monday first (none
        // stored: no treat days, as the schedule view reads them). The result goes to the days
        // variant, which expects a List<DayOfWeek>.
        val fastingDaysFlow = getFastingDaysFlowInteractor.daysRepository.getFastingFlow()
                .map { days -> DayOfWeek.values().filterNot(days.orEmpty()::contains) }
                .map { days -> days.sortedBy { it.value } }
        // The 0 and 1 select the plan and days branches, matching the variant numbering in
        // FastingReminderMapper. In each batch the maps are folded left with plus, so a later
        // value for a key replaces an earlier one. For example, [{a=1}, {a=2, b=3}] becomes {a=2,
        // b=3}.
        return merge(
                    reminderPropertiesFlow.map { it.toReminderMap() },
                    FlowBranchCollector(getSelectedFastingPlanFlowInteractor.getAllFastingPlansFlow(), this, 0),
                    FlowBranchCollector(fastingDaysFlow, this, 1)
                ).chunked(25, 4.seconds).map { batch ->
                    (batch as List<Map<Any?, Any?>>).reduce { acc, map -> acc + map }
                }
    }

}
