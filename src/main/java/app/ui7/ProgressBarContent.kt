/*
 * Composable lambda body that lays out a column: an image from painter, a vertical space of 4,
 * then the label text. It opens groups and a layout node on the composer, sets the measure policy,
 * local map and composite key hash, emits the children and closes the groups at the end.
 * contentScale is used only as a packed bit field for the child calls.
 */
package app.ui7

import app.ui.BundlingScreens
import kotlin.jvm.internal.Lambda
import outline.ComposeOutlines
import app.coroutines2.m4_2

/**
 * Column showing an image above a centered [label].
 */
class ProgressBarContent(
    val painter: r1.c_2,
    val modifier: i1.p_2,
    val contentScale: Int,
    val label: String,
    val colorFilter: i1.p_2,
    val alpha: Long,
    val textStyle: l2.j0_2,
) : Lambda<Unit>(2), Function2<w0.n_2, Int, Unit> {
    override fun invoke(composer: w0.n_2, changed: Int): Unit {
        // When the masked changed value equals 2 and B() is true, P() runs and nothing is emitted.
        if ((changed and 11) == 2 && (composer as w0.r_2).B()) {
            composer.P()
        } else {
            val composerImpl = composer as w0.r_2
            composerImpl.V(-483455358)
            val measurePolicy = e0.z_2.a(e0.m_2.e, i1.a_2.Z, composerImpl)
            composerImpl.V(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.p()
            val factory = d2.k_2.b
            val materializer = androidx.compose.ui.layout.a_2.j(i1.m_2.b)
            if (composerImpl.a !is w0.e_2) {
                kn.q_2.q()
            }
            composerImpl.Y()
            // O chooses between creating the node through factory and calling k0().
            if (composerImpl.O) {
                composerImpl.o(factory)
            } else {
                composerImpl.k0()
            }
            rn.e0_2.Z(composerImpl, measurePolicy, d2.k_2.f)
            rn.e0_2.Z(composerImpl, localMap, d2.k_2.e)
            val setCompositeKeyHash = d2.k_2.i
            // The hash setter runs only when O is true or K() differs from the current hash.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeOutlines.materializeAndStartGroup(0, materializer, w0.m2_2(composerImpl), composerImpl, 2058660585)
            // Bits 13–15 of contentScale move to bits 7–9, with 56 always set. For example, 8192
            // shr 6 is 128, which gives flags 184.
            androidx.compose.foundation.a_2.c(painter, "", modifier, null, null, 0.0f, null, composerImpl,
                ((contentScale shr 6) and 896) or 56, 120)
            BundlingScreens.VerticalSpace(4, null, composerImpl, 6, 2)
            m4_2.b(label, colorFilter, alpha, 0L, null, null, null, 0L, null, w2.i_2(3), 0L, 0, false, 0, 0, null, textStyle, composerImpl,
                (contentScale and 14) or ((contentScale shr 21) and 112) or ((contentScale shr 12) and 896),
                (contentScale shr 3) and 3670016, 65016)
            ComposeOutlines.endGroups(composerImpl, false, true, false, false)
        }
        return Unit
    }
}
