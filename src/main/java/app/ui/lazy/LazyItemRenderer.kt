/*
 * Lazy list item content with two shared instances chosen by kind. Kind 0 composes
 * BundlingScreens, and any other kind draws a full-width Box 500 dp tall with a rectangular
 * background. Neither branch uses the item scope, and both skip their body when the changed flags
 * and the composer allow it.
 */
package app.ui.lazy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.BundlingScreens

class LazyItemRenderer(
    val kind: Int
) : (LazyItemScope, Composer, Int) -> Unit {

    override operator fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        render(scope, composer, changed)
    }

    /**
     * Any kind other than 0 renders the placeholder box.
     */
    fun render(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> renderItem(composer, changed)
            else -> renderItem2(composer, changed)
        }
    }

    private fun renderItem2(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Box(
            Modifier
                .background(Color.h, RectangleShape)
                .height(500.dp)
                .fillMaxWidth(1.0f),
            composer,
            6
        )
    }

    /**
     * Composes BundlingScreens with fixed arguments once the skip check has passed.
     */
    private fun renderItem(composer: Composer, changed: Int) {
        // Skips when nothing changed since the last composition.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        BundlingScreens(160, null, composer, 6, 2)
    }

    /**
     * These shared instances let callers reuse one object per kind instead of allocating one per
     * item.
     */
    companion object {
        @JvmField
        val bundlingScreensItem = LazyItemRenderer(0)

        @JvmField
        val placeholderItem = LazyItemRenderer(1)
    }
}
