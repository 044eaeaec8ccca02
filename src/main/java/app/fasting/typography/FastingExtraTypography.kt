/*
 * Groups nine extra text styles into one immutable value that can be passed wherever a
 * TypographySet is expected.
 */
package app.fasting.typography

import androidx.compose.ui.text.TextStyle
import app.ui.theme.TypographySet

/**
 * Data class equality and copy cover all nine styles.
 */
data class FastingExtraTypography(
    val headlineSubtitle: TextStyle,
    val bodyBold: TextStyle,
    val articlesBold: TextStyle,
    val articlesMain: TextStyle,
    val labelBold: TextStyle,
    val labelMain: TextStyle,
    val captionBold: TextStyle,
    val captionMain: TextStyle,
    val captionSmall: TextStyle
) : TypographySet
