/*
 * Operation that takes the array in stack object slot 0 and passes each element, in array order,
 * to the applier's b method. An empty array does nothing.
 */
package x0

import cf.a_2
import w0.e_2
import w0.r2_2
import w0.x_2

class j_2(ints: Int, objects: Int, mask: Int) : g0_2(ints, objects, mask) {
    override fun a(
        stack: h0_2,
        applier: e_2<*>,
        writer: r2_2,
        manager: x_2
    ) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as e_2<Any?>
        @Suppress("UNCHECKED_CAST")
        val effectedNodes = stack.b(0) as Array<Any?>
        for (node in effectedNodes) nodeApplier.b(node)
    }

    override fun c(i: Int): String {
        if (a_2.G(i, 0)) return "nodes"
        return super.c(i)
    }

    companion object {
        @JvmField
        val c = j_2(0, 1, 1)
    }
}
