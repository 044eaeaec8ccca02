/*
 * UI action carrying a UnitSystem value to the handlers of UiAction.
 */
package app.event

import units.UnitSystem

data class OnNewUserUnits(
    val units: UnitSystem
) : UiAction()
