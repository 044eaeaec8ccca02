/*
 * Renders several small composable bodies from one class. h receives three untyped arguments and
 * casts them by kind. Kinds 1, 2 and 8 are drawn inline. The other kinds go to floatContent,
 * columnContent, answerContent or itemContent, and each of these picks a branch by kind again.
 * Most branches follow the same steps: they may return early after P(), read a stored click lambda
 * from the composer, and rebuild it only when callback changed or the stored value is the m_2.d
 * marker. The lambda is then passed to a button, chip or card call. Kind 4 makes a new kind 3
 * instance with the same index and callback to supply its inner row.
 */
package app.compose2

import app.core.t_2
import app.ui.l1_2
import app.meal2.InvokeLambda
import app.meal2.MealAnswerSemanticsLambda
import d2.k_2
import coroutine.core.l0_2
import app.ui.compose.a0_2
import app.ui.compose.j1_2
import app.ui.compose.p1_2
import app.ui.compose.q1_2
import app.ui.compose.r1_2
import app.ui.compose.w_2
import app.ui.collectors.s_2
import fasteasy.dailyburn.fastingtracker.R
import ui.modifier.p_2
import jn.l_2
import kn.r_2
import oc.i_2
import app.ui5.q_2
import app.ui.events.MealAnswerItem
import rn.e0_2
import app.coroutines2.n2_2
import app.coroutines2.o0_2
import app.coroutines2.x0_2
import w0.m2_2
import w0.m_2
import w0.n_2

/**
 * Holds several composable lambda bodies; [kind] selects which one runs when invoked.
 */
class FastingComposables(
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val callback: (Any?) -> Unit
) : r_2(3), l_2 {

    /**
     * Serves kinds 0, 7 and 9 from h. Any kind other than 0 or 7 lands in the last branch, which
     * is the only one that reads value.
     */
    fun floatContent(value: Float, composer: n_2, changed: Int) {
        val empty = m_2.d
        val baseModifier = i1.m_2.b
        when (kind) {
            0 -> {
                val impl = composer as w0.r_2
                // Drawing is skipped only when changed masked with 0x51 is exactly 16 and B()
                // holds. For example, changed 16 can skip, while changed 17 or 0 always draws.
                if ((changed and 0x51) == 16 && impl.B()) {
                    impl.P()
                    return
                }
                impl.V(1157296644)
                val callbackChanged = impl.g(callback)
                val remembered = impl.K()
                // The stored lambda is reused unless g reports that callback changed or the stored
                // value is still the m_2.d marker. Otherwise t_2.e with tag 8 builds a fresh one.
                val onClick = if (callbackChanged || remembered === empty) t_2.e(8, callback, impl) else remembered
                impl.t(false)
                // Uses the same call as kind 7, with sizes 44 and 28 instead of 56 and 24, and
                // content d_2.b.
                q_2.p(
                    onClick as () -> Unit,
                    androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.c_2.l(baseModifier, 44f), 0f, 28f),
                    false, null, null, d_2.b, impl, 196656, 28
                )
                return
            }
            7 -> {
                val impl = composer as w0.r_2
                if ((changed and 0x51) == 16 && impl.B()) {
                    impl.P()
                    return
                }
                impl.V(1157296644)
                val callbackChanged = impl.g(callback)
                val remembered = impl.K()
                // Differs from kind 0 only in the t_2.f builder with tag 15, the sizes 56 and 24,
                // and the content yz.d_2.b.
                val onClick = if (callbackChanged || remembered === empty) t_2.f(15, callback, impl) else remembered
                impl.t(false)
                q_2.p(
                    onClick as () -> Unit,
                    androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.c_2.l(baseModifier, 56f), 0f, 24f),
                    false, null, null, yz.d_2.b, impl, 196656, 28
                )
                return
            }
            else -> {
                val impl = composer as w0.r_2
                // When changed leaves bits 0xe clear, 4 is or-ed in if d(value) reports a change
                // and 2 if not. A caller that already set those bits keeps its own flags.
                val dirty = if ((changed and 0xe) == 0) changed or (if (impl.d(value)) 4 else 2) else changed
                // Example: changed 16 with an unchanged value gives dirty 18, which masks to 18
                // and may skip. If the value changed, dirty is 20, which masks to 16, so the
                // button is always drawn.
                if ((dirty and 0x5b) == 18 && impl.B()) {
                    impl.P()
                    return
                }
                val defaultValue = o0_2.a
                impl.V(-1835912187)
                val shape = n2_2.a(v0.g_2.a, impl)
                impl.t(false)
                val colors = nc.f_2.t0(composer)
                val containerColor = ew.f_2.a
                impl.V(1984543390)
                impl.t(false)
                // Vertical padding and elevation both grow with the given value.
                val modifier = androidx.compose.foundation.layout.c_2.l(
                    i_2.Q0(
                        androidx.compose.foundation.layout.a_2.q(baseModifier, 0f, 16 * value + 28),
                        (impl.m(fw.b_2.a) as fw.e_2).e * value,
                        l0.f_2.a,
                        impl,
                        4
                    ),
                    44f
                )
                impl.V(1157296644)
                val callbackChanged = impl.g(callback)
                val remembered = impl.K()
                // Builds the click lambda with d4.g_2.q tag 23, from the same builder that
                // itemContent uses with tags 26 to 28.
                val onClick = if (callbackChanged || remembered === empty) d4.g_2.q(23, callback, impl) else remembered
                impl.t(false)
                // Combines the stored shape, containerColor, colors and the value-driven modifier
                // into one x0_2.a call with content e40.e_2.a.
                x0_2.a(onClick as () -> Unit, modifier, shape, containerColor, 0L, colors, null, e40.e_2.a, impl, 12585984, 80)
                return
            }
        }
    }

    /**
     * Serves every kind that h does not route elsewhere. Kinds 10 and 11 show an error message
     * with a retry action, and any other kind, including values above 11, shows the mark-as-cooked
     * action.
     */
    fun itemContent(scope: androidx.compose.foundation.lazy.a_2, composer: n_2, changed: Int) {
        val empty = m_2.d
        val baseModifier = i1.m_2.b
        when (kind) {
            10 -> {
                val impl = composer as w0.r_2
                if ((changed and 0x51) == 16 && impl.B()) {
                    impl.P()
                    return
                }
                l1_2.O(24f, null, composer, 6, 2)
                val modifier = androidx.compose.foundation.layout.a_2.u(baseModifier, 80f, 0f, 2)
                impl.V(1157296644)
                val callbackChanged = impl.g(callback)
                val remembered = impl.K()
                // Tag 26 goes to the retry builder. Kind 11 is identical apart from its message
                // string and tag 27.
                val onRetry = if (callbackChanged || remembered === empty) d4.g_2.q(26, callback, impl) else remembered
                impl.t(false)
                l0_2.x(R.string.details_no_internet_error, modifier, onRetry as () -> Unit, impl, 48, 0)
                return
            }
            11 -> {
                val impl = composer as w0.r_2
                if ((changed and 0x51) == 16 && impl.B()) {
                    impl.P()
                    return
                }
                l1_2.O(24f, null, composer, 6, 2)
                val modifier = androidx.compose.foundation.layout.a_2.u(baseModifier, 80f, 0f, 2)
                impl.V(1157296644)
                val callbackChanged = impl.g(callback)
                val remembered = impl.K()
                val onRetry = if (callbackChanged || remembered === empty) d4.g_2.q(27, callback, impl) else remembered
                impl.t(false)
                l0_2.x(R.string.fasting_protocol_meal_plan_error_text, modifier, onRetry as () -> Unit, impl, 48, 0)
                return
            }
            else -> {
                val impl = composer as w0.r_2
                if ((changed and 0x51) == 16 && impl.B()) {
                    impl.P()
                    return
                }
                // Reads the mark-as-cooked label first, then builds the click lambda with tag 28
                // under the same reuse rule as the other branches.
                val text = l1_2.n1(R.string.recipe_mark_as_cooked, composer)
                impl.V(1157296644)
                val callbackChanged = impl.g(callback)
                val remembered = impl.K()
                val onClick = if (callbackChanged || remembered === empty) d4.g_2.q(28, callback, impl) else remembered
                impl.t(false)
                i_2.m(text, null, false, false, null, onClick as () -> Unit, null, null, 0L, 0L, null, 0f, impl, 0, 0, 4062)
                // After the action, adds one more element sized 64, built from baseModifier with
                // s_2.Q and e0.o0_2(19).
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.c_2.e(ef.g_2.n(baseModifier, s_2.Q, e0.o0_2(19)), 64f),
                    impl
                )
                return
            }
        }
    }

    /**
     * Kind 3 draws a row of three labelled buttons. Any other kind, which is 4 from h, wraps a
     * kind 3 instance inside an Actions section.
     */
    fun columnContent(scope: a0_2, composer: n_2, changed: Int) {
        val baseModifier = i1.m_2.b
        when (kind) {
            3 -> {
                val impl = composer as w0.r_2
                if ((changed and 0x51) == 16 && impl.B()) {
                    impl.P()
                    return
                }
                l1_2.O(12f, null, composer, 6, 2)
                val defaultArrangement = e0.m_2.a
                val spacing = 8f
                // The same spacing value of 8 is used between row items and as the last padding
                // value passed to a_2.w.
                val arrangement = e0.m_2.h(spacing, i1.a_2.Z)
                val modifier = androidx.compose.foundation.layout.a_2.w(
                    androidx.compose.foundation.layout.a_2.u(baseModifier, 16f, 0f, 2),
                    0f, 0f, 0f, spacing, 7
                )
                impl.V(693286680)
                val measurePolicy = p1_2.a(arrangement, i1.a_2.M, impl)
                impl.V(-1323940314)
                val compositeKey = impl.P
                val localMap = impl.p()
                val constructor = k_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.j(modifier)
                // Calls kn.q_2.q() and throws when the composer's a is not a w0.e_2, so the node
                // setup below only runs past this check.
                if (impl.a !is w0.e_2) {
                    kn.q_2.q()
                    throw NullPointerException()
                }
                impl.Y()
                // When O is set, the node is created from k_2.b. Otherwise k0() is called instead.
                if (impl.O) {
                    impl.o(constructor)
                } else {
                    impl.k0()
                }
                e0_2.Z(impl, measurePolicy, k_2.f)
                e0_2.Z(impl, localMap, k_2.e)
                val setCompositeKey = k_2.i
                // The composite key is written only when O is set or the stored value differs from
                // compositeKey.
                if (impl.O || impl.K() != compositeKey) {
                    d4.g_2.s(compositeKey, impl, compositeKey, setCompositeKey)
                }
                d4.g_2.r(0, skippableUpdate, m2_2(impl), impl, 2058660585)
                val rowScope = r1_2.a
                val empty = m_2.d
                impl.V(1157296644)
                val registerChanged = impl.g(callback)
                val registerRemembered = impl.K()
                // Each of the three buttons keeps its own stored lambda, built with sw.j_2.g tags
                // 7, 8 and 9, and each is rebuilt only when callback changes.
                val onRegister = if (registerChanged || registerRemembered === empty) sw.j_2.g(7, callback, impl) else registerRemembered
                impl.t(false)
                lh.b_2.O(rowScope, "register", onRegister as () -> Unit, impl, 54)
                impl.V(1157296644)
                val deleteChanged = impl.g(callback)
                val deleteRemembered = impl.K()
                val onDelete = if (deleteChanged || deleteRemembered === empty) sw.j_2.g(8, callback, impl) else deleteRemembered
                impl.t(false)
                lh.b_2.O(rowScope, "delete", onDelete as () -> Unit, impl, 54)
                impl.V(1157296644)
                val logoutChanged = impl.g(callback)
                val logoutRemembered = impl.K()
                val onLogout = if (logoutChanged || logoutRemembered === empty) sw.j_2.g(9, callback, impl) else logoutRemembered
                impl.t(false)
                lh.b_2.O(rowScope, "logout", onLogout as () -> Unit, impl, 54)
                d4.g_2.B(impl, false, true, false, false)
                return
            }
            else -> {
                // composer is cast and B() consulted only when changed masked with 0x51 is 16. For
                // any other flags the section is always drawn.
                if ((changed and 0x51) == 16) {
                    val impl = composer as w0.r_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                val section = tx.a_2("Actions", z8.f_2.r0(), null, 28)
                val horizontal = 16f
                val vertical = 8f
                val padding = j1_2(horizontal, vertical, horizontal, vertical)
                lh.b_2.q(
                    section,
                    androidx.compose.foundation.layout.c_2.d(baseModifier, 1f),
                    null,
                    padding,
                    e0_2.F(composer, 1825500530, FastingComposables(index, 3, callback)),
                    composer,
                    27704,
                    4
                )
                return
            }
        }
    }

    /**
     * Kind 5 draws a text chip for any answer. The else branch, reached by kind 6 from h, draws an
     * image card, and draws nothing when the category has no drawableRes.
     */
    fun answerContent(answer: MealAnswerItem, composer: n_2, changed: Int) {
        val empty = m_2.d
        val baseModifier = i1.m_2.b
        when (kind) {
            5 -> {
                val impl = composer as w0.r_2
                // Uses the same dirty scheme as floatContent, but checks g(answer). Changed 0 with
                // an unchanged answer gives dirty 2, which never matches 18 and so always draws.
                val dirty = if ((changed and 0xe) == 0) changed or (if (impl.g(answer)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && impl.B()) {
                    impl.P()
                    return
                }
                val text = l1_2.n1(answer.category.stringId, composer)
                val selected = answer.selected
                val zero = 0f
                val shadowed = i_2.Q0(baseModifier, 0f, null, composer, 7)
                impl.V(1157296644)
                val answerChanged = impl.g(answer)
                var semantics = impl.K()
                // The semantics lambda is rebuilt and stored with h0 only when the answer changes
                // or nothing is stored yet. Its flag 0 separates it from the card branch, which
                // passes 1.
                if (answerChanged || semantics === empty) {
                    semantics = MealAnswerSemanticsLambda(answer, 0)
                    impl.h0(semantics)
                }
                impl.t(false)
                val modifier = j2.l_2.a(shadowed, false, semantics as (Any?) -> Unit)
                impl.V(511388516)
                // Using or rather than || makes both g calls run every time. The click lambda is
                // rebuilt when either callback or answer changes.
                val clickChanged = impl.g(callback) or impl.g(answer)
                var onClick = impl.K()
                if (clickChanged || onClick === empty) {
                    onClick = InvokeLambda(callback, answer, 0)
                    impl.h0(onClick)
                }
                impl.t(false)
                // selected comes straight from the answer item, so the chip state follows the item
                // passed in.
                nc.f_2.i(onClick as () -> Unit, text, modifier, selected, 0L, 0L, null, null, zero, null, impl, 100663296, 752)
                return
            }
            else -> {
                // composer is cast here only to compute dirty. The skip branch below casts it
                // again before calling B() and P().
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as w0.r_2).g(answer)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18) {
                    val impl = composer as w0.r_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                // Only answers with an image are shown in this layout.
                if (answer.category.drawableRes != null) {
                    val category = answer.category
                    val text = l1_2.n1(category.stringId, composer)
                    val selected = answer.selected
                    val iconSize = 42f
                    val iconModifier = ef.g_2.E0(androidx.compose.foundation.layout.c_2.m(baseModifier, iconSize, iconSize), category.key)
                    // drawableRes was checked for null just above, so the !! read relies on that
                    // check.
                    val painter = ef.g_2.u0(category.drawableRes!!, composer)
                    val cardModifier = i_2.Q0(androidx.compose.foundation.layout.c_2.m(baseModifier, 100f, 80f), 0f, null, composer, 7)
                    val impl = composer as w0.r_2
                    impl.V(1157296644)
                    val answerChanged = impl.g(answer)
                    var semantics = impl.K()
                    if (answerChanged || semantics === empty) {
                        semantics = MealAnswerSemanticsLambda(answer, 1)
                        impl.h0(semantics)
                    }
                    impl.t(false)
                    val modifier = j2.l_2.a(cardModifier, false, semantics as (Any?) -> Unit)
                    impl.V(511388516)
                    val clickChanged = impl.g(callback) or impl.g(answer)
                    var onClick = impl.K()
                    if (clickChanged || onClick === empty) {
                        onClick = InvokeLambda(callback, answer, 1)
                        impl.h0(onClick)
                    }
                    impl.t(false)
                    // Passes painter and the 42 by 42 icon modifier together with the 100 by 80
                    // card modifier. InvokeLambda tag 1 matches the semantics flag used for this
                    // card.
                    nc.f_2.j(text, modifier, selected, painter, iconModifier, 0L, 0L, null, null, 0f, null, onClick as () -> Unit, impl, 4096, 0, 2016)
                }
                return
            }
        }
    }

    /**
     * Each branch casts p1, p2 and p3 to its own types, so an argument of the wrong type for a
     * kind throws ClassCastException. After any branch that completes, Unit is returned.
     */
    override fun h(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = m_2.d
        when (kind) {
            0, 7, 9 -> floatContent((p1 as Number).toFloat(), p2 as n_2, (p3 as Number).toInt())
            1 -> {
                p1 as w_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                // Kind 1 draws a plain button with content cx.d_2.a and no modifier. Its click
                // lambda comes from t_2.e tag 11.
                if ((changed and 0x51) == 16 && (composer as w0.r_2).B()) {
                    (composer as w0.r_2).P()
                } else {
                    val impl = composer as w0.r_2
                    impl.V(1157296644)
                    val callbackChanged = impl.g(callback)
                    val remembered = impl.K()
                    val onClick = if (callbackChanged || remembered === empty) t_2.e(11, callback, impl) else remembered
                    impl.t(false)
                    q_2.p(onClick as () -> Unit, null, false, null, null, cx.d_2.a, impl, 196608, 30)
                }
            }
            2 -> {
                val modifier = p1 as p_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                // Uses the same dirty scheme as answerContent, checking whether the passed
                // modifier changed.
                val dirty = if ((changed and 0xe) == 0) changed or (if ((composer as w0.r_2).g(modifier)) 4 else 2) else changed
                if ((dirty and 0x5b) == 18 && (composer as w0.r_2).B()) {
                    (composer as w0.r_2).P()
                } else {
                    // The box modifier is derived from the caller's modifier through c_2.c with 1,
                    // so the caller controls the outer box.
                    val filled = androidx.compose.foundation.layout.c_2.c(modifier, 1f)
                    val impl = composer as w0.r_2
                    impl.V(733328855)
                    val measurePolicy = e0.s_2.c(i1.a_2.d, false, impl)
                    impl.V(-1323940314)
                    val compositeKey = impl.P
                    val localMap = impl.p()
                    val constructor = k_2.b
                    val skippableUpdate = androidx.compose.ui.layout.a_2.j(filled)
                    if (impl.a !is w0.e_2) {
                        kn.q_2.q()
                        throw NullPointerException()
                    }
                    impl.Y()
                    if (impl.O) {
                        impl.o(constructor)
                    } else {
                        impl.k0()
                    }
                    e0_2.Z(impl, measurePolicy, k_2.f)
                    e0_2.Z(impl, localMap, k_2.e)
                    val setCompositeKey = k_2.i
                    if (impl.O || impl.K() != compositeKey) {
                        d4.g_2.s(compositeKey, impl, compositeKey, setCompositeKey)
                    }
                    d4.g_2.r(0, skippableUpdate, m2_2(impl), impl, 2058660585)
                    // The button's modifier starts from a fresh i1.m_2.b with alignment i1.a_2.A,
                    // not from the caller's modifier.
                    val aligned = androidx.compose.foundation.layout.b_2.a.a(i1.m_2.b, i1.a_2.A)
                    impl.V(1157296644)
                    val callbackChanged = impl.g(callback)
                    val remembered = impl.K()
                    val onClick = if (callbackChanged || remembered === empty) t_2.e(15, callback, impl) else remembered
                    impl.t(false)
                    q_2.p(onClick as () -> Unit, aligned, false, null, null, ex.b_2.a, impl, 196608, 28)
                    d4.g_2.B(impl, false, true, false, false)
                }
            }
            3, 4 -> columnContent(p1 as a0_2, p2 as n_2, (p3 as Number).toInt())
            5, 6 -> answerContent(p1 as MealAnswerItem, p2 as n_2, (p3 as Number).toInt())
            8 -> {
                p1 as q1_2
                val composer = p2 as n_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as w0.r_2).B()) {
                    (composer as w0.r_2).P()
                } else {
                    // Passes callback and (index shr 3) and 0xe as flags. For example, index 20
                    // gives 2, index 8 gives 0, and index 112 gives 14.
                    l1_2.e0(callback, composer, (index shr 3) and 0xe)
                }
            }
            else -> itemContent(p1 as androidx.compose.foundation.lazy.a_2, p2 as n_2, (p3 as Number).toInt())
        }
        return Unit
    }
}
