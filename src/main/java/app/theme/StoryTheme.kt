/*
 * Defines the story screens' theme values: shapes, a light Material 3 colour scheme, typography,
 * extended typography and shadow elevations. StoryTheme hands all of these, together with extended
 * colours, to BaseTheme around the given content.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import basetheme.BaseTheme
import app.fasting.typography.FastingExtraColorSchema
import app.fasting.typography.FastingExtraTypography
import app.fasting.typography.ElevationHolder
import app.fasting.typography.ShadowElevation

val StoryShapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(16.dp),
)

/**
 * Colour roles not set here keep the lightColorScheme defaults.
 */
val StoryColorScheme = lightColorScheme(
    primary = PrimaryColor,
    onPrimary = LightColor,
    secondary = SecondaryColor,
    onSecondary = LightColor,
    background = BackgroundColor,
    onBackground = PrimaryColor,
    surface = LightColor,
    onSurface = PrimaryColor,
    surfaceVariant = SurfaceVariantColor,
    error = ErrorColor,
    onError = LightColor,
)

val StoryTypography = Typography(
    headlineLarge = HeadlineLargeStyle,
    headlineMedium = HeadlineMediumStyle,
    headlineSmall = HeadlineSmallStyle,
    bodyMedium = BodyMediumStyle,
)

val StoryExtendedTypography = FastingExtraTypography(
    HeadlineTinyStyle,
    BodyBoldStyle,
    LabelBoldStyle,
    LabelStyle,
    TitleBoldStyle,
    TitleStyle,
    CaptionStyle,
    CaptionMediumStyle,
    CaptionBoldStyle,
)

/**
 * Each dp is reduced to its raw Float through value, so ShadowElevation receives 0f, 1f, 3f, 6f,
 * 8f and 12f without a unit.
 */
val StorySpacing = ShadowElevation(0.dp.value, 1.dp.value, 3.dp.value, 6.dp.value, 8.dp.value, 12.dp.value)

@Composable
fun StoryTheme(
    content: @Composable () -> Unit
) {
    // Color.value is a packed ULong, and toLong keeps the same 64 bits as a signed Long. Because
    // it is built inside the composable, this is recreated on each recomposition of StoryTheme.
    val extendedColors = FastingExtraColorSchema(
        MutedColor.value.toLong(),
        LightColor.value.toLong(),
        AccentColor.value.toLong(),
        PaletteTone1.value.toLong(),
        PaletteTone2.value.toLong(),
        PaletteTone3.value.toLong(),
        PaletteTone4.value.toLong(),
        PaletteTone5.value.toLong(),
        PaletteTone6.value.toLong(),
        PaletteTone7.value.toLong(),
        PaletteTone8.value.toLong(),
    )
    // The provider array binds StorySpacing to ElevationHolder.LocalShadowElevation alongside the
    // other theme values.
    BaseTheme(
        StoryColorScheme,
        StoryTypography,
        StoryShapes,
        extendedColors,
        StoryExtendedTypography,
        arrayOf(ElevationHolder.LocalShadowElevation provides StorySpacing),
        content,
    )
}
