/*
 * Picks one of four behaviours by kind and passes the stored offset on unchanged in each. Kind 0
 * builds a cached draw result, kind 1 sets a semantics entry, kind 2 returns offset, and any other
 * kind draws two strokes.
 */
package app.bindings

import kotlin.jvm.internal.Lambda

class ValueCallbackAdapter(val offset: Long, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val cacheScope = p1 as l1.d_2
                // Half of the value n1.f_2.e reads from the scope's d.d(). Both the image and the
                // draw call below take this same radius.
                val radius = n1.f_2.e(cacheScope.d.d()) / 2.0f
                val image = kn.q_2.m(cacheScope, radius)
                val colorFilter = rj.b_2.c0(offset, 5)
                return cacheScope.a(a0.p_2(radius, image, colorFilter, 3))
            }
            1 -> {
                val semantics = p1 as j2.w_2
                val key = o0.f0_2.c
                val info = o0.e0_2(m0.v0_2.Cursor, offset, o0.d0_2.Middle, true)
                (semantics as j2.j_2).o(key, info)
                return Unit
            }
            // The argument is ignored and offset is returned boxed.
            2 -> return offset
            else -> {
                val contentScope = p1 as q1.e_2
                val drawScope = contentScope as d2.m0_2
                drawScope.a()
                val color = offset
                val start = xc.h_2.i(0.0f, 0.0f)
                val canvasScope = drawScope.d
                val end = xc.h_2.i(0.0f, n1.f_2.b(canvasScope.d()))
                val strokeDp = 1f
                // left edge, then bottom edge
                q1.h_2.K(drawScope, color, start, end, drawScope.D(strokeDp), 0, 496)
                // This stroke starts where the first one ends, at (0, b), so the two strokes meet
                // at one corner.
                q1.h_2.K(drawScope, offset, xc.h_2.i(0.0f, n1.f_2.b(canvasScope.d())),
                        xc.h_2.i(n1.f_2.e(canvasScope.d()), n1.f_2.b(canvasScope.d())), drawScope.D(strokeDp), 0, 496)
                return Unit
            }
        }
    }
}
