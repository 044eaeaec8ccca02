/*
 * A UI event that asks for a portion chooser, with units, origin section and current value.
 */
package app.fasting.events2

import units.UnitSystem
import hydration.SectionType

data class ShowPortionChooserDialogue(
    val units: UnitSystem,
    val fromScreen: SectionType,
    val currentValue: Float
) : UiEvent()
