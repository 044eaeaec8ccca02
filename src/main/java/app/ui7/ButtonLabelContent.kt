/*
 * Lays out a one-line label followed by a tinted icon in a nested Row, centred horizontally with 4
 * dp between them and centred vertically.
 */
package app.ui7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

class ButtonLabelContent(
	private val label: String,
	private val textColor: Color,
	private val textStyle: TextStyle,
	private val padding: DpSize,
	private val icon: Painter,
	private val contentColor: Color,
) {
	@Composable
	fun RowScope.content() {
		Row(
			horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
			verticalAlignment = Alignment.CenterVertically,
		) {
			Text(label, color = textColor, maxLines = 1, style = textStyle)
			// The padding size is used as the icon's width and height. The null content
			// description leaves the icon unannounced, so screen readers read only the label.
			Icon(icon, contentDescription = null, modifier = Modifier.size(padding), tint = contentColor)
		}
	}
}
