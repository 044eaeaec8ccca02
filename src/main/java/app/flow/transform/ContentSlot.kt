/*
 * Draws content centered in a Box that is at least SlotDefaults.minSize in both width and height.
 * Variant 0 draws it directly, and any other variant wraps that Box in WithTextStyle using the
 * label style.
 */
package app.flow.transform

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ContentSlot(private val content: @Composable () -> Unit, private val variant: Int) {
    @Composable
    fun Render() {
        if (variant == 0) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.defaultMinSize(minWidth = SlotDefaults.minSize, minHeight = SlotDefaults.minSize)
            ) {
                content()
            }
        } else {
            WithTextStyle(LocalTypeScale.current.labelStyle) {
                // Calling again with variant 0 takes the plain Box branch, so the style wrapper is
                // applied only once.
                ContentSlot(content, 0).Render()
            }
        }
    }
}
