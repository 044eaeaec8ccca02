package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import basetheme.BaseTheme
import designsystem.ExtendedColors
import designsystem.ExtendedTypography
import designsystem.LocalSpacing
import designsystem.Spacing

val StoryShapes = Shapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(16.dp),
)

/**
 * Roles not set here keep the light scheme defaults.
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

/**
 * Positional arguments, so this order must follow ExtendedTypography's parameter order.
 */
val StoryExtendedTypography = ExtendedTypography(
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
 * Six positional steps from 0 to 12 dp, in Spacing's parameter order.
 */
val StorySpacing = Spacing(0.dp, 1.dp, 3.dp, 6.dp, 8.dp, 12.dp)

@Composable
fun StoryTheme(
    content: @Composable () -> Unit
) {
    // Positional, so the order must match ExtendedColors' parameters. It is rebuilt on every
    // recomposition.
    val extendedColors = ExtendedColors(
        MutedColor,
        LightColor,
        AccentColor,
        PaletteTone1,
        PaletteTone2,
        PaletteTone3,
        PaletteTone4,
        PaletteTone5,
        PaletteTone6,
        PaletteTone7,
        PaletteTone8,
    )
    // StorySpacing reaches descendants through LocalSpacing rather than a dedicated parameter.
    BaseTheme(
        StoryColorScheme,
        StoryTypography,
        StoryShapes,
        extendedColors,
        StoryExtendedTypography,
        arrayOf(LocalSpacing provides StorySpacing),
        content,
    )
}
