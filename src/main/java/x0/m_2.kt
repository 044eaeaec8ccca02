/*
 * Operation that uses no stack values: it calls q_2.f1 with the writer, the applier and 0, then
 * calls writer.i(). Its shared instance uses the arguments 0, 0 and 3.
 */
package x0

import app.ui5.q_2
import w0.e_2
import w0.r2_2
import w0.x_2

class m_2(ints: Int, objects: Int, mask: Int) : g0_2(ints, objects, mask) {
    override fun a(stack: h0_2, applier: e_2<*>, writer: r2_2, manager: x_2) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as e_2<Any?>
        q_2.f1(writer, nodeApplier, 0)
        writer.i()
    }

    companion object {
        @JvmField
        val c = m_2(0, 0, 3)
    }
}
