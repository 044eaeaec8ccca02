/*
 * Builds pages of daily history from fetched hydration entries. loadPortionsPage fetches one page
 * and loads the matching portion requests and liquid types for its entries. It then maps each
 * entry to a DailyHistory, using the matched portion or a custom one built from the entry's
 * volume. loadLiquidTypes always appends a fallback key to the subtype keys it looks up.
 */
package app.hydration2

import app.progress.HydrationPageFetcher
import app.ui.components.roundToHalf
import app.ui.components.roundToNearestFifty
import hydration.model.DailyHistory
import hydration.model.HydrationEntry
import hydration.model.LiquidRequest
import hydration.model.LiquidType
import hydration.repository.HistoryRepository
import units.UnitSystem
import hydration2.HydrationAmount
import hydration2.LiquidLookup
import hydration2.HydrationSubtype
import tech.jalmelio.fasting.core.data.network.PagedResponse
import kotlin.math.roundToInt

class PortionsDataSource(
    private val repository: HistoryRepository,
    private val getLiquidTypesByTypeCategoriesInteractor: GetLiquidTypesByTypesInteractor,
    val getPortionsByPortionCategoriesInteractor: PortionsByCategoryUseCase
) {
    suspend fun loadPortions(foodLog: List<HydrationEntry>): List<LiquidRequest> {
        // Entries whose rounded volume and category match no known amount are skipped, so the id
        // list can be shorter than the log. Portions are always requested in METRIC.
        val recipeIds =
            foodLog.fold(mutableListOf<HydrationAmount>()) { acc, hydration ->
                LiquidLookup.findByLiquidAndVolume(
                    hydration.volumeMl.roundToInt(),
                    hydration.category.apiKey
                )?.let { acc.add(it) }
                acc
            }
        return getPortionsByPortionCategoriesInteractor.portionsForCategories(recipeIds, UnitSystem.METRIC)
    }

    suspend fun loadLiquidTypes(foodLog: List<HydrationEntry>, fallback: String): List<LiquidType> {
        return getLiquidTypesByTypeCategoriesInteractor(foodLog.map {
            it.subType.apiKey
        } + listOf(fallback))
    }

    /**
     * fetchPage takes the page number first, then the page size.
     */
    suspend fun loadPortionsPage(page: Int, per_page: Int): PagedResponse<DailyHistory> {
        // The cast requires the repository's page fetcher to be a HydrationPageFetcher.
        val fetcher = repository.pageFetcher as HydrationPageFetcher
        val res = fetcher.fetchPage(page, per_page)
        val portions = loadPortions(res.items)
        val liquidTypes = loadLiquidTypes(res.items, HydrationSubtype.REGULAR_WATER.apiKey)
        // The first returned type is the default for entries whose subtype key finds no match.
        val defaultLiquidType = liquidTypes.first()
        return PagedResponse(res.pageInfo, res.items.map { entry ->
            val liquidType = liquidTypes.find { it.liquidTypeCategoryId == entry.subType.apiKey } ?: defaultLiquidType
            val foodId = LiquidLookup.findByLiquidAndVolume(entry.volumeMl.roundToInt(), entry.category.apiKey)
            // entries without a matching portion get a custom amount in ml and fluid ounces
            val portion = portions.find { it.portionCategory == foodId } ?: LiquidRequest(
                0, entry.volumeMl.roundToNearestFifty().toDouble(), (entry.volumeMl / 29.574f).roundToHalf().toDouble(),
                entry.category.apiKey, entry.subType.apiKey, true, UnitSystem.METRIC,
                HydrationAmount.CUSTOM_AMOUNT_SET, false
            )
            // This uses the raw entry volume, not the portion's. For example, 300 ml at hydration
            // 90 gives 300 / 100 × 90 = 270, and the result is stored as caloriesBurned.
            val effectiveMl = (entry.volumeMl / 100 * liquidType.hydration).toInt()
            // Total and hydration volumes come from the matched or custom portion rather than the
            // raw entry, and every item starts with isSynchronized false.
            DailyHistory(
                entryId = entry.id,
                date = entry.createdAt.toLocalDate(),
                time = entry.createdAt.toLocalTime(),
                liquidCategory = entry.category,
                liquidTypeCategory = entry.subType,
                totalVolumeOz = portion.ounces.toFloat(),
                totalVolumeMl = portion.millilitres.toFloat(),
                hydrationVolumeOz = portion.ounces.toFloat() * (liquidType.hydration / 100),
                hydrationVolumeMl = portion.millilitres.toFloat() * (liquidType.hydration / 100),
                isSynchronized = false,
                caloriesBurned = effectiveMl
            )
        })
    }
}
