package basetheme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import app.theme.ExtendedThemeKey
import app.ui.theme.TypographySet
import theme.ColorSchema

/**
 * Material 3 with the app's colour scheme, typography and shapes, plus the extra colours and text
 * styles under [ExtendedThemeKey] and the caller's [providers]. Content colour is the scheme's
 * onBackground. An omitted [appColors] or [appTypography] is not provided.
 */
@Composable
fun BaseTheme(
    colors: ColorScheme = MaterialTheme.colorScheme,
    typography: Typography = MaterialTheme.typography,
    shapes: Shapes = MaterialTheme.shapes,
    appColors: ColorSchema? = null,
    appTypography: TypographySet? = null,
    providers: Array<out ProvidedValue<*>>,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalContentColor provides colors.onBackground) {
        MaterialTheme(colorScheme = colors, shapes = shapes, typography = typography) {
            val values = ArrayList<ProvidedValue<*>>()
            if (appColors != null) values.add(ExtendedThemeKey.local provides appColors)
            if (appTypography != null) values.add(ExtendedThemeKey.localTypography provides appTypography)
            values.addAll(providers)
            CompositionLocalProvider(*values.toTypedArray(), content = content)
        }
    }
}
