/*
 * Deletes one journal entry through the interactor for its kind: fasts by their entry model,
 * drinks by a DailyHistory record rebuilt from the entry's fields, meals by id and the calendar
 * day of their timestamp. Any other kind, such as a weigh-in, is ignored.
 */
package app.insights3

import app.fasting.events.DayEntry
import app.fasting.events.Fasting
import app.fasting.events.Hydration
import app.fasting.events.Meal
import app.fasting.usecase.DeleteFastingInteractors
import app.hydration.HydrationDeleters
import app.sync4.DateUtils
import app.coroutine2.DeleteMealInteractor
import app.ui.components.toEntryModel
import hydration.model.DailyHistory
import javax.inject.Inject

class JournalItemDeleter @Inject constructor(
    private val deleteHydrationInteractor: HydrationDeleters,
    private val deleteFastingInteractor: DeleteFastingInteractors,
    private val deleteMealInteractor: DeleteMealInteractor,
) {
    suspend fun deleteJournalItem(item: DayEntry) {
        when (item) {
            is Fasting -> {
                deleteFastingInteractor.deleteFasting(item.toEntryModel())
            }

            is Hydration -> {
                // The timestamp is split into the local date and time that DailyHistory carries.
                val date = DateUtils.epochMillisToLocalDateTime(item.timestamp)
                val dailyHistory = DailyHistory(
                    entryId = item.hydrationId,
                    date = date.toLocalDate(),
                    time = date.toLocalTime(),
                    liquidCategory = item.liquidCategory,
                    liquidTypeCategory = item.liquidTypeCategory,
                    totalVolumeMl = item.totalVolumeMl,
                    totalVolumeOz = item.totalVolumeOz,
                    hydrationVolumeOz = item.hydrationVolumeOz,
                    hydrationVolumeMl = item.hydrationVolumeMl,
                    isSynchronized = item.isSynchronized,
                    caloriesBurned = item.caloriesAmount,
                    units = item.units,
                )
                // Collecting the returned flow drives the deletion to completion; its emitted
                // values are not used.
                deleteHydrationInteractor(dailyHistory).collect { }
            }

            is Meal -> {
                // A meal is addressed by its id together with its local day.
                val localDate = DateUtils.epochMillisToLocalDateTime(item.timestamp).toLocalDate()
                deleteMealInteractor(item.id, localDate)
            }

            else -> Unit
        }
    }
}
