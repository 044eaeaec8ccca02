package app.hydration2

import app.hydration.local.HydrationDataSource
import app.mapper.LiquidMapper

/**
 * Takes the hydration data source and a mapper built with 6.
 */
class LiquidTypesStore(
    private val repository: HydrationDataSource
) {
    private val cache = LiquidMapper(6)
}
