/*
 * Sets a Compose semantics node's selected flag from an ingredient's isSelected, so accessibility
 * services report its selection; every kind does the same.
 */
package app.fasting4

import app.meal3.Ingredient
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsTagSetter(
    private val kind: Int,
    private val config: Ingredient,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                semantics.selected = config.isSelected
                return
            }

            else -> {
                semantics.selected = config.isSelected
                return
            }
        }
    }
}
