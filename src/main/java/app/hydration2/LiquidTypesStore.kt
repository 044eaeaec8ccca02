/*
 * Pairs a public hydration data source with its own LiquidMapper.
 */
package app.hydration2

import app.hydration.local.HydrationDataSource
import app.mapper.LiquidMapper

class LiquidTypesStore(
    val repository: HydrationDataSource
) {
    val cache = LiquidMapper(6)
}
