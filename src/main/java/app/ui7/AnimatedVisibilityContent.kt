/*
 * Captures a modifier, weight, duration and column content, then hands all four unchanged to Div
 * when invoked inside an AnimatedVisibilityScope.
 */
package app.ui7

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import common.Div

class AnimatedVisibilityContent(
    private val modifier: Modifier,
    private val weight: Float,
    private val duration: Long,
    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable operator fun AnimatedVisibilityScope.invoke() = Div(modifier, weight, duration, content)
}
