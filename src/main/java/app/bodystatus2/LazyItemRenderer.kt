/*
 * Holds two reusable lazy-list item lambdas, each emitting only a vertical spacer.
 */
package app.bodystatus2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components.VerticalSpacer

/** Spacer items for lazy lists. */
object LazyItemRenderer {

    @JvmField
    val ITEM_SMALL: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(24.dp)
    }

    @JvmField
    val ITEM_LARGE: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(32.dp)
    }
}
