/*
 * A fasting event that carries the liquid type the user picked.
 */
package app.fasting.events2

import hydration.model.LiquidType

data class OnLiquidTypeSelected(val liquidType: LiquidType): FastingEvent()
