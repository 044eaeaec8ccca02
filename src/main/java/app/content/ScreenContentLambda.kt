/*
 * Dispatches a two-argument composable call to one of thirty branches chosen by caseId, reading
 * the target and flags fixed at construction. Most branches cast target to a screen, dialog or
 * helper type and forward the composer with flags, bit 0 set, through w0.t_2.m. Cases 1, 2 and 4
 * treat flags as an absolute item index: they look up the interval holding it and call that
 * interval's content with the offset inside it. Cases 22 and 26 build their layout inline from a
 * shared base modifier, and case 28 memoizes a click handler in the composer. invoke only forwards
 * to renderContent, so the changed argument comes from the caller while flags never changes.
 */
package app.content

import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.internal.Lambda
import tech.torravel.fastingapp.notifications.dialog.RemindersPermissionDialog
import tech.torravel.fastingapp.ui.bundling.product_bundling.ProductBundlingWfFragment
import tech.torravel.fastingapp.ui.contact_us.ContactUsFragment
import tech.torravel.fastingapp.ui.courses.details.CoursePageFragment
import tech.torravel.fastingapp.ui.courses.list.CoursesListFragment
import tech.torravel.fastingapp.ui.courses.nps.CourseNpsBottomSheetDialog
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonFragment
import tech.torravel.fastingapp.ui.courses.subscription.SubscriptionBottomSheetDialog
import tech.torravel.fastingapp.ui.debug_mode.EditRemoteConfigActivity
import tech.torravel.fastingapp.ui.fasting.body_status.BodyStatusFragment
import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingFragment
import tech.torravel.fastingapp.ui.fasting.plans.FastingPlansFragment
import tech.torravel.fastingapp.ui.hydration.HydrationFragment
import tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeFragment
import tech.torravel.fastingapp.ui.journal.JournalFragment
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesFragment
import tech.torravel.fastingapp.ui.library.LibraryFragment
import app.coroutines2.m4_2
import app.ui7.s2_2

/**
 * Composable body selected by [caseId]; [flags] holds either the caller's changed flags
 * or an item index, depending on the case.
 */
class ScreenContentLambda(
    @JvmField val target: Any?,
    @JvmField val flags: Int,
    @JvmField val caseId: Int,
) : Lambda<Unit>(2), Function2<w0.n_2, Int, Unit> {

    /**
     * changed is only read in cases 1, 2, 4, 22, 26 and 28. Any caseId outside 0 to 28, negatives
     * included, falls to the else branch and casts target to LibraryFragment.
     */
    fun renderContent(composer: w0.n_2, changed: Int) {
        // Evaluated for every case, but only cases 22 and 26 use it, as the start of each modifier
        // chain they build.
        val modifier = i1.m_2.b
        when (caseId) {
            // 1 or flags sets bit 0 of the stored flags: flags 0 gives 1, flags 6 gives 7, and a
            // value with bit 0 already set is unchanged.
            0 -> (target as q0).a(composer, w0.t_2.m(1 or flags))
            // Mask 0xb keeps bits 0, 1 and 3: changed 2 or 6 both give 2 and may return early
            // after impl.P() when impl.B() is true, while changed 3 gives 3 and always renders.
            1 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    val impl = composer as w0.r_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                val scope = target as f0.n_2
                // With flags 12 and an interval whose a is 10, the content receives local index 2.
                val interval = scope.b.b.c(flags)
                val localIndex = flags - interval.a
                val content = (interval.c as f0.e_2).c
                content.r(scope.c, localIndex, composer, 0)
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as w0.r_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                // Same index arithmetic as case 1, but the content call passes g0.s_2.a and 6
                // instead of a field of the scope and 0.
                val interval = (target as g0.q_2).b.c.c(flags)
                val localIndex = flags - interval.a
                (interval.c as g0.i_2).d.r(g0.s_2.a, localIndex, composer, 6)
            }

            // Cases 3 and 5 pass target to a static function instead of calling a method on it.
            3 -> tm.a_2.f(target as jn.l_2, composer, w0.t_2.m(1 or flags))
            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as w0.r_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                // Same lookup as cases 1 and 2, except that the interval source is reached through
                // b.R() and the content receives i0.a0_2.a and 0.
                val interval = (target as i0.u_2).b.R().c(flags)
                val localIndex = flags - interval.a
                (interval.c as i0.o_2).b.r(i0.a0_2.a, localIndex, composer, 0)
            }

            5 -> kn.q_2.h(target as o0.x0_2, composer, w0.t_2.m(1 or flags))
            6 -> (target as ComposeView).a(composer, w0.t_2.m(1 or flags))
            7 -> (target as c3.n_2).a(composer, w0.t_2.m(1 or flags))
            // Dialog cases 8, 14 and 16 call C0, case 18 calls D, cases 6, 7 and 9 call a, and the
            // remaining forwarding cases call v0; all receive the same adjusted flags.
            8 -> (target as RemindersPermissionDialog).C0(composer, w0.t_2.m(1 or flags))
            9 -> (target as iw.f_2).a(composer, w0.t_2.m(1 or flags))
            10 -> (target as ProductBundlingWfFragment).v0(composer, w0.t_2.m(1 or flags))
            11 -> (target as ContactUsFragment).v0(composer, w0.t_2.m(1 or flags))
            12 -> (target as CoursePageFragment).v0(composer, w0.t_2.m(1 or flags))
            13 -> (target as CoursesListFragment).v0(composer, w0.t_2.m(1 or flags))
            14 -> (target as CourseNpsBottomSheetDialog).C0(composer, w0.t_2.m(1 or flags))
            15 -> (target as ReadLessonFragment).v0(composer, w0.t_2.m(1 or flags))
            16 -> (target as SubscriptionBottomSheetDialog)
                .C0(composer, w0.t_2.m(1 or flags))
            17 -> (target as ix.l_2).v0(composer, w0.t_2.m(1 or flags))
            18 -> (target as EditRemoteConfigActivity).D(composer, w0.t_2.m(1 or flags))
            19 -> (target as BodyStatusFragment).v0(composer, w0.t_2.m(1 or flags))
            20 -> (target as FastingEditingFragment).v0(composer, w0.t_2.m(1 or flags))
            21 -> (target as FastingPlansFragment).v0(composer, w0.t_2.m(1 or flags))
            22 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as w0.r_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                // padding (16f) is passed both to the inner a_2.w call and to the outer a_2.u
                // call, so editing it changes both, while 8f reaches only the first a_2.w call.
                val topPadded = androidx.compose.foundation.layout.a_2.w(modifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                val padding = 16f
                val contentModifier = androidx.compose.foundation.layout.a_2.u(
                    androidx.compose.foundation.layout.a_2.w(topPadded, 0.0f, 0.0f, 0.0f, padding, 7),
                    padding, 0.0f, 2
                )
                val item = target as zu.s_2
                val impl = composer as w0.r_2
                impl.V(-483455358)
                val policy = e0.z_2.a(e0.m_2.c, i1.a_2.Y, impl)
                impl.V(-1323940314)
                val hash = impl.P
                val locals = impl.p()
                val factory = d2.k_2.b
                val content = androidx.compose.ui.layout.a_2.j(contentModifier)
                // When impl.a is not a w0.e_2, kn.q_2.q() runs and the branch ends in
                // NullPointerException, so the steps below only run with that type.
                if (impl.a !is w0.e_2) {
                    kn.q_2.q()
                    throw NullPointerException()
                }
                impl.Y()
                // impl.O chooses between impl.o(factory) and impl.k0(), and the same flag at the
                // hash check forces the d4.g_2.s call even when impl.K() equals hash.
                if (impl.O) {
                    impl.o(factory)
                } else {
                    impl.k0()
                }
                rn.e0_2.Z(impl, policy, d2.k_2.f)
                rn.e0_2.Z(impl, locals, d2.k_2.e)
                val setHash = d2.k_2.i
                if (impl.O || impl.K() != hash) {
                    d4.g_2.s(hash, impl, hash, setHash)
                }
                sw.j_2.z(impl, content, impl, 0, 2058660585)
                // flags and 0xe or 0x30 groups left to right: flags 6 gives (6 and 14) or 48 = 54,
                // and flags 1 gives 0 or 48 = 48.
                lh.b_2.R(
                    item,
                    androidx.compose.foundation.layout.c_2.g(modifier, 0.0f, 64f, 1),
                    impl,
                    flags and 0xe or 0x30,
                    0
                )
                // The first argument is 0 when ai.l1_2.Q0(impl) is true and 8 otherwise.
                ai.l1_2.O(if (ai.l1_2.Q0(impl)) 0 else 8, null, impl, 0, 2)
                val text = item.e.a(impl)
                u0.e1_2.f(impl)
                val local = impl.m(p70.f_2.a)
                // Any value from impl.m(p70.f_2.a) that is not an fw.d_2, null included, ends in
                // IllegalStateException with a message naming the fw.d_2 class, so theme.h is only
                // read after this check.
                val theme = local as? fw.d_2
                    ?: throw IllegalStateException(
                        sw.j_2.i(
                            "No instance of ",
                            kn.j0_2.a.b(fw.d_2::class.java).f(),
                            " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    )
                val textStyle = theme.h
                m4_2.b(
                    text, null, u0.e1_2.c(impl).a, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 3, null,
                    textStyle, impl, 0, 27696, 38906
                )
                // Cases 22 and 26 both end with this same call after their content, matching the
                // shared opening sequence of impl.V calls and sw.j_2.z.
                d4.g_2.B(impl, false, true, false, false)
            }

            // Cases 23 to 25, 27 and else write flags or 1, which gives the same value as 1 or
            // flags.
            23 -> (target as HydrationFragment).v0(composer, w0.t_2.m(flags or 1))
            24 -> (target as InsightsReadModeFragment).v0(composer, w0.t_2.m(flags or 1))
            25 -> (target as JournalFragment).v0(composer, w0.t_2.m(flags or 1))
            26 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as w0.r_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                val arrangement = e0.m_2.g
                val alignment = i1.a_2.M
                val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val corner = 12f
                // corner (12f) is passed twice to l0.f_2.c and twice to a_2.v, so one edit changes
                // all four, while 10f and 16f go only to a_2.v.
                val rowModifier = androidx.compose.foundation.layout.a_2.v(
                    androidx.compose.foundation.a_2.e(
                        androidx.compose.ui.draw.a_2.b(fullWidth, l0.f_2.c(0.0f, corner, corner, 9)),
                        u0.e1_2.c(composer).p,
                        o1.h0_2.a
                    ),
                    10f, corner, 16f, corner
                )
                val item = target as hz.z_2
                val impl = composer as w0.r_2
                impl.V(693286680)
                val policy = e0.p1_2.a(arrangement, alignment, impl)
                impl.V(-1323940314)
                val hash = impl.P
                val locals = impl.p()
                val factory = d2.k_2.b
                val content = androidx.compose.ui.layout.a_2.j(rowModifier)
                if (impl.a !is w0.e_2) {
                    kn.q_2.q()
                    throw NullPointerException()
                }
                impl.Y()
                if (impl.O) {
                    impl.o(factory)
                } else {
                    impl.k0()
                }
                rn.e0_2.Z(impl, policy, d2.k_2.f)
                rn.e0_2.Z(impl, locals, d2.k_2.e)
                val setHash = d2.k_2.i
                if (impl.O || impl.K() != hash) {
                    d4.g_2.s(hash, impl, hash, setHash)
                }
                sw.j_2.z(impl, content, impl, 0, 2058660585)
                val weighted = e0.r1_2.a.a(modifier, 1.0f, true)
                // Groups as (flags shr 3) and 0xe: flags 48 gives 6, flags 112 gives 14, and the
                // same value goes to both oc.i_2 calls.
                val itemFlags = flags shr 3 and 0xe
                // Only i0 receives the weighted modifier; j0 gets null and 2 instead.
                oc.i_2.i0(item, weighted, impl, itemFlags, 0)
                oc.i_2.j0(item, null, impl, itemFlags, 2)
                d4.g_2.B(impl, false, true, false, false)
            }

            27 -> (target as LegalPopupPoliciesFragment).v0(composer, w0.t_2.m(flags or 1))
            28 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as w0.r_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                val state = target as s2_2
                // The back-arrow drawable is passed only when state.a() is true; otherwise the
                // icon argument is null.
                val actionIcon: Int? = if (state.a()) {
                    fasteasy.dailyburn.fastingtracker.R.drawable.ic_arrow_back
                } else {
                    null
                }
                val tint = u0.e1_2.c(composer).p
                val impl = composer as w0.r_2
                impl.V(1157296644)
                // onClick is rebuilt as jz.b_2(4, state) and stored through impl.h0 only when
                // impl.g(state) is true or impl.K() returns exactly w0.m_2.d. Otherwise the object
                // from impl.K() is reused, so calls with the same state share one handler.
                val stateChanged = impl.g(state)
                var onClick = impl.K()
                if (stateChanged || onClick === w0.m_2.d) {
                    onClick = jz.b_2(4, state)
                    impl.h0(onClick)
                }
                impl.t(false)
                @Suppress("UNCHECKED_CAST")
                dq.l0_2.f("", onClick as Function0<Unit>, null, actionIcon, 0L, tint, null, impl, 6, 84)
            }
            else -> (target as LibraryFragment).v0(composer, w0.t_2.m(flags or 1))
        }
    }

    /**
     * p2 becomes changed in renderContent; flags always stays the value given at construction.
     */
    override fun invoke(p1: w0.n_2, p2: Int) {
        renderContent(p1, p2)
    }

}
