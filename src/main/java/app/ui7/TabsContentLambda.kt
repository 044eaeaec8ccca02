/*
 * Renders one of six composable bodies, chosen by caseIndex. Case 0 drives the composer directly
 * and emits one BundlingScreens.BottomNavItem per FastingMood. The item whose position equals
 * selectedIndex gets the selected colour and state. Inside case 0, each composerImpl.V call is
 * matched by a later t(false), and stored blocks are read with K() and written with h0() between
 * them, so those calls must keep their order. Cases 1 to 5 forward onSelect, modifier,
 * selectedIndex and an adjusted changed mask to other composables.
 */
package app.ui7

import app.fasting.complete.FastingMood
import app.fasting.theme.LocalFastingExtraColors
import app.fasting.typography.FastingExtraColorSchema
import app.ui.BundlingScreens
import app.ui.components.ContentSection
import app.ui.components.ContentWrapper
import app.ui4.SectionWrapper
import app.ui5.ListWrapper

class TabsContentLambda : kn.r_2, Function2<w0.n_2, Int, Unit> {
    @JvmField
    val caseIndex: Int
    @JvmField
    val modifier: i1.p_2
    @JvmField
    val changed: Int
    @JvmField
    val selectedIndex: Int
    @JvmField
    val onSelect: Function1<Any?, Unit>

    /**
     * This constructor fixes caseIndex to 0. The five-argument constructor takes caseIndex
     * explicitly.
     */
    constructor(changed: Int, selectedIndex: Int, modifier: i1.p_2, onSelect: Function1<Any?, Unit>) : super(2) {
        this.caseIndex = 0
        this.modifier = modifier
        this.changed = changed
        this.selectedIndex = selectedIndex
        this.onSelect = onSelect
    }

    constructor(
        onSelect: Function1<Any?, Unit>,
        modifier: i1.p_2,
        changed: Int,
        selectedIndex: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.onSelect = onSelect
        this.modifier = modifier
        this.changed = changed
        this.selectedIndex = selectedIndex
    }

    override fun invoke(composer: w0.n_2, flags: Int) {
        when (this.caseIndex) {
            0 -> {
                // When flags and 0xb equals 2 and composer B() returns true, the body ends after
                // P() without emitting anything. Flags 2 match this test; flags 3 do not.
                if ((flags and 0xb) == 2) {
                    val skipComposer = composer as w0.r_2
                    if (skipComposer.B()) {
                        skipComposer.P()
                        return
                    }
                }
                val arrangement: e0.e_2 = e0.m_2.g
                val composerImpl = composer as w0.r_2
                composerImpl.V(693286680)
                val measurePolicy: b2.n0_2 = e0.p1_2.a(arrangement, i1.a_2.M, composerImpl)
                composerImpl.V(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap: w0.s1_2 = composerImpl.p()
                val nodeFactory: d2.j_2 = d2.k_2.b
                val content: e1.c_2 = androidx.compose.ui.layout.a_2.j(modifier)
                // Whatever changed holds, (… and 0x70) shl 9 can only set bits within 0xE000,
                // which the 0x1c00 mask clears. contentFlags is therefore always 6, and the first
                // argument given to d4.g_2.r below is 0.
                val contentFlags = (((((((changed shr 9) and 0xe) or 0x30) shl 3) and 0x70) shl 9) and 0x1c00) or 6
                // If composerImpl.a is not a w0.e_2, kn.q_2.q() runs and a NullPointerException is
                // thrown.
                if (composerImpl.a !is w0.e_2) {
                    kn.q_2.q()
                    throw NullPointerException()
                }
                composerImpl.Y()
                // composerImpl.O picks o(nodeFactory) over k0(). The same flag, or a K() value
                // that differs from compositeKeyHash, also triggers the d4.g_2.s call below.
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                rn.e0_2.Z(composerImpl, measurePolicy, d2.k_2.f)
                rn.e0_2.Z(composerImpl, localMap, d2.k_2.e)
                val setKeyHash: d2.i_2 = d2.k_2.i
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    d4.g_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                d4.g_2.r((contentFlags shr 3) and 0x70, content, w0.m2_2(composerImpl), composerImpl, 2058660585)
                composerImpl.V(-1582059717)
                // index counts through FastingMood.values() in declaration order, so selectedIndex
                // refers to that order. A selectedIndex outside the range marks no item as
                // selected.
                val moods = FastingMood.values()
                var index = 0
                for (mood in moods) {
                    val nextIndex = index + 1
                    val selected = index == selectedIndex
                    val color: Long
                    // The selected item takes field a of u0.e1_2.c(composerImpl). Other items take
                    // inactiveColor from LocalFastingExtraColors. If that value is missing or not
                    // a FastingExtraColorSchema, the code throws IllegalStateException.
                    if (selected) {
                        composerImpl.V(-1795161075)
                        color = u0.e1_2.c(composerImpl).a
                        composerImpl.t(false)
                    } else {
                        composerImpl.V(-1795161036)
                        u0.e1_2.c(composerImpl)
                        val extraColors = composerImpl.m(LocalFastingExtraColors) as? FastingExtraColorSchema
                        if (extraColors == null) {
                            throw IllegalStateException(
                                "No instance of " +
                                    kn.j0_2.a.b(FastingExtraColorSchema::class.java).f() +
                                    " provided. Check your ExtendedMaterialTheme declaration"
                            )
                        }
                        composerImpl.t(false)
                        color = extraColors.inactiveColor
                    }
                    val modifierCompanion: i1.m_2 = i1.m_2.b
                    // Boxed so that the Object overload of changed() is used
                    val selectedBoxed: Any = selected
                    composerImpl.V(1157296644)
                    val selectedChanged = composerImpl.g(selectedBoxed)
                    var semanticsBlock = composerImpl.K()
                    val empty: ni.e_2 = w0.m_2.d
                    // k0.a_2(1, selected) builds a new block, which is stored with h0, only when
                    // selectedChanged is true or K() returns the w0.m_2.d sentinel. Otherwise the
                    // stored block is reused.
                    if (selectedChanged || semanticsBlock === empty) {
                        semanticsBlock = k0.a_2(1, selected)
                        composerImpl.h0(semanticsBlock)
                    }
                    composerImpl.t(false)
                    @Suppress("UNCHECKED_CAST")
                    val itemModifier: i1.p_2 =
                        j2.l_2.a(modifierCompanion, false, semanticsBlock as Function1<j2.w_2, Unit>)
                    composerImpl.V(511388516)
                    // The non-short-circuit or makes g run for both onSelect and mood on every
                    // pass. jo.b_2(onSelect, 17, mood) is rebuilt if either value changed or the
                    // sentinel is read.
                    val clickChanged = composerImpl.g(onSelect) or composerImpl.g(mood)
                    var clickBlock = composerImpl.K()
                    if (clickChanged || clickBlock === empty) {
                        clickBlock = jo.b_2(onSelect, 17, mood)
                        composerImpl.h0(clickBlock)
                    }
                    composerImpl.t(false)
                    @Suppress("UNCHECKED_CAST")
                    BundlingScreens.BottomNavItem(
                        mood,
                        clickBlock as Function0<Unit>,
                        selected,
                        color,
                        itemModifier,
                        composerImpl,
                        0,
                        0
                    )
                    index = nextIndex
                }
                // After the loop, d4.g_2.B receives the composer and four flags, followed by one
                // more t(false).
                d4.g_2.B(composerImpl, false, false, true, false)
                composerImpl.t(false)
            }
            // Cases 1 to 5 set the lowest bit with changed or 1 before w0.t_2.m, so changed 4
            // becomes 5. Any caseIndex outside 0 to 4, negatives included, goes to ListWrapper.
            1 -> BundlingScreens.ScreenContentWrapper(
                onSelect,
                modifier,
                composer,
                w0.t_2.m(changed or 1),
                selectedIndex
            )
            2 -> ContentSection(
                onSelect,
                modifier,
                composer,
                w0.t_2.m(changed or 1),
                selectedIndex
            )

            3 -> SectionWrapper(
                onSelect,
                modifier,
                composer,
                w0.t_2.m(changed or 1),
                selectedIndex
            )

            4 -> ContentWrapper(
                onSelect,
                modifier,
                composer,
                w0.t_2.m(changed or 1),
                selectedIndex
            )

            else -> ListWrapper(
                onSelect,
                modifier,
                composer,
                w0.t_2.m(changed or 1),
                selectedIndex
            )
        }
    }
}
