/*
 * Draws body in a Row that is centered both ways, padded by theme and given a default minimum size
 * from RowDefaults. Variant 0 draws it directly, and any other variant draws the same Row inside
 * WithTextStyle using the label style.
 */
package app.flow.transform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class BoxContent(
    private val theme: PaddingValues,
    private val body: @Composable RowScope.() -> Unit,
    private val variant: Int
) {
    @Composable
    fun Render() {
        if (variant == 0) {
            // defaultMinSize comes before padding, so the theme padding counts toward the minimum
            // size rather than being added on top of it.
            Row(
                modifier = Modifier
                    .defaultMinSize(minWidth = RowDefaults.minWidth, minHeight = RowDefaults.minHeight)
                    .padding(theme),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = body
            )
        } else {
            // The inner call uses variant 0, so it takes the plain Row branch and the wrapping
            // happens only once.
            WithTextStyle(LocalTypeScale.current.labelStyle) {
                BoxContent(theme, body, 0).Render()
            }
        }
    }
}
