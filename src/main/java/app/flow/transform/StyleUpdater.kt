/*
 * Switches a StyleSession to styleMap. It stores the map and style, builds a StyleBlock from them,
 * and updates themeMode with amount converted to pixels. Finally it calls applyStyles with the
 * previous and the new maps.
 */
package app.flow.transform

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import styles.StyleBlock

class StyleUpdater(
    private val owner: StyleSession,
    private val styleMap: Map<*, *>,
    private val style: SetPregnantInteractor,
    private val density: Density,
    private val block: (Any?, Any?) -> Any?,
    private val amount: Dp
) {
    suspend operator fun invoke() {
        // Read before any state field is reassigned, so applyStyles receives what owner.styles()
        // returned before this call.
        val oldStyles: Map<Any?, Any?> = owner.styles()
        val mergedStyles = styleMap
        owner.styleState.value = mergedStyles
        owner.typographyState.value = style
        owner.currentStyleState.value = StyleBlock(mergedStyles, block, density, 2)
        // toPx multiplies by the density, so 4.dp at density 2.5 gives 10f.
        val pixel = with(density) { amount.toPx() }
        owner.themeMode.update(pixel)
        owner.applyStyles(oldStyles, mergedStyles)
    }
}
