/*
 * A fasting event that carries a liquid together with its matching lists of types and portions.
 */
package app.fasting.events2

import hydration.model.Liquid
import hydration.model.LiquidRequest
import hydration.model.LiquidType

data class OnUpdateSelectedLiquid(
    val liquid: Liquid,
    val liquidTypeList: List<LiquidType>,
    val portionList: List<LiquidRequest>
) : FastingEvent()
