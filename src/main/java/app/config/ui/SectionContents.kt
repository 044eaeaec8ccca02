/*
 * Serves several fixed composable lambdas from one class: invoke casts its argument to the scope
 * that matches kind and calls the render method for that scope.
 */
package app.config.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components.VerticalSpacer

// One composable body shared by several lambdas; [kind] selects the scope and the content shown.
class SectionContents(val kind: Int) : @Composable (Any?) -> Unit {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Only an else branch exists, so kinds 0 and 1 both draw a 24 dp spacer.
        when (kind) {
            else -> VerticalSpacer(24.dp)
        }
    }

    @Composable
    fun renderSectionCard(scope: ColumnScope) {
        when (kind) {
            5 -> Text("Content")
        }
    }

    /**
     * Reached by every kind other than 0, 1, 5 and 7; only 2 and 4 show a label here.
     */
    @Composable
    fun renderButton(scope: RowScope) {
        when (kind) {
            2 -> Text(text = "Save")
            4 -> Text(text = "Actions")
        }
    }

    @Composable
    override fun invoke(p1: Any?) {
        when (kind) {
            // The argument must be the scope named here; any other object makes the cast throw
            // ClassCastException.
            0, 1 -> renderItem(p1 as LazyItemScope)
            5, 7 -> renderSectionCard(p1 as ColumnScope)
            else -> renderButton(p1 as RowScope)
        }
    }

    companion object {
        val ITEM_ICON = SectionContents(0)
        val ITEM_ICON_ALT = SectionContents(1)
        val BUTTON_SAVE = SectionContents(2)
        val SPACER_ITEM = SectionContents(3)
        val SECTION_CONTENT = SectionContents(5)
        val SECTION_ACTIONS = SectionContents(7)
        val BUTTON_ACTIONS = SectionContents(4)
    }
}
