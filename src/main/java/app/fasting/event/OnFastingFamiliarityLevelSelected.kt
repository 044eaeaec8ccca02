/*
 * Screen event that carries one selected fasting familiarity item.
 */
package app.fasting.event

import app.familiarity.FastingFamiliarityItem

data class OnFastingFamiliarityLevelSelected(
    val fastingFamiliarityItem: FastingFamiliarityItem
) : ScreenEvent()
