package app.reminders

import chunking.chunked
import flowmapping.MappedFlow
import flowops.OperatorFlow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import app.reminders2.NotificationData
import reminderflows.TransformedFlow
import app.fasting.usecase.FastingPlansFlowProvider
import app.fasting.usecase.TreatDaysFlowHolder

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
     * Every source stays subscribed, so any preference or fasting-state change emits again through
     * the returned flow.
     */
    fun buildReminderFlow(): TransformedFlow {
        // Values of different types share one stream: nullable flags, NotificationData, a pair of
        // flag and time, and whatever the hydration and steps flows produce. Each combine waits
        // for a first value from every source, then re-emits on any change. The one-hour-before,
        // start and goal-reached flags read as null while a fast is running. The last-hour and
        // goal-exceeded flags read as null when no fast is running. The goal-reached rule repeats
        // FastingGoalReachedReminderSyncer.observe, so the two must change together.
        val reminderPropertiesFlow = merge(
                combine(
                    oneHourBeforeFastingReminderPropertyInteractor.prefsManager.oneHourBeforeFastNotificationEnabled.asFlow(),
                    oneHourBeforeFastingReminderPropertyInteractor.getFastingStateInteractor.observeState(flowOf(Unit))
                ) { oneHourBeforeFastingEnabled, isFasting ->
                    oneHourBeforeFastingEnabled.takeIf { !isFasting.fastingInProgress }
                },
                combine(
                    startFastingReminderPropertyInteractor.prefsManager.fastingStartNotificationEnabled.asFlow(),
                    startFastingReminderPropertyInteractor.getFastingStateInteractor.observeState(flowOf(Unit))
                ) { fastingStartEnabled, isFasting ->
                    fastingStartEnabled.takeIf { !isFasting.fastingInProgress }
                },
                combine(
                    fastingGoalReachedReminderPropertyInteractor.prefsManager.goalReachedNotificationEnabled.asFlow(),
                    fastingGoalReachedReminderPropertyInteractor.getFastingStateInteractor.observeState(flowOf(Unit))
                ) { fastingGoalReachedEnabled, isFasting ->
                    fastingGoalReachedEnabled.takeIf { !isFasting.fastingInProgress }
                },
                combine(
                    lastHourFastingReminderPropertyInteractor.prefsManager.longFastingNotificationEnabled.asFlow(),
                    lastHourFastingReminderPropertyInteractor.getFastingStateInteractor.observeState(
                        flowOf(Unit)
                    )
                ) { lastHourFastingReminderEnabled, isFasting ->
                    lastHourFastingReminderEnabled.takeIf { isFasting.fastingInProgress }
                },
                combine(
                    fastingGoalExceededReminderPropertyInteractor.prefsManager.overfulfilledGoalNotificationEnabled.asFlow(),
                    fastingGoalExceededReminderPropertyInteractor.fastingStateInteractor.observeState(
                        flowOf(Unit)
                    )
                ) { fastingDeadlineExceededEnabled, isFasting ->
                    fastingDeadlineExceededEnabled.takeIf { isFasting.fastingInProgress }
                },
                combine(
                    weightReminderPropertyInteractor.prefsManager.weightNotificationEnabled.asFlow(),
                    weightReminderPropertyInteractor.prefsManager.trackWeightNotificationTime.asFlow(),
                    weightReminderPropertyInteractor.prefsManager.weightInDay.asFlow()
                ) { isEnabled, time, dayOfWeek ->
                    NotificationData(time = time, dayOfWeek = dayOfWeek, isEnabled = isEnabled)
                },
                combine(
                    dailyInsightsReminderPropertyInteractor.prefsManager.dailyInsightsNotificationEnabled.asFlow(),
                    dailyInsightsReminderPropertyInteractor.prefsManager.dailyInsightsNotificationTime.asFlow()
                ) { isEnabled, time -> isEnabled to time },
                hydrationReminderPropertyInteractor.createCombinedFlow(),
                MappedFlow(
                    stepsReminderPropertyInteractor.prefsManager.stepsNotificationEnabled.asFlow(),
                    18,
                    stepsReminderPropertyInteractor
                )
            )
        // The days flow passes through two operator stages, 13 inside and 14 outside. The result
        // goes to the days variant, which expects a List<DayOfWeek>.
        val fastingDaysFlow = OperatorFlow(
                OperatorFlow(getFastingDaysFlowInteractor.daysRepository.getFastingFlow(), 13),
                14
            )
        // Plan and days sources use variants 0 and 1. A swap would hand each value to the wrong
        // cast. All three sources are merged before chunked(25, 4.seconds), so one batch can mix
        // reminder values with plan and day maps.
        return TransformedFlow(
                merge(
                    TransformedFlow(reminderPropertiesFlow, 2),
                    ReminderMappingFlow(getSelectedFastingPlanFlowInteractor.getAllFastingPlansFlow(), this, 0),
                    ReminderMappingFlow(fastingDaysFlow, this, 1)
                ).chunked(25, 4.seconds),
                1
            )
    }

}
