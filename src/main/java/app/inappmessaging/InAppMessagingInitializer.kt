/*
 * Implements six interfaces with minimal bodies: one method passes the installation ID into a
 * message for b_2.b0, and the others return an empty array, wrap their arguments, or ignore input.
 */
package app.inappmessaging

import app.fragment.b0_2
import app.inappmessaging.q_2
import app.inappmessaging.u_2
import l2.f_2
import app.hydration.functions.h_2
import nn.a_2
import p5.l_2
import qf.d_2
import r2.i0_2
import r2.j0_2
import r2.r_2
import rn.t_2
import app.playback.metrics.c_2
import vg.b_2

class InAppMessagingInitializer :
    u_2,
    a_2<b0_2, h_2>,
    d_2<String>,
    j0_2,
    l_2<c_2>,
    y5.u_2 {

    override fun c(installationId: String) {
        b_2.b0("Starting InAppMessaging runtime with Installation ID $installationId")
    }

    override fun b(): Array<q_2> = arrayOf()

    /**
     * Pairs the given text with r_2.a in a new i0_2.
     */
    override fun e(text: f_2): i0_2 {
        return i0_2(text, r_2.a)
    }

    override fun invoke(value: c_2) {
        // The value itself is not needed
    }

    /**
     * Builds a new h_2 around thisRef on each call; property is not used.
     */
    override fun m(thisRef: b0_2, property: t_2<*>): h_2 = h_2(thisRef)

}
