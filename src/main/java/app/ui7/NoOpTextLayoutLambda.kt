/*
 * Text layout callback that ignores each result, for callers that need none.
 */
package app.ui7

import androidx.compose.ui.text.TextLayoutResult

object NoOpTextLayoutLambda : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) = Unit
}
