package app.insights3

import app.jalvavio.JalvaVioCache
import app.jalvavio.MealDataManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform
import app.flow.transform.SuspendTransform
import app.journal.JournalDayData
import java.time.LocalDate

class MealsByDateProvider(val mealDataManager: MealDataManager) {

    /**
     * The cast throws ClassCastException unless the manager is a JalvaVioCache. The day's meals,
     * with the days around it prefetched, as journal entries (SuspendTransform kind 23).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMealsByDate(date: LocalDate): Flow<JournalDayData> =
        (mealDataManager as JalvaVioCache)
            .getDayFlow(
                date = date,
                prefetch = true
            ).transform { SuspendTransform(this as FlowCollector<Any?>, 23).emit(it) }
}
