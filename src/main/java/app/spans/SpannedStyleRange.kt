/*
 * Pairs a Compose span style with its offsets and an optional annotation.
 */
package app.spans

import android.text.Annotation
import androidx.compose.ui.text.SpanStyle

data class SpannedStyleRange(

    val spanStyle: SpanStyle,
    val start: Int,
    val end: Int,
    val annotation: Annotation?

)
