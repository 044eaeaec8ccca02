/*
 * A fasting event that carries the liquid type whose details were requested.
 */
package app.fasting.events2

import hydration.model.LiquidType

data class OnLearnMoreClicked(
    val liquidType: LiquidType
) : FastingEvent()
