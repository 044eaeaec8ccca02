/*
 * Renders one of several settings-screen pieces through a single Function2 entry point that takes
 * a composer and a changed-bits integer. The variant given at construction picks the piece. invoke
 * casts its two arguments and hands them to renderContent, whose when block picks the branch. Most
 * branches first test the changed bits and may call P() and return early; then they derive a click
 * callback from onAction and pass it, with bits taken from flags, to one rendering call. The
 * default branch lays out a column of diet, ingredients and allergies entries separated by
 * dividers, and the three constructor values are the only state the branches share.
 */
package app.bundling

import app.ui.l1_2
import coroutine.core.l0_2
import app.ui.compose.z_2
import fasteasy.dailyburn.fastingtracker.R
import kn.r_2
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.ui5.q_2
import rn.e0_2
import app.coroutines2.e1_2
import w0.m2_2
import w0.t_2
import app.bodystatus2.w_2

/**
 * Holds the values that every branch of renderContent reads: flags supplies bits forwarded to the
 * rendering calls, variant selects the branch, and onAction is what each click callback is derived
 * from. The 2 given to r_2 matches the two parameters invoke takes.
 */
class RecipeSettingsContent(
    val flags: Int,
    val variant: Int,
    val onAction: Function1<*, *>?,
) : r_2(2), Function2<Any?, Any?, Unit> {

    /**
     * Casts p1 to w0.n_2 and p2 to Number before delegating, so arguments of other types, or a
     * null p2, throw ClassCastException; toInt narrows the Number, so a Long beyond Int range
     * keeps only its low 32 bits.
     */
    override fun invoke(p1: Any?, p2: Any?): Unit = renderContent(p1 as w0.n_2, (p2 as Number).toInt())

    /**
     * Variants 0, 1, 5 and 7 pass onAction straight on; 2, 3, 4, 6 and 8 first derive a click
     * callback from it; any other value, negatives included, renders the three-entry column.
     */
    fun renderContent(composer: w0.n_2, changed: Int) {
        // Compared by identity with each value read through K(); a match, like a true result from
        // g(onAction), means a fresh callback is built instead of reusing the stored one.
        val empty = w0.m_2.d
        when (variant) {
            0 -> {
                // B() is consulted only when the masked bits equal exactly 2: changed = 2 gives 2
                // and 0xb = 2, so an early exit is possible, while changed = 3 gives 3 and always
                // renders. When B() is true, P() is called and nothing below runs.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                // Forwards flags shifted right by 3 and masked with 0xe: flags = 0x70 gives 0x0e
                // and stays 0x0e, while flags = 8 gives 1 and masks to 0.
                l1_2.f0(onAction, composer, (flags shr 3) and 0xe)
            }

            1 -> {
                // There is no changed-bit test here, so l1_2.f0 always runs, and bit 1 is always
                // set in the value given to t_2.m; flags = 0 still yields t_2.m(1).
                l1_2.f0(onAction, composer, t_2.m(1 or flags))
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val title = l1_2.n1(R.string.contact_us_title, composer)
                val composerImpl = composer as w0.r_2
                // V(1157296644) and the t(false) after the callback choice bracket the lookup; the
                // same key and pairing wrap every onAction-derived callback in this file, so keep
                // both calls when editing.
                composerImpl.V(1157296644)
                val actionChanged = composerImpl.g(onAction)
                val remembered = composerImpl.K()
                // A new callback tagged 4 is built through a0.t_2.e when g(onAction) returns true
                // or K() yields the empty sentinel; otherwise the stored value is reused as is.
                val onClick = if (actionChanged || remembered === empty) a0.t_2.e(4, onAction, composerImpl) else remembered
                composerImpl.t(false)
                // The title text is resolved from R.string.contact_us_title through l1_2.n1 before
                // the bracket opens.
                l0_2.f(title, onClick as Function0<*>, null, null, 0L, 0L, vw.c_2.a, composerImpl, 1572864, 60)
            }

            3 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val composerImpl = composer as w0.r_2
                composerImpl.V(1157296644)
                val actionChanged = composerImpl.g(onAction)
                val remembered = composerImpl.K()
                val onClick = if (actionChanged || remembered === empty) j_2.g(16, onAction, composerImpl) else remembered
                composerImpl.t(false)
                // Unlike variants 2 and 4, no text goes along: onClick is passed to q_2.p with
                // w_2.a as its content.
                q_2.p(onClick as Function0<*>, null, false, null, null, w_2.a, composerImpl, 196608, 30)
            }

            4 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val composerImpl = composer as w0.r_2
                composerImpl.V(1157296644)
                val actionChanged = composerImpl.g(onAction)
                val remembered = composerImpl.K()
                val onClick = if (actionChanged || remembered === empty) a0.t_2.f(17, onAction, composerImpl) else remembered
                composerImpl.t(false)
                // Passes an empty string plus R.drawable.ic_profile; its content is built by
                // e0_2.F from a zw.f_2 that captures flags, 8 and onAction, so onAction also
                // reaches nested content.
                l0_2.f(
                    "",
                    onClick as Function0<*>,
                    null,
                    R.drawable.ic_profile,
                    0L,
                    0L,
                    e0_2.F(composerImpl, 304909081, zw.f_2(flags, 8, onAction)),
                    composerImpl,
                    1572870,
                    52
                )
            }

            5 -> {
                // Same shape as variant 1 but calls l1_2.e0, again with bit 1 forced on and no
                // early-exit test.
                l1_2.e0(onAction, composer, t_2.m(1 or flags))
            }

            6 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val composerImpl = composer as w0.r_2
                composerImpl.V(1157296644)
                val actionChanged = composerImpl.g(onAction)
                val remembered = composerImpl.K()
                // Variants 6 and 8 differ only in the tag given to d4.g_2.q, 11 here and 21 below,
                // so each derives its own callback from the same onAction.
                val onClick = if (actionChanged || remembered === empty) d4.g_2.q(11, onAction, composerImpl) else remembered
                composerImpl.t(false)
                l0_2.l("", onClick as Function0<*>, null, null, 0L, 0L, null, composerImpl, 6, 124)
            }

            7 -> {
                // Calls uc.w_2.m with the same 1 or flags value as variants 1 and 5, again without
                // the changed-bit test.
                uc.w_2.m(onAction, composer, t_2.m(1 or flags))
            }

            8 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val composerImpl = composer as w0.r_2
                composerImpl.V(1157296644)
                val actionChanged = composerImpl.g(onAction)
                val remembered = composerImpl.K()
                val onClick = if (actionChanged || remembered === empty) d4.g_2.q(21, onAction, composerImpl) else remembered
                composerImpl.t(false)
                l0_2.l("", onClick as Function0<*>, null, null, 0L, 0L, null, composerImpl, 6, 124)
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val composerImpl = composer as w0.r_2
                // Column with the diet, ingredients and allergies entries
                composerImpl.V(-483455358)
                val modifier = i1.m_2.b
                // The measure policy combines e0.m_2.c with i1.a_2.Y and is applied further down
                // through e0_2.Z.
                val measurePolicy = z_2.a(e0.m_2.c, i1.a_2.Y, composerImpl)
                composerImpl.V(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.p()
                val nodeConstructor = d2.k_2.b
                val content = androidx.compose.ui.layout.a_2.j(modifier)
                // If the applier a is not a w0.e_2, kn.q_2.q() is called before the node setup
                // continues.
                if (composerImpl.a !is w0.e_2) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                // O chooses between o(nodeConstructor) and k0(); afterwards the measure policy and
                // local map are set with e0_2.Z in that order.
                if (composerImpl.O) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                e0_2.Z(composerImpl, measurePolicy, d2.k_2.f)
                e0_2.Z(composerImpl, localMap, d2.k_2.e)
                val setCompositeKeyHash = d2.k_2.i
                // s runs only when O is set or K() differs from compositeKeyHash, so an unchanged
                // hash is not written again.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    d4.g_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                d4.g_2.r(0, content, m2_2(composerImpl), composerImpl, 2058660585)

                composerImpl.V(1157296644)
                val dietChanged = composerImpl.g(onAction)
                val dietRemembered = composerImpl.K()
                // Each entry derives its own callback from onAction with tags 3, 4 and 5 given to
                // d4.g_2.b, so reordering entries must keep each tag with its string and icon.
                val onDietClick = if (dietChanged || dietRemembered === empty) d4.g_2.b(3, onAction, composerImpl) else dietRemembered
                composerImpl.t(false)
                nc.f_2.k(
                    R.string.recipe_configurations_diet,
                    R.drawable.ic_diet_configurations,
                    0,
                    12,
                    composerImpl,
                    null,
                    onDietClick as Function0<*>,
                    false
                )
                // Both dividers use this one start value, so changing it moves them together.
                val dividerStart = 16f
                // The divider colour is e1_2.c(composerImpl).a passed to o1.r_2.b with 0.1f.
                cf.a_2.f(
                    androidx.compose.foundation.layout.a_2.w(modifier, dividerStart, 0.0f, 0.0f, 0.0f, 14),
                    0.0f,
                    o1.r_2.b(e1_2.c(composerImpl).a, 0.1f),
                    composerImpl,
                    6,
                    2
                )

                composerImpl.V(1157296644)
                val ingredientsChanged = composerImpl.g(onAction)
                val ingredientsRemembered = composerImpl.K()
                val onIngredientsClick = if (ingredientsChanged || ingredientsRemembered === empty) d4.g_2.b(4, onAction, composerImpl) else ingredientsRemembered
                composerImpl.t(false)
                nc.f_2.k(
                    R.string.recipe_configurations_ingredients,
                    R.drawable.ic_ingredients_configurations,
                    0,
                    12,
                    composerImpl,
                    null,
                    onIngredientsClick as Function0<*>,
                    false
                )
                cf.a_2.f(
                    androidx.compose.foundation.layout.a_2.w(modifier, dividerStart, 0.0f, 0.0f, 0.0f, 14),
                    0.0f,
                    o1.r_2.b(e1_2.c(composerImpl).a, 0.1f),
                    composerImpl,
                    6,
                    2
                )

                composerImpl.V(1157296644)
                val allergiesChanged = composerImpl.g(onAction)
                val allergiesRemembered = composerImpl.K()
                val onAllergiesClick = if (allergiesChanged || allergiesRemembered === empty) d4.g_2.b(5, onAction, composerImpl) else allergiesRemembered
                composerImpl.t(false)
                nc.f_2.k(
                    R.string.recipe_configurations_allergies,
                    R.drawable.ic_allergies_configurations,
                    0,
                    12,
                    composerImpl,
                    null,
                    onAllergiesClick as Function0<*>,
                    false
                )
                // Runs once, after the allergies entry, to end the column begun with
                // V(-483455358); any new entry belongs before this call.
                d4.g_2.B(composerImpl, false, true, false, false)
            }
        }
    }
}
