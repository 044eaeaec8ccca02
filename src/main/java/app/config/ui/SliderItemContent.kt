/*
 * Shows one config item in a lazy list row, wrapped in a padded, shaded box with a graphics layer.
 */
package app.config.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.viewmodel.StateUpdater
import app.config.ui.RemoteConfigComposables
import style.ItemStyle
import tree.JsonElementModel

class SliderItemContent(
    val state: JsonElementModel,
    val style: ItemStyle,
    val min: Int,
    val max: Int,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(horizontal = 16.dp)
        // Modifier order matters: the outer 16 dp padding lies outside the surfaceVariant
        // background, and the inner 12 dp padding insets the item from the background's edges. The
        // StateUpdater used as the graphics layer block is remembered and rebuilt only when min or
        // max changes.
        RemoteConfigComposables.showConfigItem(
            state = state,
            item = style,
            modifier = modifier
                .graphicsLayer(remember(min, max) { StateUpdater(min, max, 1) })
                .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
                .padding(horizontal = 12.dp),
        )
    }
}
