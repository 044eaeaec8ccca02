/*
 * Draws one styled string as a two-argument composable lambda, in one of two layouts fixed by
 * which constructor built it. Variant 0 lays out a box whose modifier comes from the source cast
 * to e0.i1_2 and aligns the text inside that box. Variant 1 hands the text straight to m4_2.b,
 * with the source cast to i1.p_2 as its second argument. invoke casts its two arguments and calls
 * content, and each path repacks modifierBits into the flag arguments of m4_2.b.
 */
package app.ui7

import app.composeutil.GroupHelpers
import l2.j0_2
import app.coroutines2.m4_2
import w0.n_2

class StyledTextContent : kn.r_2, Function2<Any?, Any?, Any?> {
    /**
     * Only the constructors set this, to 0 or 1, and it decides how content casts source; any
     * value other than 0 takes the second path.
     */
    val variant: Int
    val source: Any
    val text: String
    val color: Long
    val style: j0_2
    val modifierBits: Int

    /**
     * Builds variant 0, storing the e0.i1_2 argument in source.
     */
    constructor(
        tricks: e0.i1_2,
        text: String,
        color: Long,
        style: j0_2,
        modifierBits: Int
    ) : super(2) {
        this.variant = 0
        this.source = tricks
        this.text = text
        this.color = color
        this.style = style
        this.modifierBits = modifierBits
    }

    /**
     * Builds variant 1, storing the callback in source.
     */
    constructor(
        text: String,
        callback: i1.p_2,
        color: Long,
        style: j0_2,
        modifierBits: Int
    ) : super(2) {
        this.variant = 1
        this.text = text
        this.source = callback
        this.color = color
        this.style = style
        this.modifierBits = modifierBits
    }

    fun content(composer: n_2, changed: Int) {
        val bits = modifierBits
        when (variant) {
            0 -> {
                // When changed masked with 0xb equals exactly 2 and B() returns true, P() is
                // called and nothing is drawn; for example changed 0x2 qualifies, while 0x3 does
                // not.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val modifier = i1.m_2.b
                // Only the box gets this modifier; the text inside it is built from the plain
                // modifier.
                val withPadding = androidx.compose.foundation.layout.a_2.r(modifier, source as e0.i1_2)
                val impl = composer as w0.r_2

                // Box around the text, which is aligned inside it
                impl.V(733328855)
                val boxPolicy = e0.s_2.c(i1.a_2.d, false, impl)
                impl.V(-1323940314)
                val boxHash = impl.P
                val boxLocals = impl.p()
                val nodeFactory = d2.k_2.b
                val boxContent = androidx.compose.ui.layout.a_2.j(withPadding)
                if (impl.a !is w0.e_2) {
                    kn.q_2.q()
                }
                impl.Y()
                if (impl.O) {
                    impl.o(nodeFactory)
                } else {
                    impl.k0()
                }
                rn.e0_2.Z(impl, boxPolicy, d2.k_2.f)
                rn.e0_2.Z(impl, boxLocals, d2.k_2.e)
                val setHash = d2.k_2.i
                if (impl.O || impl.K() != boxHash) {
                    GroupHelpers.updateCompositeHash(boxHash, impl, boxHash, setHash)
                }
                GroupHelpers.invokeMaterializer(0, boxContent, w0.m2_2(impl), impl, 2058660585)
                // Keeps bits 0xe and moves the rest left by 3 into 0x380; for example bits 0x12
                // gives 0x2 or 0x80 = 0x82.
                m4_2.b(
                    text,
                    androidx.compose.foundation.layout.b_2.a.a(modifier, i1.a_2.w),
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, impl,
                    (bits and 0xe) or ((bits shl 3) and 0x380),
                    bits and 0x380000,
                    65528
                )
                GroupHelpers.endGroups(impl, false, true, false, false)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                // Here the bits shift right instead: bits 0x10 gives (0x10 shr 3) and 0xe = 0x2,
                // and the other two terms give 0.
                m4_2.b(
                    text,
                    source as i1.p_2,
                    color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style, composer,
                    ((bits shr 3) and 0xe) or ((bits shr 18) and 0x70) or ((bits shr 9) and 0x380),
                    bits and 0x380000,
                    65528
                )
            }
        }
    }

    /**
     * Throws ClassCastException unless p1 is an n_2 and p2 is a Number; always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1 as n_2, (p2 as Number).toInt())
        return Unit
    }
}
