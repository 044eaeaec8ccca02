package app.theme

import androidx.compose.ui.graphics.Color

// The app's colours, as res/values/colors.xml names them.

/** color_primary */
val PrimaryColor = Color(0xFF43A047)

/** white */
val LightColor = Color(0xFFFFFFFF)

/** color_secondary */
val SecondaryColor = Color(0xFFFF7043)

/** color_background */
val BackgroundColor = Color(0xFFFFFFFF)

/** white_highlighted */
val SurfaceVariantColor = Color(0xFFF5F5F5)

/** red */
val ErrorColor = Color(0xFFE53935)

/** secondary_text */
val MutedColor = Color(0xFF757575)

/** toast_default_success_color */
val AccentColor = Color(0xFF43A047)

/** Green: color_primary, then green_a15. */
val PaletteTone1 = Color(0xFF43A047)
val PaletteTone2 = Color(0x2643A047)

/** Nude: salmon, then salmon_a10. */
val PaletteTone3 = Color(0xFFFA8072)
val PaletteTone4 = Color(0x1AFA8072)

/** Blue: blue_dark, then blue_dark_a10. */
val PaletteTone5 = Color(0xFF1565C0)
val PaletteTone6 = Color(0x1A1565C0)

/** Lavender: violet, then violet at 10 % alpha (colors.xml has no violet_a10). */
val PaletteTone7 = Color(0xFF7E57C2)
val PaletteTone8 = Color(0x1A7E57C2)
