package app.fasting.typography

import app.ui.text.TextStyle2
import app.ui.theme.TypographySet

/**
 * Groups nine extra text styles so they can be passed around together as one TypographySet.
 */
data class FastingExtraTypography(
    val headlineSubtitle: TextStyle2,
    val bodyBold: TextStyle2,
    val articlesBold: TextStyle2,
    val articlesMain: TextStyle2,
    val labelBold: TextStyle2,
    val labelMain: TextStyle2,
    val captionBold: TextStyle2,
    val captionMain: TextStyle2,
    val captionSmall: TextStyle2
) : TypographySet
