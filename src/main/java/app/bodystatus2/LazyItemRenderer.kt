package app.bodystatus2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.VerticalSpace

/** Spacer items for lazy lists. */
object LazyItemRenderer {

    /**
     * Exposed as static fields. 24 is the smaller gap, 32 the larger.
     */
    @JvmField
    val ITEM_SMALL: @Composable LazyItemScope.() -> Unit = {
        VerticalSpace(24)
    }

    @JvmField
    val ITEM_LARGE: @Composable LazyItemScope.() -> Unit = {
        VerticalSpace(32)
    }
}
