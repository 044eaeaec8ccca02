package app.bundling

import app.ui.l1_2
import app.ui.compose.b0_2
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import app.ui.compose.w_2
import app.ui.compose.z_2
import app.pager.a0_2
import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.ui.webpage.q_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Updater
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.fasting.event.m0_2
import app.ui7.t2_2
import animation2.i0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding

/**
 * A three-argument composable body. `variant` decides both which branch of h runs and how data,
 * extra and callback are cast. Because the fields are untyped, a variant that does not match the
 * constructor used fails with ClassCastException at render time, not at construction.
 */
class ScreenSectionContent : Lambda<Any?>, kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    val variant: Int
    val data: Any?
    val extra: Any?
    val callback: Any?
    val flags: Int

    constructor(flags: Int, variant: Int, data: Any?, extra: Any?, callback: Function1<*, *>?) : super(3) {
        this.variant = variant
        this.data = data
        this.extra = extra
        this.callback = callback
        this.flags = flags
    }

    /**
     * Always variant 1. Note the storage: footer goes in data, title in callback and trailing in
     * extra, and renderCard reads them back in that arrangement.
     */
    constructor(footer: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>?, flags: Int, title: String?, trailing: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>?) : super(3) {
        variant = 1
        data = footer
        this.flags = flags
        callback = title
        extra = trailing
    }

    constructor(sheetState: q_2?, onEvent: Function1<*, *>?, flags: Int, extra: Any?, variant: Int) : super(3) {
        this.variant = variant
        data = sheetState
        callback = onEvent
        this.flags = flags
        this.extra = extra
    }

    /**
     * Always variant 2. The timer goes in data, onTimerEvent in extra and onAction in callback.
     */
    constructor(timer: tx.a_2?, onTimerEvent: Function2<*, *, *>?, flags: Int, onAction: Function1<*, *>?) : super(3) {
        variant = 2
        data = timer
        extra = onTimerEvent
        this.flags = flags
        callback = onAction
    }

    constructor(source: u60.e_2?, onEvent: Function1<*, *>?, extra: Any?, flags: Int, variant: Int) : super(3) {
        this.variant = variant
        data = source
        callback = onEvent
        this.extra = extra
        this.flags = flags
    }

    /**
     * Reached from h for every variant outside 0 to 6. Variant 7 has its own branch, and any other
     * value, such as 8 or a negative one, takes the grid branch.
     */
    fun renderLazyItem(item: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        var changedFlags = changed
        when (variant) {
            7 -> {
                // When the low bits are 0, they are filled from g(item): 4 when it returns true, 2
                // when it returns false.
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or (if ((composer as androidx.compose.runtime.Composer).changed(item)) 4 else 2)
                }
                // Only a masked value of exactly 18 allows the early return. changed = 0x12
                // qualifies, but 2 does not.
                if ((changedFlags and 0x5b) == 18) {
                    val skipping = composer as androidx.compose.runtime.Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                lh.b_2.z(
                    item,
                    (data as c00.j_2).b,
                    extra as androidx.compose.ui.Modifier,
                    callback as Function1<*, *>,
                    composer,
                    (changedFlags and 0xe) or (flags and 0x380) or ((flags shl 6) and 0x1c00)
                )
            }

            else -> {
                // This branch uses a different mask from variant 7 and never augments changed from
                // g.
                if ((changedFlags and 0x51) == 16) {
                    val skipping = composer as androidx.compose.runtime.Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val gridCells = i0.j_2(309)
                val padding = 16f
                // 16f is applied on both horizontal sides here and again as the modifier's top
                // value.
                val contentPadding = PaddingValues(start = Dp(padding), end = Dp(padding))
                val modifier = androidx.compose.ui.Modifier.padding(top = Dp(padding))
                cf.a_2.h(
                    data as PagerState,
                    modifier,
                    contentPadding,
                    gridCells,
                    0,
                    12,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    composableLambda(composer, -288299452, true, a0_2(extra as m0_2, callback as Function1<*, *>, flags, 3)),
                    composer,
                    197040,
                    384,
                    4048
                )
            }
        }
    }

    fun renderCard(scope: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val base = androidx.compose.ui.Modifier
        when (variant) {
            1 -> {
                // All three renderCard branches share this 0x51 == 16 skip condition.
                if ((changed and 0x51) == 16) {
                    val skipping = composer as androidx.compose.runtime.Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val modifier = base.fillMaxWidth(1.0f).padding(Dp(16f))
                val footer = data as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
                val title = callback as String
                val trailing = extra as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Outer column: a title row followed by the footer content
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val columnContent = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
                // Computed once and reused for the row's check below, so both checks see the same
                // applier.
                val validApplier = composerImpl.applier is androidx.compose.runtime.Applier
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                // The setters are kept in locals because the nested row reuses them.
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                Updater(composerImpl).set(columnPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                Updater(composerImpl).set(columnLocals, setLocalMap)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                j_2.z(composerImpl, columnContent, composerImpl, 0, 2058660585)
                val columnScope = b0_2.a
                val verticalAlignment = i1.a_2.Q
                // Title row with the trailing content
                composerImpl.startReplaceableGroup(693286680)
                val rowPolicy = rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val rowKeyHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowContent = androidx.compose.ui.layout.modifierMaterializerOf(base)
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater(composerImpl).set(rowPolicy, setMeasurePolicy)
                Updater(composerImpl).set(rowLocals, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    app.util.sparse.ViewStringUtils.rememberAndSet(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                j_2.z(composerImpl, rowContent, composerImpl, 0, 2058660585)
                val rowScope = RowScopeInstance
                val titleStyle = MaterialTheme.typography.headlineMedium
                Text(
                    title, rowScope.a(base, 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composerImpl, flags and 0xe, 0, 65532
                )
                l1_2.r(8, null, composerImpl, 6, 2)
                // Worked value: flags = 0x35 gives 0x30 or 6 = 0x36.
                trailing.invoke(rowScope, composerImpl, (flags and 0x70) or 6)
                composerImpl.endReplaceableGroup()
                app.util.sparse.ViewStringUtils.endThreeGroups(composerImpl, true, false, false)
                // Keep the footer call after the row's t(false)/A pair and before the column's,
                // matching the title-row-then-footer layout. Worked value: flags = 0x380 gives 6
                // or 0x70 = 0x76.
                footer.invoke(columnScope, composerImpl, 6 or ((flags shr 3) and 0x70))
                composerImpl.endReplaceableGroup()
                app.util.sparse.ViewStringUtils.endThreeGroups(composerImpl, true, false, false)
            }

            2 -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as androidx.compose.runtime.Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val timer = data as tx.a_2
                val expanded = timer.d
                val padding = 16f
                // Vertical padding is 8f when timer.e is false and 0f when it is true. Horizontal
                // padding is always 16f.
                val verticalPadding = if (!timer.e) 8f else 0f
                val contentPadding = PaddingValuesImpl(padding, verticalPadding, padding, verticalPadding)
                val modifier = base.fillMaxWidth(1.0f).padding(horizontal = Dp(padding))
                // Worked flag value: flags = 0x380 adds (0x380 shr 3) and 0x70 = 0x70 onto
                // 0xc00188.
                lh.b_2.S(
                    timer,
                    extra as Function2<*, *, *>,
                    modifier,
                    0.0f,
                    0.0f,
                    expanded,
                    contentPadding,
                    composableLambda(composer, -1104648683, true, k_2(timer, callback as Function1<*, *>, flags, 5)),
                    null,
                    composer,
                    0xc00188 or ((flags shr 3) and 0x70),
                    280
                )
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as androidx.compose.runtime.Composer
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Reached from h only with variant 3.
                oc.i_2.g0(
                    data as vx.m_2,
                    callback as Function1<*, *>,
                    extra as Function1<*, *>,
                    composer,
                    (flags and 0xe) or (flags and 0x70) or (flags and 0x380)
                )
            }
        }
    }

    /**
     * Takes no changed value, so no branch here can return early.
     */
    fun renderAnimatedVisibility(scope: i0_2, composer: androidx.compose.runtime.Composer) {
        val empty = androidx.compose.runtime.Composer.Empty
        val center = androidx.compose.ui.Alignment.Center
        val base = androidx.compose.ui.Modifier
        when (variant) {
            4 -> {
                val sheet = (data as q_2).e
                val onEvent = callback as Function1<*, *>
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceableGroup(1157296644)
                val eventChanged = composerImpl.changed(onEvent)
                var onClose = composerImpl.rememberedValue()
                // The close action is rebuilt only when g(onEvent) is true or the stored value is
                // `empty`. The new value is handed to h0 before use.
                if (eventChanged || onClose === empty) {
                    onClose = jz.j_2(0, onEvent)
                    composerImpl.updateRememberedValue(onClose)
                }
                composerImpl.endReplaceableGroup()
                nc.f_2.s0(sheet, onClose as Function0<*>, (extra as w_2).a(base, center), composerImpl, 0, 0)
            }

            5 -> {
                val sheetState = data as q_2
                val onEvent = callback as Function1<*, *>
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceableGroup(1157296644)
                val firstChanged = composerImpl.changed(onEvent)
                var firstAction = composerImpl.rememberedValue()
                // Indexes 1 and 2 give the two sheet actions, and variant 4 uses 0. All three are
                // keyed only on onEvent.
                if (firstChanged || firstAction === empty) {
                    firstAction = jz.j_2(1, onEvent)
                    composerImpl.updateRememberedValue(firstAction)
                }
                composerImpl.endReplaceableGroup()
                val onFirstAction = firstAction as Function0<*>
                composerImpl.startReplaceableGroup(1157296644)
                val secondChanged = composerImpl.changed(onEvent)
                var secondAction = composerImpl.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    secondAction = jz.j_2(2, onEvent)
                    composerImpl.updateRememberedValue(secondAction)
                }
                composerImpl.endReplaceableGroup()
                val onSecondAction = secondAction as Function0<*>
                val settings = extra as t2_2
                composerImpl.startReplaceableGroup(511388516)
                // Kotlin's Boolean `or` does not short-circuit, so g runs for both onEvent and
                // settings on every pass. Changing it to `||` would skip the second call whenever
                // the first is true.
                val selectChanged = composerImpl.changed(onEvent) or composerImpl.changed(settings)
                var selectAction = composerImpl.rememberedValue()
                if (selectChanged || selectAction === empty) {
                    selectAction = rx.h_2(onEvent, 5, settings)
                    composerImpl.updateRememberedValue(selectAction)
                }
                composerImpl.endReplaceableGroup()
                nc.f_2.Z(
                    sheetState,
                    onFirstAction,
                    onSecondAction,
                    selectAction as Function1<*, *>,
                    null,
                    composerImpl,
                    flags and 0xe,
                    16
                )
            }

            else -> {
                // From h this branch is reached only with variant 6.
                ok.q_2.Y(
                    (data as mz.j_2).b,
                    callback as Function1<*, *>,
                    (extra as w_2).a(base, center),
                    composer,
                    (flags shr 6) and 0x70,
                    0
                )
            }
        }
    }

    /**
     * Dispatch: 0 is handled inline, 1 to 3 go to renderCard, 4 to 6 go to
     * renderAnimatedVisibility, and anything else goes to renderLazyItem. Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val paddings = p1 as PaddingValues
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                var changedFlags = changed
                if ((changed and 0xe) == 0) {
                    changedFlags = changed or (if ((composer as androidx.compose.runtime.Composer).changed(paddings)) 4 else 2)
                }
                // `&&` short-circuits, so B() is called only when the masked flags equal 18.
                if ((changedFlags and 0x5b) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val state = data as tw.m_2
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // tw.j_2 states go to l1_2.Y and all others go to l1_2.V. The two branches use
                    // distinct V keys, and each closes with t(false).
                    if (state is tw.j_2) {
                        composerImpl.startReplaceableGroup(532145041)
                        l1_2.Y(
                            state,
                            callback as Function1<*, *>,
                            (extra as androidx.compose.ui.Modifier).fillMaxSize(1.0f).padding(paddings),
                            composerImpl,
                            flags and 0x70,
                            0
                        )
                        composerImpl.endReplaceableGroup()
                    } else {
                        composerImpl.startReplaceableGroup(532145275)
                        val modifier = (extra as androidx.compose.ui.Modifier).fillMaxSize(1.0f).padding(paddings)
                        val onEvent = callback as Function1<*, *>
                        val shifted = flags shl 3
                        // Worked value: flags = 0x7e gives shifted = 0x3f0, which passes 0x380 or
                        // 0x70 = 0x3f0.
                        l1_2.V(modifier, state, onEvent, composerImpl, (shifted and 0x380) or (shifted and 0x70))
                        composerImpl.endReplaceableGroup()
                    }
                }
                return Unit
            }

            1, 2, 3 -> {
                renderCard(p1 as androidx.compose.foundation.layout.ColumnScope, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                return Unit
            }

            4, 5, 6 -> {
                val scope = p1 as i0_2
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                // p3 is converted above but its value is unused. The cast still throws if p3 is
                // not a Number.
                renderAnimatedVisibility(scope, composer)
                return Unit
            }

            else -> {
                renderLazyItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
