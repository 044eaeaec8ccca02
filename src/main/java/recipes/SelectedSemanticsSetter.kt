/*
 * Sets a meal-type chip's selected semantics to mirror item.isSelected. Every nested branch makes
 * the same assignment, so kind never changes the result.
 */
package recipes

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import app.recipe2.RecipeMealTypeItem

class SelectedSemanticsSetter(private val item: RecipeMealTypeItem, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                when (kind) {
                    // selected is assigned for both true and false, so the property is always
                    // present on the node rather than only when the chip is selected.
                    0 -> receiver.selected = item.isSelected
                    else -> receiver.selected = item.isSelected
                }
            }
            else -> {
                when (kind) {
                    0 -> receiver.selected = item.isSelected
                    else -> receiver.selected = item.isSelected
                }
            }
        }
    }
}
