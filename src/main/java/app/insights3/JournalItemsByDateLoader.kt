package app.insights3

import app.fasting.events.DayEntry
import app.journal.JournalDayData
import app.meal3.User
import units.UnitSystem
import app.util3.TypeSystemHelpers
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.Flow as FlowOfItems

class JournalItemsByDateLoader @Inject constructor(
    private val getJournalItemsHydrationByDateInteractor: HydrationUseCases,
    private val getJournalItemsFastingByDateInteractor: FastingUseCases,
    private val getJournalItemsWeightByDateInteractor: WeightUseCases,
    private val getJournalItemsMealByDateInteractor: MealsByDateProvider,
    private val sortJournalItemListInteractor: TypeSystemHelpers,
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
        return getJournalItemsMealByDateInteractor.getMealsByDate(date)
    }

    private fun getHydrationFlow(rootDate: LocalDate, units: UnitSystem): FlowOfItems<List<DayEntry>> {
        return getJournalItemsHydrationByDateInteractor(rootDate, units)
    }

    private fun getFastingFlow(date: LocalDate): FlowOfItems<List<DayEntry>> {
        // The fasting-state values are discarded. Combining with that flow still makes the latest
        // events re-emit each time the state changes.
        return combine(
            flow = getJournalItemsFastingByDateInteractor.fastingByDayInteractor(date),
            flow2 = getJournalItemsFastingByDateInteractor.fastingStateInteractor(flowOf(Unit)),
            transform = { events, fastingState -> events }
        )
    }

    private fun getWeightFlow(date: LocalDate, units: UnitSystem): FlowOfItems<List<DayEntry>> {
        return getJournalItemsWeightByDateInteractor(date, units)
    }
}
