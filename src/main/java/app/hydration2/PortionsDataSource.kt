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
import hydration2.HydrationSubtype
import tech.jalmelio.fasting.core.data.network.PagedResponse
import kotlin.math.roundToInt

class PortionsDataSource(
    private val repository: HistoryRepository,
    private val getLiquidTypesByTypeCategoriesInteractor: GetLiquidTypesByTypesInteractor,
    val getPortionsByPortionCategoriesInteractor: PortionsByCategoryUseCase
) {
    /**
     * Entries whose amount and category match no HydrationAmount are left out, so the result can
     * be shorter than foodLog. Portions are always requested in metric.
     */
    suspend fun loadPortions(foodLog: List<HydrationEntry>): List<LiquidRequest> {
        val recipeIds =
            foodLog.fold(mutableListOf<HydrationAmount>()) { acc, hydration ->
                HydrationAmount.findByLiquidAndVolume(
                    hydration.amount.roundToInt(),
                    hydration.category.apiKey
                )?.let { acc.add(it) }
                acc
            }
        return getPortionsByPortionCategoriesInteractor.portionsForCategories(recipeIds, UnitSystem.METRIC)
    }

    /**
     * The fallback key is added after the entries' own subtype keys.
     */
    suspend fun loadLiquidTypes(foodLog: List<HydrationEntry>, fallback: String): List<LiquidType> {
        return getLiquidTypesByTypeCategoriesInteractor(foodLog.map {
            it.subtype.apiKey
        } + listOf(fallback))
    }

    /**
     * fetchPage takes the page size first, then the page number.
     */
    suspend fun loadPortionsPage(page: Int, per_page: Int): PagedResponse<DailyHistory> {
        val fetcher = repository.pageFetcher as HydrationPageFetcher
        val res = fetcher.fetchPage(per_page, page)
        val portions = loadPortions(res.data)
        val liquidTypes = loadLiquidTypes(res.data, HydrationSubtype.REGULAR_WATER.apiKey)
        // Used for entries whose subtype matches no loaded type. first() throws if the list is
        // empty.
        val defLt = liquidTypes.first()
        return PagedResponse(res.pageInfo, res.data.map { entry ->
            val liquidType = liquidTypes.find { it.apiKey == entry.subtype.apiKey } ?: defLt
            // This is the same lookup as in loadPortions, so an entry finds its portion only when
            // both resolve to the same HydrationAmount.
            val foodId = HydrationAmount.findByLiquidAndVolume(entry.amount.roundToInt(), entry.category.apiKey)
            // entries without a matching portion get a custom amount in ml and fluid ounces
            val portion = portions.find { it.hydrationAmount == foodId } ?: LiquidRequest(
                0, entry.amount.roundToNearestFifty(), (entry.amount / 29.574f).roundToHalf(),
                entry.category.apiKey, entry.subtype.apiKey, true, UnitSystem.METRIC,
                HydrationAmount.CUSTOM_AMOUNT_SET, false
            )
            // The drinking amount is weighted by the liquid type's percentage. The effective oz
            // and ml fields below use its coefficient instead.
            val effectiveMl = (entry.amount / 100 * liquidType.percentage).toInt()
            DailyHistory(
                entryId = entry.entryId,
                date = entry.dateTime.toLocalDate(),
                dateTime = entry.dateTime.toLocalTime(),
                category = entry.category,
                subtype = entry.subtype,
                amountOz = portion.ounces,
                amountMl = portion.milliliters,
                effectiveAmountOz = portion.ounces * liquidType.coefficient,
                effectiveAmountMl = portion.milliliters * liquidType.coefficient,
                isDrink = false,
                effectiveDrinkingMl = effectiveMl
            )
        })
    }
}
