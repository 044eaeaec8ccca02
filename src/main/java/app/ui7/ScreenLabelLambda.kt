/*
 * Draws one of several screen labels chosen by variant, each taking its typography or color from
 * the extended fasting theme. Variant 0 is a one-line headline title, variant 1 a bold label
 * followed by a small edit icon, and every other variant secondary-colored body text. The theme
 * lookups throw with an explanatory message when the expected extended typography or color schema
 * is not provided, so this composable must run inside that theme.
 */
package app.ui7

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.fasting.typography.FastingExtraColorSchema
import app.fasting.typography.FastingExtraTypography
import app.theme.ExtendedThemeKey
import androidx.compose.ui.graphics.Color
import fasteasy.dailyburn.fastingtracker.R

class ScreenLabelLambda(
    private val text: String,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> {
                MaterialTheme.typography
                // headlineSubtitle comes from ExtendedThemeKey.localTypography; a missing or
                // differently typed value throws the error below.
                val style =
                    (
                        ExtendedThemeKey.localTypography.current as? FastingExtraTypography
                            ?: error(
                                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                            )
                    ).headlineSubtitle
                // The test tag lets UI tests find the screen title, and long titles are cut to one
                // line with an ellipsis.
                Text(
                    text = text,
                    modifier = Modifier.testTag("tv_screen_title"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style,
                )
            }

            1 -> {
                // The 10 dp padding surrounds both the text and the icon, and vertical centering
                // keeps the 12 dp icon level with the middle of the text.
                Row(
                    modifier = Modifier.padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    MaterialTheme.typography
                    val style =
                        (
                            ExtendedThemeKey.localTypography.current as? FastingExtraTypography
                                ?: error(
                                    "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                                )
                        ).bodyBold
                    Text(
                        text = text,
                        modifier = Modifier.padding(end = 6.dp),
                        style = style,
                    )
                    val painter = painterResource(R.drawable.ic_edit)
                    val tint = MaterialTheme.colorScheme.secondary
                    // With a null contentDescription, accessibility services treat the edit icon
                    // as decorative; its tint follows the theme's secondary color.
                    Icon(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = tint,
                    )
                }
            }

            2 -> {
                val style = MaterialTheme.typography.bodyMedium
                MaterialTheme.colorScheme
                // secondaryText is read from ExtendedThemeKey.local, a different key from the
                // typography one, and converted to a Compose Color through its unsigned long form.
                val color =
                    (
                        ExtendedThemeKey.local.current as? FastingExtraColorSchema
                            ?: error(
                                "No instance of ${FastingExtraColorSchema::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                            )
                    ).secondaryText
                Text(
                    text = text,
                    color = Color(color.toULong()),
                    style = style,
                )
            }

            else -> {
                // Variants other than 0, 1 and 2 draw the same body-medium, secondary-text label
                // as variant 2.
                val style = MaterialTheme.typography.bodyMedium
                MaterialTheme.colorScheme
                val color =
                    (
                        ExtendedThemeKey.local.current as? FastingExtraColorSchema
                            ?: error(
                                "No instance of ${FastingExtraColorSchema::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                            )
                    ).secondaryText
                Text(
                    text = text,
                    color = Color(color.toULong()),
                    style = style,
                )
            }
        }
    }
}
