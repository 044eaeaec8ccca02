/*
 * A fasting event that carries a liquid type together with the portion list that goes with it.
 */
package app.fasting.events2

import hydration.model.LiquidRequest
import hydration.model.LiquidType

data class OnUpdateSelectedLiquidType(
    val liquidType: LiquidType,
    val portionList: List<LiquidRequest>,
) : FastingEvent()
