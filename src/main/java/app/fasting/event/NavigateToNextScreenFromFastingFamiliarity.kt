/*
 * Effect requesting navigation onward, carrying the selected fasting familiarity level.
 */
package app.fasting.event

import app.familiarity.FastingFamiliarityLevel

data class NavigateToNextScreenFromFastingFamiliarity(
    val fastingFamiliarityLevel: FastingFamiliarityLevel
) : ScreenEffect()
