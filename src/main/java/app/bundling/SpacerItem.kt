package app.bundling

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A vertical gap of [spacerHeight] as a lazy list item. */
class SpacerItem(val spacerHeight: Dp) : ProductBundlingItem({
    /**
     * The list and grid content both read the same spacerHeight, so both forms always show equal
     * gaps.
     */
    Spacer(Modifier.height(spacerHeight))
}) {

    /** The same gap as a lazy grid item. */
    val gridContent: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(spacerHeight))
    }
}
