/*
 * Operation that builds a node from a factory held on the stack and stores it in the writer at the
 * group resolved from the stack anchor. It then gives the node to the applier's c method at the
 * int slot's insertIndex, followed by b. Its shared instance declares one int slot and two object
 * slots, which b and c name.
 */
package x0

import cf.a_2
import coroutine.core.l0_2
import w0.d_2
import w0.e_2
import w0.r2_2
import w0.x_2

class p_2(ints: Int, objects: Int) : g0_2(ints, objects) {
    override fun a(
        stack: h0_2,
        applier: e_2<*>,
        writer: r2_2,
        manager: x_2
    ) {
        @Suppress("UNCHECKED_CAST")
        val factory = stack.b(0) as () -> Any?
        val node = factory()
        // The factory has already run by this point, so a failed cast of slot 1 happens after the
        // node is created.
        val groupAnchor = stack.b(1) as d_2
        val insertIndex = stack.a(0)
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as e_2<Any?>

        val groupBase = writer.c(groupAnchor)
        writer.O(groupBase, node)
        nodeApplier.c(insertIndex, node)
        nodeApplier.b(node)
    }

    override fun b(i: Int): String {
        if (l0_2.y0(i, 0)) return "insertIndex"
        return super.b(i)
    }

    override fun c(i: Int): String {
        if (a_2.G(i, 0)) return "factory"
        if (a_2.G(i, 1)) return "groupAnchor"
        return super.c(i)
    }

    companion object {
        @JvmField
        val c = p_2(1, 2)
    }
}
