/*
 * Postfix text, its style and the gap PickerLayout leaves before it.
 */
package app.picker.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class ValuePickerPostfix(
    val text: String,
    val textStyle: TextStyle,
    val startPadding: Dp
)
