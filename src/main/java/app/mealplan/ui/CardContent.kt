/*
 * Draws the body of a card inside the scope given as p1. When the packed flags and the composer
 * allow a skip, only P() runs. Otherwise two blocks filled with `color` are emitted from the
 * values 200 and 16, then 128 and 8, each with a shape built from a radius of 2 and with l1_2.O
 * calls between them. A last block follows, with a fixed color and a shape from e1_2.e(composer).
 */
package app.mealplan.ui

import app.ui.l1_2
import androidx.compose.foundation.layout.c_2
import app.ui.compose.a0_2
import app.ui.compose.s_2
import app.coroutines2.e1_2

class CardContent(private val color: Long) : kn.r_2<Any?>(3), jn.l_2<Any?, Any?, Any?, Any?> {
    override fun h(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as a0_2
        val composer = p2 as w0.n_2
        val intValue = (p3 as Number).toInt()
        // When the low bits 0xe are empty, 4 or 2 is added from composer.g(scope): flags 16 with g
        // false becomes 18, which passes the skip test if B() also returns true.
        val changed = if ((intValue and 0xe) == 0) {
            intValue or (if ((composer as w0.r_2).g(scope)) 4 else 2)
        } else {
            intValue
        }
        if ((changed and 0x5b) == 18 && (composer as w0.r_2).B()) {
            composer.P()
        } else {
            l1_2.O(8f, null, composer, 6, 2)
            val modifier = i1.m_2.b
            val topLine = c_2.e(c_2.o(modifier, 200f), 16f)
            val cornerRadius = 2f
            val shape = l0.f_2.a(cornerRadius)
            s_2.a(androidx.compose.foundation.a_2.e(topLine, color, shape), composer, 0)
            l1_2.O(16f, null, composer, 6, 2)
            s_2.a(
                androidx.compose.foundation.a_2.e(c_2.e(c_2.o(modifier, 128f), 8f), color, l0.f_2.a(cornerRadius)),
                composer,
                0
            )
            l1_2.O(16f, a0_2.a(scope, modifier), composer, 6, 0)
            s_2.a(
                androidx.compose.foundation.a_2.e(
                    c_2.l(modifier, 136f),
                    androidx.compose.ui.graphics.a_2.d(4293650920L),
                    e1_2.e(composer).b
                ),
                composer,
                0
            )
            l1_2.O(16f, a0_2.a(scope, modifier), composer, 6, 0)
        }
        return Unit
    }
}
