/*
 * Records the portion a user picked for a liquid and passes it to the history interactor.
 * applySelectedPortion resolves the category from the request's liquid category id. Inside one
 * Room transaction it inserts portions through buildPortions when the request id is 0, or
 * otherwise updates existing ones through saveSelectedPortions. It then calls the interactor. Both
 * helpers treat ALCOHOL as a single portion mapped from the request, while other categories work
 * across a liquid family or its custom portions.
 */
package app.hydration2

import androidx.room.withTransaction
import android.os.CancellationSignal
import app.hydration.portion.PortionQueryCallable
import hydration.entity.PortionEntity
import hydration2.ApiKeyLookup
import hydration2.HydrationCategory
import androidx.room.CoroutinesRoom
import app.hydration.local.HydrationDataSource
import app.mapper.LiquidMapper
import hydration.model.LiquidRequest
import androidx.room.RoomSQLiteQuery

class ChangeSelectedPortionUseCase(
    val repository: HydrationDataSource,
    val changeSelectedPortionInteractor: GetLiquidHistoryInteractor,
) {

    val mapper = LiquidMapper(7)

    // Stores the portions for the request and returns the ids of the matching custom portions.
    suspend fun buildPortions(
        requestData: LiquidRequest,
        category: HydrationCategory,
    ): List<Int> {
        val dao = repository.database.portionDao()
        val portions = mutableListOf<PortionEntity>()
        // ALCOHOL stores one row mapped from the request. Any other category stores one row per
        // liquid type in the request's family, each a copy of the mapped row with only
        // liquidTypeCategoryId swapped, so a family of three types inserts three rows.
        if (category == HydrationCategory.ALCOHOL) {
            portions.add(mapper.map(requestData) as PortionEntity)
        } else {
            val liquidTypes = repository
                .getLiquidTypes(repository.getLiquidIdsByFamily(requestData.liquidCategoryId))

            liquidTypes.forEach { liquidType ->
                with(mapper.map(requestData) as PortionEntity) {
                    portions.add(
                        PortionEntity(
                            id = id,
                            liquidCategoryId = liquidCategoryId,
                            liquidTypeCategoryId = liquidType.liquidTypeCategoryId,
                            millilitres = millilitres,
                            ounces = ounces,
                            isCustom = isCustom,
                            isSelected = isSelected,
                            portionCategory = portionCategory
                        )
                    )
                }
            }

        }
        // The insert comes first so that the custom-portion lookups below can find the rows just
        // written.
        dao.insertAll(portions)
        return if (category == HydrationCategory.ALCOHOL) {
            // LIMIT 1 makes this branch return a one-element list holding the first custom portion
            // of the request's liquid type.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM portions WHERE liquid_type=? AND is_custom=1 LIMIT 1", 1)
            query.bindString(1, requestData.liquidTypeCategoryId)
            val customPortion = CoroutinesRoom.execute(dao.database, false,
                CancellationSignal(),
                PortionQueryCallable(dao, query, 5)
            ) as PortionEntity
            listOf(customPortion.id)
        } else {
            repository.getCustomPortions(requestData.liquidCategoryId).map { it.id }
        }
    }

    suspend fun saveSelectedPortions(
        requestData: LiquidRequest,
        category: HydrationCategory,
    ) {
        val dao = repository.database.portionDao()
        val portions = mutableListOf<PortionEntity>()
        if (category == HydrationCategory.ALCOHOL) {
            portions.add(mapper.map(requestData) as PortionEntity)
        } else {
            // Every custom portion of the category gets the request's amounts and is marked
            // selected before the update is written.
            portions.addAll(repository.getCustomPortions(requestData.liquidCategoryId))
            portions.forEach {
                it.millilitres = requestData.millilitres
                it.ounces = requestData.ounces
                it.isSelected = true
            }
        }
        dao.updateAll(portions)
    }

    // In one transaction, so the screen's portion flows see the new amount and its selection at once, not the old
    // selection (the first portion) again between the two writes.
    suspend fun applySelectedPortion(requestData: LiquidRequest) = repository.database.withTransaction {
        val category = ApiKeyLookup.findByApiKey(requestData.liquidCategoryId)
        val newPortion =
            if (requestData.id == 0) {
                // The request takes the new id only when exactly one custom portion id comes back:
                // ids [12] give copy(id = 12), while [] or [12, 13] leave the request with id 0.
                buildPortions(requestData, category).takeIf {
                    it.size == 1
                }?.let {
                    requestData.copy(id = it.single())
                } ?: requestData
            } else {
                saveSelectedPortions(requestData, category)
                requestData
            }

        // Runs inside the same transaction, after the writes, with the request that may now carry
        // a new id.
        changeSelectedPortionInteractor(newPortion)
    }

}
