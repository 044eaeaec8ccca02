/*
 * A fasting event that carries the portion request the user picked.
 */
package app.fasting.events2

import hydration.model.LiquidRequest

data class OnPortionSelected(
    val portion: LiquidRequest
) : FastingEvent()
