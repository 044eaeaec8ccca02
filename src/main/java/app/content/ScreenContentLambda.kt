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
import androidx.compose.material3.Text
import app.ui7.s2_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

/**
 * Composable body selected by [caseId]; [flags] holds either the caller's changed flags
 * or an item index, depending on the case.
 */
class ScreenContentLambda(
    @JvmField val target: Any?,
    @JvmField val flags: Int,
    @JvmField val caseId: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * The else branch renders LibraryFragment for every caseId outside 0..28, so a new case must
     * get its own branch before it.
     */
    fun renderContent(composer: androidx.compose.runtime.Composer, changed: Int) {
        val modifier = androidx.compose.ui.Modifier
        when (caseId) {
            // Bit 0 is always set in the forwarded flags, whatever the caller passed; `1 or flags`
            // and `flags or 1` give the same value.
            0 -> (target as q0).a(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            1 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val scope = target as f0.n_2
                // Here flags is a global item index. With an interval starting at 10 and flags 13,
                // the content receives local index 3.
                val interval = scope.b.b.c(flags)
                val localIndex = flags - interval.a
                val content = (interval.c as f0.e_2).c
                content.r(scope.c, localIndex, composer, 0)
            }

            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Same index split as case 1: the found interval's start is subtracted to get the
                // position within that interval.
                val interval = (target as g0.q_2).b.c.c(flags)
                val localIndex = flags - interval.a
                (interval.c as g0.i_2).d.r(g0.s_2.a, localIndex, composer, 6)
            }

            3 -> tm.a_2.f(target as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            4 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Same index split as cases 1 and 2, but the intervals come from R().
                val interval = (target as i0.u_2).b.R().c(flags)
                val localIndex = flags - interval.a
                (interval.c as i0.o_2).b.r(i0.a0_2.a, localIndex, composer, 0)
            }

            5 -> kn.q_2.h(target as o0.x0_2, composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            6 -> (target as ComposeView).a(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            7 -> (target as c3.n_2).a(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            8 -> (target as RemindersPermissionDialog).C0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            9 -> (target as iw.f_2).a(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            10 -> (target as ProductBundlingWfFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            11 -> (target as ContactUsFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            12 -> (target as CoursePageFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            13 -> (target as CoursesListFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            14 -> (target as CourseNpsBottomSheetDialog).C0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            15 -> (target as ReadLessonFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            16 -> (target as SubscriptionBottomSheetDialog)
                .C0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            17 -> (target as ix.l_2).v0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            18 -> (target as EditRemoteConfigActivity).D(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            19 -> (target as BodyStatusFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            20 -> (target as FastingEditingFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            21 -> (target as FastingPlansFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(1 or flags))
            22 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Adds 8 of top padding. The result is padded again below, and `padding` (16) is
                // reused so both values stay in step.
                val topPadded = modifier.padding(top = Dp(8f))
                val padding = 16f
                val contentModifier = topPadded.padding(bottom = Dp(padding)).padding(horizontal = Dp(padding))
                val item = target as zu.s_2
                val impl = composer as androidx.compose.runtime.Composer
                // These numeric group keys must stay unchanged and in this order, so each
                // recomposition lines up with the slots the previous one wrote.
                impl.startReplaceableGroup(-483455358)
                val policy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, impl)
                impl.startReplaceableGroup(-1323940314)
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                val content = androidx.compose.ui.layout.modifierMaterializerOf(contentModifier)
                // Throws unless the applier is a androidx.compose.runtime.Applier; androidx.compose.runtime.invalidApplier() runs first.
                if (impl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // When impl.O is set, a new node is built from factory; otherwise k0() is called
                // instead.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                androidx.compose.runtime.Updater(impl).set(policy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater(impl).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The hash is written only while inserting or when the stored value differs from
                // the current one.
                if (impl.inserting || impl.rememberedValue() != hash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(hash, impl, hash, setHash)
                }
                sw.j_2.z(impl, content, impl, 0, 2058660585)
                // Infix `and`/`or` apply left to right, so this is (flags and 0xe) or 0x30: flags
                // 0x7 gives 0x36.
                lh.b_2.R(
                    item,
                    androidx.compose.foundation.layout.c_2.g(modifier, 0.0f, 64f, 1),
                    impl,
                    flags and 0xe or 0x30,
                    0
                )
                // Passes 0 when Q0 holds and 8 otherwise.
                ai.l1_2.O(if (ai.l1_2.Q0(impl)) 0 else 8, null, impl, 0, 2)
                val text = item.e.a(impl)
                androidx.compose.material3.MaterialTheme.typography
                val local = impl.consume(p70.f_2.a)
                // A missing value or one of another type fails here with the theme class name in
                // the message, so text styling never runs without fw.d_2.
                val theme = local as? fw.d_2
                    ?: throw IllegalStateException(
                        sw.j_2.i(
                            "No instance of ",
                            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(fw.d_2::class.java).f(),
                            " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    )
                val textStyle = theme.h
                Text(
                    text, null, androidx.compose.material3.MaterialTheme.colorScheme.primary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 3, null,
                    textStyle, impl, 0, 27696, 38906
                )
                app.util.sparse.ViewStringUtils.endFourGroups(impl, false, true, false, false)
            }

            23 -> (target as HydrationFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
            24 -> (target as InsightsReadModeFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
            25 -> (target as JournalFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
            26 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val arrangement = e0.m_2.g
                val alignment = androidx.compose.ui.Alignment.Top
                val fullWidth = modifier.fillMaxWidth(1.0f)
                val corner = 12f
                val rowModifier = androidx.compose.foundation.a_2.e(
                        androidx.compose.ui.draw.a_2.b(fullWidth, l0.f_2.c(0.0f, corner, corner, 9)),
                        androidx.compose.material3.MaterialTheme.colorScheme.surface,
                        androidx.compose.ui.graphics.RectangleShape
                    ).padding(Dp(10f), Dp(corner), Dp(16f), Dp(corner))
                val item = target as hz.z_2
                val impl = composer as androidx.compose.runtime.Composer
                impl.startReplaceableGroup(693286680)
                val policy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, alignment, impl, 0)
                impl.startReplaceableGroup(-1323940314)
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                val content = androidx.compose.ui.layout.modifierMaterializerOf(rowModifier)
                if (impl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                androidx.compose.runtime.Updater(impl).set(policy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater(impl).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(hash, impl, hash, setHash)
                }
                sw.j_2.z(impl, content, impl, 0, 2058660585)
                val weighted = androidx.compose.foundation.layout.RowScopeInstance.a(modifier, 1.0f, true)
                // Evaluated as (flags shr 3) and 0xe: flags 0x38 gives 7, masked to 6. Both
                // children receive the same value.
                val itemFlags = flags shr 3 and 0xe
                oc.i_2.i0(item, weighted, impl, itemFlags, 0)
                oc.i_2.j0(item, null, impl, itemFlags, 2)
                app.util.sparse.ViewStringUtils.endFourGroups(impl, false, true, false, false)
            }

            27 -> (target as LegalPopupPoliciesFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
            28 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as androidx.compose.runtime.Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val state = target as s2_2
                // The back icon is shown only when state.a() is true; otherwise no icon is passed.
                val actionIcon: Int? = if (state.a()) {
                    fasteasy.dailyburn.fastingtracker.R.drawable.ic_arrow_back
                } else {
                    null
                }
                val tint = androidx.compose.material3.MaterialTheme.colorScheme.surface
                val impl = composer as androidx.compose.runtime.Composer
                impl.startReplaceableGroup(1157296644)
                val stateChanged = impl.changed(state)
                // The click lambda is rebuilt only when state changed or the slot holds the
                // androidx.compose.runtime.Composer.Empty marker. Otherwise the stored instance is reused across recompositions.
                var onClick = impl.rememberedValue()
                if (stateChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                    onClick = jz.b_2(4, state)
                    impl.updateRememberedValue(onClick)
                }
                impl.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                dq.l0_2.f("", onClick as Function0<Unit>, null, actionIcon, 0L, tint, null, impl, 6, 84)
            }
            else -> (target as LibraryFragment).v0(composer, androidx.compose.runtime.updateChangedFlags(flags or 1))
        }
    }

    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        renderContent(p1, p2)
    }

}
