package app.hydration2

import app.common.SharedHelpers
import hydration.repository.HistoryRepository

/**
 * Holds the history repository, the liquid-type lookup and the helpers it is built with. It
 * exposes no members of its own.
 */
class LiquidTypesHolder(
    val repository: HistoryRepository,
    val getLiquidTypesByTypeCategoriesInteractor: GetLiquidTypesByTypesInteractor,
    val helpers: SharedHelpers,
)
