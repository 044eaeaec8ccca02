/*
 * Renders one list row from an untyped content value whose real type is set by the variant: a
 * RowScope composable, a tracker entry, an error text resource, or a tracker title. Each branch
 * casts content without a check, so pairing a variant with the wrong content type fails with a
 * ClassCastException during composition.
 */
package app.ui7

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fasting.typography.FastingExtraTypography
import app.ui.theme.LocalFastingExtraTypography

class ListItemLambda(
    private val content: Any?,
    private val variant: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            // Button content passed through to the wrapped row content
            0 -> (content as @Composable RowScope.() -> Unit)(scope as RowScope)

            // Entries fill the row width with 16 dp of horizontal padding.
            1 ->
                ListHelpers.renderEntry(
                    content as TrackerEntry,
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )

            2 -> {
                val message = (content as TextResource).resolve()
                MaterialTheme.typography
                // Throws with the message below when LocalFastingExtraTypography does not provide
                // a FastingExtraTypography, so this branch needs that theme in scope.
                val style =
                    (
                        LocalFastingExtraTypography.current as? FastingExtraTypography
                            ?: error(
                                "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                            )
                    ).bodyBold
                Text(
                    text = message,
                    color = MaterialTheme.colorScheme.error,
                    style = style,
                )
            }

            else ->
                ScreenHelpers.renderTitle(
                    content as TrackerTitle,
                    Modifier.fillMaxWidth(),
                )
        }
    }
}
