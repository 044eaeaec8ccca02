package theme

import app.theme.PaletteTone3
import app.theme.PaletteTone5
import app.theme.PaletteTone7
import app.theme.PrimaryColor
import app.theme.SecondaryColor

/** The fasting plan cards' tints, from the app's palette. */
object PlanColors {
    val primaryTint = PrimaryColor
    val secondaryTint = PaletteTone5
    val tertiaryTint = PaletteTone7
    val accentTint = SecondaryColor
}

/** Tints outside the plan palette. */
object ExtraColors {
    val highlightTint = PaletteTone3
}
