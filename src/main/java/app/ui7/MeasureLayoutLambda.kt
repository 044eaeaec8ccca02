/*
 * Measure policy for a SubcomposeLayout that sizes text to the width it actually lays out at,
 * rather than to the incoming constraints. It composes the same StyledTextLambda twice. The first
 * pass captures the laid-out width; the second is the shown content, measured at exactly that
 * width and given the caller's onTextLayout. It also publishes the incoming maximum width through
 * constraintsState.
 */
package app.ui7

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

class MeasureLayoutLambda(
    private val constraintsState: MutableState<Constraints>,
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
    private val onTextLayout: (TextLayoutResult) -> Unit,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints,
    ): MeasureResult {
        // Only maxWidth is kept; the other bounds fall back to the Constraints defaults of zero
        // minimums and unbounded height.
        constraintsState.value = Constraints(maxWidth = constraints.maxWidth)
        val textContent =
            StyledTextLambda(
                text,
                color,
                fontSize,
                fontStyle,
                fontWeight,
                fontFamily,
                letterSpacing,
                textDecoration,
                textAlign,
                lineHeight,
                overflow,
                softWrap,
                maxLines,
                style,
            )
        // First pass measures the text to find the width it actually needs
        var measuredWidth: Int? = null
        // The two slot ids differ so each pass keeps its own composition, and [0] expects the text
        // to emit at least one measurable.
        scope
            .subcompose("measureView") {
                textContent { layoutResult -> measuredWidth = layoutResult.size.width }
            }[0]
            .measure(constraints)
        // Throws if the first pass did not report a text layout while it was measured.
        val width = measuredWidth!!
        val placeable =
            scope
                .subcompose("content") {
                    textContent(onTextLayout)
                }[0]
                .measure(constraints.copy(minWidth = width, maxWidth = width))
        return scope.layout(width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
