package components

// Stand-in: the tree names ValueWheelPicker only at its call (the value wheel of UserFieldPickerComposeDialog); the
// wheel it stands for (app.ui8's decompiled picker over app.picker.text) passes the composer by hand. This one shows the
// picked value between a step up and a step down, each a tap, kept inside range.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.picker.text.ValuePickerPostfix

@Composable
fun ValueWheelPicker(
    state: MutableIntState,
    range: IntRange,
    textStyle: TextStyle,
    modifier: Modifier,
    contentPadding: PaddingValues,
    textColor: Color,
    highlightColor: Color,
    postfix: ValuePickerPostfix? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
) {
    Column(modifier.padding(contentPadding), horizontalAlignment = horizontalAlignment) {
        Text("▲", Modifier.clickable { state.intValue = (state.intValue - 1).coerceIn(range) }, color = highlightColor, style = textStyle)
        Text(state.intValue.toString() + (postfix?.text?.let { " $it" } ?: ""), color = textColor, style = textStyle)
        Text("▼", Modifier.clickable { state.intValue = (state.intValue + 1).coerceIn(range) }, color = highlightColor, style = textStyle)
    }
}
