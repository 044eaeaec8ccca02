package app.mealplan.ui

import app.ui.l1_2
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import app.ui.compose.a0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme

/**
 * Draws two bars in `color`, sized from 200 and 16, then 128 and 8. After them comes one block
 * sized 136 in a fixed color, with spacers of 8 and 16 between the parts.
 */
class CardContent(private val color: Long) : kotlin.jvm.internal.Lambda<Any?>(3), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as a0_2
        val composer = p2 as androidx.compose.runtime.Composer
        val intValue = (p3 as Number).toInt()
        // If the low bits are unset, `scope` is checked here instead: 4 if it changed, 2 if not.
        val changed = if ((intValue and 0xe) == 0) {
            intValue or (if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2)
        } else {
            intValue
        }
        // Drawing is skipped only when the masked bits equal 18 and B() agrees. Otherwise every
        // element is drawn.
        if ((changed and 0x5b) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            l1_2.O(8f, null, composer, 6, 2)
            val modifier = androidx.compose.ui.Modifier
            val topLine = modifier.width(Dp(200f)).height(Dp(16f))
            val cornerRadius = 2f
            // Both bars share this 2f corner radius. The last block takes its shape from the theme
            // instead.
            val shape = l0.f_2.a(cornerRadius)
            Box(androidx.compose.foundation.a_2.e(topLine, color, shape), composer, 0)
            l1_2.O(16f, null, composer, 6, 2)
            Box(
                androidx.compose.foundation.a_2.e(modifier.width(Dp(128f)).height(Dp(8f)), color, l0.f_2.a(cornerRadius)),
                composer,
                0
            )
            l1_2.O(16f, a0_2.a(scope, modifier), composer, 6, 0)
            Box(
                androidx.compose.foundation.a_2.e(
                    modifier.size(Dp(136f)),
                    androidx.compose.ui.graphics.a_2.d(4293650920L),
                    MaterialTheme.shapes.small
                ),
                composer,
                0
            )
            l1_2.O(16f, a0_2.a(scope, modifier), composer, 6, 0)
        }
        return Unit
    }
}
