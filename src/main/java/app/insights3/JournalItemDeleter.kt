package app.insights3

import app.fasting.events.DayEntry
import app.fasting.events.Fasting
import app.fasting.events.Hydration
import app.fasting.events.Meal
import app.fasting.usecase.DeleteFastingInteractors
import app.hydration.HydrationDeleters
import app.sync4.epochMillisToLocalDateTime
import app.coroutine2.DeleteMealInteractor
import app.ui.components.toEntryModel
import hydration.model.DailyHistory
import javax.inject.Inject

class JournalItemDeleter @Inject constructor(
    private val deleteHydrationInteractor: HydrationDeleters,
    private val deleteFastingInteractor: DeleteFastingInteractors,
    private val deleteMealInteractor: DeleteMealInteractor,
) {
    /**
     * Maps each journal entry to the delete call for its type. Entry types not listed here are
     * ignored.
     */
    suspend fun deleteJournalItem(item: DayEntry) {
        when (item) {
            is Fasting -> {
                // The returned flow is collected to completion and its values are ignored.
                deleteFastingInteractor(item.toEntryModel()).collect { }
            }

            is Hydration -> {
                // The hydration record is rebuilt from the entry, with the date and time split
                // from its epoch-millis timestamp.
                val date = item.timestamp.epochMillisToLocalDateTime()
                val dailyHistory = DailyHistory(
                    hydrationId = item.hydrationId,
                    date = date.toLocalDate(),
                    time = date.toLocalTime(),
                    liquidType = item.category,
                    liquidTypeCategory = item.typeCategory,
                    amountOz = item.amountOz,
                    amountMl = item.amountMl,
                    hydrationVolumeOz = item.hydrationVolumeOz,
                    hydrationVolumeMl = item.hydrationVolumeMl,
                    useInCalculations = item.isSynchronized,
                    hydrationPercent = item.hydrationPercent,
                    units = item.units,
                )
                deleteHydrationInteractor(dailyHistory).collect { }
            }

            is Meal -> {
                // Meals are deleted by id together with the local date of their timestamp.
                val localDate = item.timestamp.epochMillisToLocalDateTime().toLocalDate()
                deleteMealInteractor(item.mealId, localDate)
            }

            else -> Unit
        }
    }
}
