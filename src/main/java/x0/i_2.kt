/*
 * Operation that computes a node offset at an anchor and stores it in field a of stack object 0.
 * It first requires the writer index to be before the anchor location. It then walks back to the
 * nearest group that holds a node and sums counts over the groups that follow. While moving the
 * writer forward to the anchor, it resets the sum each time a node group is entered. It ends by
 * checking that the writer sits exactly at the anchor location.
 */
package x0

import cf.a_2
import app.ui5.q_2
import rn.e0_2
import w0.e_2
import w0.r2_2
import w0.t_2
import w0.x_2

class i_2(ints: Int, objects: Int, mask: Int) : g0_2(ints, objects, mask) {
    override fun a(
        stack: h0_2,
        applier: e_2<*>,
        writer: r2_2,
        manager: x_2
    ) {
        val out = stack.b(0) as e1.d_2
        val anchor = stack.b(1) as w0.d_2
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as e_2<Any?>
        val anchorLocation = writer.c(anchor)
        val nodeIndex = writer.r

        t_2.l(nodeIndex < anchorLocation)

        q_2.f1(writer, nodeApplier, anchorLocation)
        val parentIndex = writer.r

        var current = writer.t

        // Whether the group at the given index holds a node
        fun isNode(index: Int) = e0_2.p(writer.b, writer.o(index))

        // Steps back through writer.y until a group holding a node is found or the index drops
        // below zero.
        while (current >= 0 && !isNode(current)) {
            current = writer.y(writer.b, current)
        }

        var nodeOffset = 0
        var child = current + 1

        while (child < parentIndex) {
            if (writer.q(parentIndex, child)) {
                if (isNode(child)) {
                    nodeOffset = 0
                }
                child++
            } else {
                // A node group adds 1, and any other group adds e0_2.r's count; for example, a
                // node followed by a group counting 3 gives 4. Then child jumps forward by
                // writer.p(child).
                nodeOffset += if (isNode(child)) {
                    1
                } else {
                    e0_2.r(writer.b, writer.o(child))
                }
                child += writer.p(child)
            }
        }
        while (writer.r < anchorLocation) {
            if (writer.q(anchorLocation, writer.r)) {
                if (writer.r < writer.s && isNode(writer.r)) {
                    // Entering a node: the offset counted so far no longer applies.
                    nodeApplier.b(writer.x(writer.r))
                    nodeOffset = 0
                }
                writer.I()
            } else {
                nodeOffset += writer.E()
            }
        }
        // We are now at the anchor location

        t_2.l(writer.r == anchorLocation)

        // The sum counted since the last node group entered is the result.
        out.a = nodeOffset
    }

    override fun c(i: Int): String {
        if (a_2.G(i, 0)) return "effectiveNodeIndexOut"
        if (a_2.G(i, 1)) return "anchor"
        return super.c(i)
    }

    companion object {
        @JvmField
        val c = i_2(0, 2, 1)
    }
}
