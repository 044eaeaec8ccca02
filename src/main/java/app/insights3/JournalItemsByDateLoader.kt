package app.insights3

import app.fasting.events.DayEntry
import app.journal.JournalDayData
import app.meal3.User
import units.UnitSystem
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.fasting.complete.FastingMood
import app.fasting.events.Weight
import coroutine.core.toDailyWeights
import app.pedometer.util.toEpochMillis
import kotlinx.coroutines.flow.Flow as FlowOfItems

class JournalItemsByDateLoader @Inject constructor(
    private val getJournalItemsHydrationByDateInteractor: HydrationUseCases,
    private val getJournalItemsFastingByDateInteractor: FastingUseCases,
    private val getJournalItemsWeightByDateInteractor: WeightUseCases,
) {
    /**
     * When there is no user, the units default to METRIC.
     */
    internal suspend fun loadJournalItems(date: LocalDate, user: User?): FlowOfItems<JournalDayData> {
        val units = user?.units ?: UnitSystem.METRIC

        val hydrationFlow = getHydrationFlow(date, units)
        val fastingFlow = getFastingFlow(date)
        val weightFlow = getWeightFlow(date, units)
        val mealFlow = getMealFlow(date)

        // combine emits only after all four flows have emitted at least once, and then again
        // whenever any of them emits. Each emission is merged for this date.
        val dayMeals = combine(
            flow = hydrationFlow,
            flow2 = fastingFlow,
            flow3 = weightFlow,
            flow4 = mealFlow,
            transform = DayJournalMerger(
                journalItemsLoader = this,
                date = date
            )::invoke
        )

        return dayMeals
    }

    private suspend fun getMealFlow(date: LocalDate): FlowOfItems<JournalDayData> {
        // The day's meals wait for MealsByDateProvider (its meal-to-entry mapping is SuspendTransform's pending
        // meals kind): a day without meals, loaded.
        return flowOf(JournalDayData(emptyList(), app.fasting.model.EmptyRouteObject.INSTANCE))
    }

    private fun getHydrationFlow(rootDate: LocalDate, units: UnitSystem): FlowOfItems<List<DayEntry>> {
        return kotlinx.coroutines.flow.flow {
            // The day's drinks as Hydration entries (DailyEntryMapper).
            getJournalItemsHydrationByDateInteractor.getDailyHydrationHistoryInteractor.observeDailyHistory(rootDate, units)
                .collect(DailyEntryMapper(this, rootDate, getJournalItemsHydrationByDateInteractor, units))
        }
    }

    private fun getFastingFlow(date: LocalDate): FlowOfItems<List<DayEntry>> {
        // The fasting-state values are discarded. Combining with that flow still makes the latest
        // events re-emit each time the state changes.
        return combine(
            flow = getJournalItemsFastingByDateInteractor.getFastingByDayInteractor.getFastingsForDay(date).map { it.map(::toJournalFasting) },
            flow2 = getJournalItemsFastingByDateInteractor.getFastingStateInteractor.observeState(flowOf(Unit)),
            transform = { events, fastingState -> events }
        )
    }

    private fun getWeightFlow(date: LocalDate, units: UnitSystem): FlowOfItems<List<DayEntry>> {
        // The day's weigh-ins as Weight entries (their stored kilograms, the user's units, the time weighed), the
        // stored rows as DailyWeight as the UnitsFlow DailyWeightQuery returned mapped them.
        return getJournalItemsWeightByDateInteractor.getWeightByDateRangeInteractor.getDailyWeights(date, date).map { weights ->
            weights.toDailyWeights().map { Weight(it.weight.toDouble(), units, app.sync4.DateUtils.localDateTimeToEpochMillis(it.createdEt)) }
        }
    }
}

/**
 * A stored fast as the journal's Fasting entry; its Int id is the stored id's hash, as the drinks' ids are.
 */
internal fun toJournalFasting(fasting: fasting.Fasting): DayEntry = app.fasting.events.Fasting(
    id = fasting.id.hashCode(),
    fastingId = fasting.id.orEmpty(),
    fastingPlanId = fasting.fastingPlanId,
    startFastingTimestamp = fasting.startFastingDate.toEpochMillis(),
    endFastingTimestamp = fasting.endFastingDate.toEpochMillis(),
    fastingDuration = fasting.fastDurationMillis,
    emoji = FastingMood.Companion.findByApiKey(fasting.emoji),
    isSynchronized = fasting.isSynchronized,
)
