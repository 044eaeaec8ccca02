package basetheme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import theme.ColorSchema
import app.ui.theme.TypographySet

/**
 * The decompiled body of BaseTheme (moved out of the AppUtils hub), which passes the composer by
 * hand; BaseTheme.kt composes the same theme from source.
 */
object BaseThemeContent {
        @JvmStatic
        fun BaseTheme(
            colors: ColorScheme?,
            typography: Typography?,
            shapes: Shapes?,
            appColors: ColorSchema?,
            appTypography: TypographySet?,
            providers: Array<androidx.compose.runtime.ProvidedValue<*>>,
            content: Function2<*, *, *>,
            composer: androidx.compose.runtime.Composer?,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1333671211)
            val colorsValue: ColorScheme?
            var dirty: Int
            if ((defaults and 1) != 0) {
                colorsValue = androidx.compose.material3.MaterialTheme.colorScheme
                // A defaulted argument clears its change bits, since its value now comes from the
                // composer rather than the caller.
                dirty = changed and 0xe.inv()
            } else {
                colorsValue = colors
                dirty = changed
            }
            val typographyValue: Typography?
            if ((defaults and 2) != 0) {
                typographyValue = androidx.compose.material3.MaterialTheme.typography
                dirty = dirty and 0x70.inv()
            } else {
                typographyValue = typography
            }
            val shapesValue: Shapes?
            if ((defaults and 4) != 0) {
                shapesValue = androidx.compose.material3.MaterialTheme.shapes
                dirty = dirty and 0x380.inv()
            } else {
                shapesValue = shapes
            }
            // Omitted app colors and app typography stay null; they get no default value.
            val appColorsValue: ColorSchema? = if ((defaults and 8) != 0) null else appColors
            val appTypographyValue: TypographySet? = if ((defaults and 0x10) != 0) null else appTypography
            // colors must be non-null unless bit 1 of defaults is set; otherwise this throws
            // NullPointerException.
            val contentColor = colorsValue!!.onBackground
            val providedValues = arrayOf(LocalContentColor provides contentColor)
            androidx.compose.runtime.CompositionLocalProvider(
                providedValues,
                androidx.compose.runtime.internal.composableLambda(composerImpl, 1542475669, true, p70.a_2(
                        colorsValue, shapesValue, typographyValue, dirty, appColorsValue, appTypographyValue,
                        providers, content
                    )),
                composerImpl,
                56
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.d = y.a0_2(
                    colorsValue, typographyValue, shapesValue, appColorsValue, appTypographyValue, providers,
                    content, changed, defaults
                )
            }
        }
}
