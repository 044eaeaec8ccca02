package text

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text in the space it is given: with adjustFontSize the font size of style is lowered step by
 * step until the text fits within maxLines and the constraints, but never below minFontSize.
 */
@Composable
fun StyledText(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    onTextLayout: (TextLayoutResult) -> Unit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>,
    minFontSize: TextUnit,
    adjustFontSize: Boolean
) {
    BoxWithConstraints(modifier) {
        val textMeasurer = rememberTextMeasurer()
        val bounds = Constraints(maxWidth = constraints.maxWidth, maxHeight = constraints.maxHeight)
        val fittedStyle = remember(text, style, maxLines, bounds, minFontSize, adjustFontSize) {
            var fitted = style
            // A size given in other units than sp, or none, is kept as it is.
            if (adjustFontSize && style.fontSize.isSp && minFontSize.isSp) {
                while (fitted.fontSize.value > minFontSize.value &&
                    textMeasurer.measure(text, fitted, overflow, softWrap, maxLines, constraints = bounds).hasVisualOverflow
                ) {
                    fitted = fitted.copy(fontSize = maxOf(fitted.fontSize.value - 1f, minFontSize.value).sp)
                }
            }
            fitted
        }
        BasicText(text, Modifier, fittedStyle, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent)
    }
}
