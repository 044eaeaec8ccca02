/*
 * Records a drink in the daily history and returns the stored copy. It makes sure the entry has an
 * id, passes any previous entry to one prefs updater and the new entry to another, and writes the
 * mapped entity to the database. Only then does it record the request's portion and liquid type.
 */
package app.hydration2

import java.util.UUID

import app.hydration.portion.DailyHistoryCallable
import hydration.repository.HistoryRepository
import app.mapper.LiquidMapper
import hydration.entity.DailyHistoryEntity
import hydration.model.DailyHistory
import hydration.model.LiquidRequest
import tech.torravel.fitapps_hydration.data.local.db.HydrationDatabase

class AddDrinkInteractor(
    @JvmField val changeSelectedPortionInteractor: GetLiquidHistoryInteractor,
    @JvmField val changeSelectedLiquidTypeInteractor: ChangeSelectedLiquidTypeInteractor,
    @JvmField val repository: HistoryRepository,
    @JvmField val deleteAdditionalDailyHydrationInteractor: UpdateDailyPrefsInteractor,
    @JvmField val insertAdditionalDailyHydrationInteractor: HistoryPrefsUpdater,
) {

    @JvmField
    val mapper = LiquidMapper(4)


    suspend operator fun invoke(
        hydrationRequest: LiquidRequest,
        newUserHydration: DailyHistory,
        oldUserHydration: DailyHistory?
    ): DailyHistory {
        // A blank id means the drink is new and gets a fresh one.
        val id = newUserHydration.entryId.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
        // Only the copy carries the resolved id, so prefs, the database row and the returned value
        // all share it.
        val sb = newUserHydration.copy(entryId = id)
        if (oldUserHydration != null) deleteAdditionalDailyHydrationInteractor.applyHistoryToPrefs(oldUserHydration)
        insertAdditionalDailyHydrationInteractor.updateFromHistory(sb)
        val entity = mapper.map(sb) as DailyHistoryEntity
        val dao = repository.database.dailyHistoryDao()
        // The `true` argument makes Room run the write inside a transaction, off the caller's
        // thread.
        androidx.room.CoroutinesRoom.execute(dao.database, true, DailyHistoryCallable(dao, entity, 3))
        changeSelectedPortionInteractor(hydrationRequest)
        changeSelectedLiquidTypeInteractor(hydrationRequest)
        // Callers get the entry with its id, which is freshly generated when the input id was
        // blank.
        return sb
    }
}
