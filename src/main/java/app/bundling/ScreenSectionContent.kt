/*
 * Supplies three-argument content for several screen sections from one class, and variant picks
 * what h renders. Five constructors fill the same five fields (variant, data, extra, callback,
 * flags) in different orders, and two of them fix the variant to 1 or 2. Each branch later casts
 * data, extra and callback back to the types it expects. h handles variant 0 itself, sends 1 to 3
 * to renderCard and 4 to 6 to renderAnimatedVisibility, and sends every other value to
 * renderLazyItem. renderLazyItem renders a single item for variant 7 and a grid for any other
 * value. Most branches test changed bits, may call P() and return, then pass masks derived from
 * flags down to the rendering calls.
 */
package app.bundling

import app.ui.l1_2
import app.ui.compose.b0_2
import app.ui.compose.i1_2
import app.ui.compose.j1_2
import app.ui.compose.p1_2
import app.ui.compose.r1_2
import app.ui.compose.w_2
import app.ui.compose.z_2
import app.pager.a0_2
import i0.j0_2
import kn.r_2
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import app.ui.webpage.q_2
import rn.e0_2
import app.coroutines2.e1_2
import app.coroutines2.m4_2
import app.fasting.event.m0_2
import app.ui7.t2_2
import animation2.i0_2

/**
 * r_2 receives 3, matching the three arguments h takes.
 */
class ScreenSectionContent : r_2, jn.l_2 {
    /**
     * These fields are written once in a constructor and read by every render path; what data,
     * extra and callback hold depends on variant. The constructor used must agree with the casts
     * in the branch that variant selects, or a ClassCastException follows.
     */
    val variant: Int
    val data: Any?
    val extra: Any?
    val callback: Any?
    val flags: Int

    /**
     * General form: any variant, with the callback given as a Function1.
     */
    constructor(flags: Int, variant: Int, data: Any?, extra: Any?, callback: Function1<*, *>?) : super(3) {
        this.variant = variant
        this.data = data
        this.extra = extra
        this.callback = callback
        this.flags = flags
    }

    /**
     * Fixes variant 1 and stores title in callback and trailing in extra, which is how
     * renderCard's variant-1 branch reads them back as String and jn.l_2.
     */
    constructor(footer: jn.l_2?, flags: Int, title: String?, trailing: jn.l_2?) : super(3) {
        variant = 1
        data = footer
        this.flags = flags
        callback = title
        extra = trailing
    }

    /**
     * Variants 4 and 5 cast data back to q_2, so they fit this form; extra then has to be a w_2
     * for 4 or a t2_2 for 5.
     */
    constructor(sheetState: q_2?, onEvent: Function1<*, *>?, flags: Int, extra: Any?, variant: Int) : super(3) {
        this.variant = variant
        data = sheetState
        callback = onEvent
        this.flags = flags
        this.extra = extra
    }

    /**
     * Fixes variant 2: timer goes to data, onTimerEvent to extra and onAction to callback,
     * matching the casts in renderCard's variant-2 branch.
     */
    constructor(timer: tx.a_2?, onTimerEvent: Function2<*, *, *>?, flags: Int, onAction: Function1<*, *>?) : super(3) {
        variant = 2
        data = timer
        extra = onTimerEvent
        this.flags = flags
        callback = onAction
    }

    /**
     * Same field mapping as the sheetState form but with a u60.e_2 in data; the variant the caller
     * passes decides which cast data later meets.
     */
    constructor(source: u60.e_2?, onEvent: Function1<*, *>?, extra: Any?, flags: Int, variant: Int) : super(3) {
        this.variant = variant
        data = source
        callback = onEvent
        this.extra = extra
        this.flags = flags
    }

    /**
     * Variant 7 renders a single item through lh.b_2.z; any other variant reaching this method
     * renders a grid through cf.a_2.h with data as j0_2.
     */
    fun renderLazyItem(item: androidx.compose.foundation.lazy.a_2, composer: w0.n_2, changed: Int) {
        var changedFlags = changed
        when (variant) {
            7 -> {
                // When changed carries no bits within 0xe, they are filled from g(item): 4 if it
                // returns true, otherwise 2.
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or (if ((composer as w0.r_2).g(item)) 4 else 2)
                }
                // For example, changed = 16 with g false becomes 18, and 18 and 0x5b = 18, so B()
                // is consulted; with g true it becomes 20, masks to 16 and always renders.
                if ((changedFlags and 0x5b) == 18) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                // The last argument merges item bits with flags: flags = 0x70 contributes 0x70 and
                // 0x380 = 0 plus (0x70 shl 6) and 0x1c00 = 0x1c00.
                lh.b_2.z(
                    item,
                    (data as c00.j_2).b,
                    extra as i1.p_2,
                    callback as Function1<*, *>,
                    composer,
                    (changedFlags and 0xe) or (flags and 0x380) or ((flags shl 6) and 0x1c00)
                )
            }

            else -> {
                // changed = 16 or 18 passes this test (18 and 0x51 = 16), while 17 keeps its low
                // bit and always renders.
                if ((changedFlags and 0x51) == 16) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val gridCells = i0.j_2(309)
                // The same 16f fills two positions of contentPadding and one of the modifier, so a
                // single edit changes all three.
                val padding = 16f
                val contentPadding = androidx.compose.foundation.layout.a_2.c(padding, 0.0f, padding, 0.0f, 10)
                val modifier = androidx.compose.foundation.layout.a_2.w(i1.m_2.b, 0.0f, padding, 0.0f, 0.0f, 13)
                // extra must be an m0_2 and callback a Function1 here, because both are cast while
                // building the a0_2 handed to e0_2.F.
                cf.a_2.h(
                    data as j0_2,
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
                    e0_2.F(composer, -288299452, a0_2(extra as m0_2, callback as Function1<*, *>, flags, 3)),
                    composer,
                    197040,
                    384,
                    4048
                )
            }
        }
    }

    /**
     * Variant 1 builds a column holding a title row and a footer, variant 2 renders a timer card,
     * and any other variant, which from h means 3, calls oc.i_2.g0.
     */
    fun renderCard(scope: e0.a0_2, composer: w0.n_2, changed: Int) {
        val base = i1.m_2.b
        when (variant) {
            1 -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                    16f
                )
                // The casts follow the second constructor's mapping: footer from data, title from
                // callback, trailing from extra.
                val footer = data as jn.l_2
                val title = callback as String
                val trailing = extra as jn.l_2
                val composerImpl = composer as w0.r_2
                // Outer column: a title row followed by the footer content
                composerImpl.V(-483455358)
                val columnPolicy = z_2.a(e0.m_2.c, i1.a_2.Y, composerImpl)
                composerImpl.V(-1323940314)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.p()
                val nodeConstructor = d2.k_2.b
                val columnContent = androidx.compose.ui.layout.a_2.j(modifier)
                // Read once and reused for the row below, since both layouts check the same
                // applier a.
                val validApplier = composerImpl.a is w0.e_2
                if (!validApplier) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = d2.k_2.f
                e0_2.Z(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = d2.k_2.e
                e0_2.Z(composerImpl, columnLocals, setLocalMap)
                val setCompositeKeyHash = d2.k_2.i
                // s is called only when O is set or K() differs from columnKeyHash; the row
                // repeats this test with rowKeyHash.
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    d4.g_2.s(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                j_2.z(composerImpl, columnContent, composerImpl, 0, 2058660585)
                val columnScope = b0_2.a
                val verticalAlignment = i1.a_2.Q
                // Title row with the trailing content
                composerImpl.V(693286680)
                val rowPolicy = p1_2.a(e0.m_2.a, verticalAlignment, composerImpl)
                composerImpl.V(-1323940314)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.p()
                val rowContent = androidx.compose.ui.layout.a_2.j(base)
                if (!validApplier) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                e0_2.Z(composerImpl, rowPolicy, setMeasurePolicy)
                e0_2.Z(composerImpl, rowLocals, setLocalMap)
                if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                    d4.g_2.s(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                j_2.z(composerImpl, rowContent, composerImpl, 0, 2058660585)
                val rowScope = r1_2.a
                val titleStyle = e1_2.f(composerImpl).e
                // The title text gets flags and 0xe; l1_2.r(8, ...) then comes between it and
                // trailing, which receives (flags and 0x70) or 6.
                m4_2.b(
                    title, rowScope.a(base, 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, titleStyle, composerImpl, flags and 0xe, 0, 65532
                )
                l1_2.r(8, null, composerImpl, 6, 2)
                trailing.h(rowScope, composerImpl, (flags and 0x70) or 6)
                // The row's t(false) and A run before footer.h, so the footer is emitted after the
                // row is finished; the second t(false) and A pair then ends the column.
                composerImpl.t(false)
                d4.g_2.A(composerImpl, true, false, false)
                // For example, flags = 0x380 shifts to 0x70 and keeps it under the mask, so footer
                // receives 0x76.
                footer.h(columnScope, composerImpl, 6 or ((flags shr 3) and 0x70))
                composerImpl.t(false)
                d4.g_2.A(composerImpl, true, false, false)
            }

            2 -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                val timer = data as tx.a_2
                val expanded = timer.d
                val padding = 16f
                // verticalPadding is 8f when timer.e is false and 0f otherwise; it and the 16f
                // padding each fill two positions of j1_2.
                val verticalPadding = if (!timer.e) 8f else 0f
                val contentPadding = j1_2(padding, verticalPadding, padding, verticalPadding)
                val modifier = androidx.compose.foundation.layout.a_2.u(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                    padding,
                    0.0f,
                    2
                )
                // timer.d goes in as expanded, and the inner content built from k_2 captures
                // timer, callback and flags, so callback must be a Function1; the bits are
                // 0xc00188 or (flags shr 3) and 0x70.
                lh.b_2.S(
                    timer,
                    extra as Function2<*, *, *>,
                    modifier,
                    0.0f,
                    0.0f,
                    expanded,
                    contentPadding,
                    e0_2.F(composer, -1104648683, k_2(timer, callback as Function1<*, *>, flags, 5)),
                    null,
                    composer,
                    0xc00188 or ((flags shr 3) and 0x70),
                    280
                )
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as w0.r_2
                    if (skipping.B()) {
                        skipping.P()
                        return
                    }
                }
                // The three masks add up to flags and 0x3fe, so flags = 0x3ff passes 0x3fe and bit
                // 0 is never forwarded.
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
     * Takes no changed bits, so none of these three variants has an early-exit test; each
     * remembered callback here is rebuilt only when g reports a change or K() yields the sentinel.
     */
    fun renderAnimatedVisibility(scope: i0_2, composer: w0.n_2) {
        val empty = w0.m_2.d
        val center = i1.a_2.w
        val base = i1.m_2.b
        when (variant) {
            4 -> {
                val sheet = (data as q_2).e
                val onEvent = callback as Function1<*, *>
                val composerImpl = composer as w0.r_2
                composerImpl.V(1157296644)
                val eventChanged = composerImpl.g(onEvent)
                var onClose = composerImpl.K()
                // A newly built callback is stored with h0, so later calls reuse it until
                // g(onEvent) returns true.
                if (eventChanged || onClose === empty) {
                    onClose = jz.j_2(0, onEvent)
                    composerImpl.h0(onClose)
                }
                composerImpl.t(false)
                // The modifier comes from extra as w_2 applied to base with the i1.a_2.w
                // alignment.
                nc.f_2.s0(sheet, onClose as Function0<*>, (extra as w_2).a(base, center), composerImpl, 0, 0)
            }

            5 -> {
                val sheetState = data as q_2
                val onEvent = callback as Function1<*, *>
                val composerImpl = composer as w0.r_2
                composerImpl.V(1157296644)
                val firstChanged = composerImpl.g(onEvent)
                var firstAction = composerImpl.K()
                // Tags 1 and 2 give jz.j_2 two separate callbacks from the same onEvent, each
                // remembered in its own bracket.
                if (firstChanged || firstAction === empty) {
                    firstAction = jz.j_2(1, onEvent)
                    composerImpl.h0(firstAction)
                }
                composerImpl.t(false)
                val onFirstAction = firstAction as Function0<*>
                composerImpl.V(1157296644)
                val secondChanged = composerImpl.g(onEvent)
                var secondAction = composerImpl.K()
                if (secondChanged || secondAction === empty) {
                    secondAction = jz.j_2(2, onEvent)
                    composerImpl.h0(secondAction)
                }
                composerImpl.t(false)
                val onSecondAction = secondAction as Function0<*>
                val settings = extra as t2_2
                composerImpl.V(511388516)
                // The non-short-circuit or calls g for both onEvent and settings on every pass,
                // and a change reported for either rebuilds the rx.h_2 callback.
                val selectChanged = composerImpl.g(onEvent) or composerImpl.g(settings)
                var selectAction = composerImpl.K()
                if (selectChanged || selectAction === empty) {
                    selectAction = rx.h_2(onEvent, 5, settings)
                    composerImpl.h0(selectAction)
                }
                composerImpl.t(false)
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
                // Here data is an mz.j_2 whose b is rendered; the bits are (flags shr 6) and 0x70,
                // so flags = 0x1c00 gives 0x70.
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
     * Every route returns Unit; p2 is cast to w0.n_2 and p3 to Number on each route, and p1 to the
     * type its route needs, so other types throw ClassCastException.
     */
    override fun h(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val paddings = p1 as i1_2
                val composer = p2 as w0.n_2
                val changed = (p3 as Number).toInt()
                var changedFlags = changed
                // Bits are filled from g(paddings) the same way renderLazyItem's variant 7 does
                // it; because && is used below, B() is called only when the masked bits equal 18.
                if ((changed and 0xe) == 0) {
                    changedFlags = changed or (if ((composer as w0.r_2).g(paddings)) 4 else 2)
                }
                if ((changedFlags and 0x5b) == 18 && (composer as w0.r_2).B()) {
                    composer.P()
                } else {
                    val state = data as tw.m_2
                    val composerImpl = composer as w0.r_2
                    // A tw.j_2 state goes to l1_2.Y under key 532145041, and any other tw.m_2 goes
                    // to l1_2.V under 532145275; each bracket ends with its own t(false).
                    if (state is tw.j_2) {
                        composerImpl.V(532145041)
                        l1_2.Y(
                            state,
                            callback as Function1<*, *>,
                            androidx.compose.foundation.layout.a_2.r(
                                androidx.compose.foundation.layout.c_2.c(extra as i1.p_2, 1.0f),
                                paddings
                            ),
                            composerImpl,
                            flags and 0x70,
                            0
                        )
                        composerImpl.t(false)
                    } else {
                        composerImpl.V(532145275)
                        val modifier = androidx.compose.foundation.layout.a_2.r(
                            androidx.compose.foundation.layout.c_2.c(extra as i1.p_2, 1.0f),
                            paddings
                        )
                        val onEvent = callback as Function1<*, *>
                        // For example, flags = 0x7e gives shifted 0x3f0, whose 0x380 and 0x70
                        // parts combine back to 0x3f0.
                        val shifted = flags shl 3
                        l1_2.V(modifier, state, onEvent, composerImpl, (shifted and 0x380) or (shifted and 0x70))
                        composerImpl.t(false)
                    }
                }
                return Unit
            }

            1, 2, 3 -> {
                renderCard(p1 as e0.a0_2, p2 as w0.n_2, (p3 as Number).toInt())
                return Unit
            }

            4, 5, 6 -> {
                val scope = p1 as i0_2
                val composer = p2 as w0.n_2
                (p3 as Number).toInt()
                // p3 must still be a Number, but renderAnimatedVisibility takes no changed value,
                // so these variants always render.
                renderAnimatedVisibility(scope, composer)
                return Unit
            }

            else -> {
                // Reached by variant 7 and by any value above 7 or below 0; the latter all go to
                // the grid branch.
                renderLazyItem(p1 as androidx.compose.foundation.lazy.a_2, p2 as w0.n_2, (p3 as Number).toInt())
                return Unit
            }
        }
    }
}
