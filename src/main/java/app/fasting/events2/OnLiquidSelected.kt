/*
 * A fasting event that carries the liquid the user picked.
 */
package app.fasting.events2

import hydration.model.Liquid

data class OnLiquidSelected(
    val liquid: Liquid
) : FastingEvent()
