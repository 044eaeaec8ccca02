package app.spans

import android.text.Annotation
import l2.b0_2

/**
 * The annotation is null for ranges that carry only a style.
 */
data class SpannedStyleRange(

    val spanStyle: b0_2,
    val start: Int,
    val end: Int,
    val annotation: Annotation?

)
