/*
 * Bundles the daily hydration history provider with the liquid type lookup that DailyEntryMapper
 * calls for each entry.
 */
package app.insights3

import app.hydration2.DailyHistoryFlowProvider
import app.hydration2.GetLiquidTypeInteractor

class HydrationUseCases(
    val getDailyHydrationHistoryInteractor: DailyHistoryFlowProvider,
    val getLiquidTypeByTypeCategoryInteractor: GetLiquidTypeInteractor
)
