/*
 * Holds a full set of Material 3 Text parameters so the same styled text can be composed several
 * times with only the layout callback changing. MeasureLayoutLambda relies on this to compose an
 * identical measuring pass and display pass.
 */
package app.ui7

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

class StyledTextLambda(
    private val text: AnnotatedString,
    private val color: Color,
    private val fontSize: TextUnit,
    private val fontStyle: FontStyle?,
    private val fontWeight: FontWeight?,
    private val fontFamily: FontFamily?,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: TextUnit,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val style: TextStyle,
) {
    /**
     * The callback is passed per call rather than stored, so one instance can report its layouts
     * to a different receiver on each call.
     */
    @Composable
    operator fun invoke(localOnTextLayout: (TextLayoutResult) -> Unit) {
        // Text merges the explicit arguments into style, and specified values take precedence over
        // the matching style fields.
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = localOnTextLayout,
            style = style,
        )
    }
}
