package app.picker.text

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setText
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

/**
 * Exposes the selected item as text and lets accessibility services select an item,
 * either by an "[index:N]" marker or by the item's formatted text.
 */
internal fun Modifier.pickerSemantics(state: PickerState): Modifier = semantics {
    val selectedText = state.itemAt(state.selectedIndex)
    if (selectedText != null) {
        text = AnnotatedString(selectedText)
    }
    setText { annotated ->
        val input = annotated.text
        // The "[index:N]" marker may sit anywhere in the text. Digits too large for an Int give
        // null, so text matching is used instead.
        val index = Regex("\\[index:(\\d+)]").find(input)?.groupValues?.get(1)?.toIntOrNull()
        if (index == null) {
            // The first item whose formatted text equals the input is selected. If none matches,
            // the action returns false.
            for (i in state.items.indices) {
                if (state.itemAt(i) == input) {
                    state.scrollToIndex(i)
                    return@setText true
                }
            }
            false
        } else {
            if (index !in state.items.indices) return@setText false
            state.scrollToIndex(index)
            true
        }
    }
}
