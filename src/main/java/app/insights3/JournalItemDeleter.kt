package app.insights3

import app.fasting.events.DayEntry
import app.fasting.events.Fasting
import app.fasting.usecase.DeleteFastingInteractors
import app.ui.components.toEntryModel
import javax.inject.Inject

class JournalItemDeleter @Inject constructor(
    private val deleteFastingInteractor: DeleteFastingInteractors,
) {
    /**
     * Maps each journal entry to the delete call for its type. Entry types not listed here are
     * ignored.
     */
    suspend fun deleteJournalItem(item: DayEntry) {
        when (item) {
            is Fasting -> {
                deleteFastingInteractor.deleteFasting(item.toEntryModel())
            }

            // Drinks and meals wait for their delete interactors (DeleteHydrationSuspend's
            // DeleteHydrationState, app.coroutine2.DeleteMealInteractor): not deleted here yet.
            else -> Unit
        }
    }
}
