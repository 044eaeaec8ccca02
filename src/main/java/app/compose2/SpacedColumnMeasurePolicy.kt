/*
 * Measures every child with the incoming constraints, reports a height made from only the first
 * two children, and hands all placeables to an x_2 with tag 11.
 */
package app.compose2

import core.callback.m0_2
import core.callback.n0_2
import core.callback.o0_2
import core.callback.p0_2
import animation2.x_2

class SpacedColumnMeasurePolicy(
    @JvmField val spacing: Int,
) : n0_2 {
    override fun i(
        scope: p0_2,
        measurables: List<m0_2>,
        constraints: Long,
    ): o0_2 {
        val placeables = measurables.map { it.e(constraints) }

        // Example: heights 10 and 2 with spacing 3 give 12*3-2 = 34. A missing child counts as 0.
        val firstHeight = placeables.getOrNull(0)?.e ?: 0
        val secondHeight = placeables.getOrNull(1)?.e ?: 0
        // `spacing` copies of the first child's height, separated by the second child's height.
        val height = (firstHeight + secondHeight) * spacing - secondHeight

        return p0_2.W(scope, z2.a_2.h(constraints), height, x_2(11, placeables))
    }
}
