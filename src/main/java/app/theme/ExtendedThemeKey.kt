package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The composition locals through which BaseTheme hands out the extra colours
 * ([local]: a theme.ColorSchema) and the extra text styles ([localTypography]: an
 * app.ui.theme.TypographySet). Both hold null outside such a theme; callers cast and fail with
 * "No instance of ... provided".
 */
object ExtendedThemeKey {
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

    @JvmField
    val localTypography: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }
}
