/*
 * Packs twenty-one composable bodies into one two-argument function object. Each instance holds
 * two captured values, an int of flags and a kind code. invoke casts its arguments to a composer
 * and an int change mask, then passes them to render. render switches on kind, casts first and
 * second to the types that branch needs, and either forwards them with a mask built from flags or
 * emits layout calls inline. Several branches test the change mask first and may return without
 * drawing. All four fields are read-only, so every call on one instance takes the same branch with
 * the same captured values.
 */
package app.core

import actions.Action
import app.ui5.AppUtils
import app.remoteconfig.RemoteConfigViewModel
import app.config.ui.RemoteConfigComposables
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.plans.FastingPlansState
import app.state4.ViewModelHelper
import app.recipe2.IngredientGroup
import app.util3.TypeSystemHelpers
import app.dashboard.InsightsHeaderItem
import kotlin.jvm.internal.Intrinsics
import app.ui.webpage.LegalPopupPoliciesState
import app.ui.webpage.WebPageState
import app.navigation3.EmptyState
import app.navigation3.ErrorState
import app.navigation3.LibraryState
import app.navigation3.LoadingPage
import app.nps.CourseNpsBottomSheetState
import app.nps.NpsState
import plans.FastingPlansComposables
import app.event.RecipeDetailsState
import recipes.RecipeComposables
import screens.ScreenComposables
import app.dashboard2.ToolbarState
import app.util2.BaseEncoder
import app.bundling.ComposeHelpers
import viewmodel.HiltViewModelUtils
import app.util.sparse.ViewStringUtils

/**
 * Composable lambda shared by several call sites; [kind] selects which body [render] runs.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : kn.r_2<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes flags first but stores it third, and fixes kind to 1. render then casts provider to
     * h0.f0_2 and passes value on untyped.
     */
    constructor(flags: Int, provider: h0.f0_2, value: Any?) : this(provider, value, flags, 1)

    /**
     * Fixes kind to 10. When render runs, state's value must be a ToolbarState, and onClick is
     * handed to both the toolbar and InsightsHeaderItem.
     */
    constructor(flags: Int, state: w0.m3_2<*>, onClick: Function1<*, *>) : this(state, onClick, flags, 10)

    /**
     * Fields are copied into locals once, then each branch casts first and second with as. A wrong
     * class throws ClassCastException at that cast. Generic casts such as Function1<Any?, Unit>
     * only check the raw function interface because of erasure, so a lambda with mismatched
     * parameter types fails later, when it is called. Any kind outside 0 to 19, negatives
     * included, falls to the else branch.
     */
    fun render(composer: w0.n_2, changed: Int) {
        // These static reads are taken before the when so that kinds 10, 15, 16 and 17 can share
        // them. empty is the sentinel against which remembered values are compared by identity.
        val centerAlign = i1.a_2.w
        val box = androidx.compose.foundation.layout.b_2.a
        val topStartAlign = i1.a_2.d
        val empty = w0.m_2.d
        val zero = 0
        val emptyModifier = i1.m_2.b
        val kind = this.kind
        val bits = this.flags
        val any = this.second
        val captured = this.first
        when (kind) {
            0 -> {
                val f1 = captured as i1.p_2
                val f2 = any as Function1<Any?, Unit>
                // Most forwarding branches pass w0.t_2.m(1 or bits), which forces the lowest bit
                // on before the call. Flags 4 become 5, and flags 5 stay 5.
                androidx.compose.foundation.a_2.b(
                    f1,
                    f2,
                    composer,
                    w0.t_2.m(1 or bits)
                )
            }
            1 -> {
                val f1 = captured as h0.f0_2
                val f2 = any
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    val r = composer as w0.r_2
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                // Here flags go through unchanged as the first argument. The last argument is the
                // constant 64, not a value derived from flags.
                f1.e(bits, f2, composer, 64)
            }
            2 -> {
                val f1 = captured as l2.f_2
                val f2 = any as List<Any?>
                m0.g_2.a(
                    f1,
                    f2,
                    composer,
                    w0.t_2.m(1 or bits)
                )
            }
            3 -> {
                val f1 = captured as Array<w0.v1_2<*>>
                val f2 = any as Function2<Any?, Any?, Unit>
                // copyOf hands the callee a shallow copy, so the array held in first is not the
                // array it receives. The elements themselves are shared.
                rn.e0_2.d(f1.copyOf(), f2, composer, w0.t_2.m(1 or bits))
            }
            4 -> {
                val f1 = captured as w0.v1_2<*>
                val f2 = any as Function2<Any?, Any?, Unit>
                rn.e0_2.c(f1, f2, composer, w0.t_2.m(1 or bits))
            }
            5 -> {
                val f1 = captured as e1.c_2
                val f2 = any
                // Here the lowest bit is set on the result of w0.t_2.m(bits), not on bits before
                // the call as in the neighbouring branches.
                f1.g(f2, composer, 1 or w0.t_2.m(bits))
            }
            6 -> {
                val f1 = captured as e2.x_2
                val f2 = any as Function2<Any?, Any?, Unit>
                e2.z0_2.a(
                    f1,
                    f2,
                    composer,
                    w0.t_2.m(1 or bits)
                )
            }
            7 -> {
                val f1 = captured as Action
                val f2 = any as Function1<Any?, Unit>
                // This is the same skip test as kind 1. Masking with 0xb keeps bits 0, 1 and 3, so
                // changed 2 or 6 reaches the skip check, while 3 or 10 does not.
                if ((changed and 0xb) == 2) {
                    val r = composer as w0.r_2
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                // Instead of the w0.t_2.m mask, the third argument takes bits 13 to 15 of flags
                // shifted down to bits 1 to 3. Flags 0x6000 give 6. Flags 0x7000 give 7 and 14,
                // which is 6, because bit 0 is always cleared.
                f1.content(f2, composer, bits shr 12 and 14)
            }
            8 -> {
                val f1 = captured as NpsState
                val f2 = any as Function2<Any?, Any?, Unit>
                AppUtils.npsContent(
                    f1,
                    f2,
                    composer,
                    w0.t_2.m(1 or bits)
                )
            }
            9 -> {
                val f1 = captured as CourseNpsBottomSheetState
                val f2 = any as Function1<Any?, Unit>
                AppUtils.courseNpsBottomSheet(
                    f1,
                    f2,
                    composer,
                    w0.t_2.m(1 or bits)
                )
            }
            10 -> {
                val f1 = captured as w0.m3_2<*>
                val f2 = any as Function1<Any?, Unit>
                if ((changed and 0xb) == 2) {
                    val r = composer as w0.r_2
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                // The value is read and cast on every render that gets past the skip test. A state
                // holding anything other than a ToolbarState throws here.
                val stateValue = f1.value as ToolbarState
                val title = stateValue.title
                // The shown text comes from resolving the title through the composer, not from a
                // stored string.
                val txt = title.resolve(composer)
                val cb = f2

                val r = composer as w0.r_2
                app.util.collections.V(1157296644)
                val invalidInstance = r.g(cb)
                val next = app.util.collections.K()
                // Reuse the remembered click callback unless it has to be recreated
                val onClickLambda =
                    if (invalidInstance || next === empty) PersonalAction.rememberAction(
                        27,
                        cb,
                        r
                    ) else next as Function0<Unit>
                r.t(false)
                // The slot lambda built by rn.e0_2.F wraps an InsightsHeaderItem that captures the
                // same callback, the same flags and the state object itself, not just the value
                // read above.
                BaseEncoder.toolbar(
                    txt,
                    onClickLambda,
                    null,
                    R.drawable.ic_profile,
                    0L,
                    0L,
                    rn.e0_2.F(
                        r,
                        -956020186,
                        InsightsHeaderItem(cb, bits, f1, 0)
                    ),
                    r,
                    1572864,
                    52
                )
            }
            11 -> {
                val f1 = captured as ToolbarState
                val f2 = any as Function1<Any?, Unit>
                // Kinds 11 to 14, 18 and 19 write bits or 1, which yields the same mask as 1 or
                // bits.
                ScreenComposables.toolbarContent(f1, f2, composer, w0.t_2.m(bits or 1))
            }
            12 -> {
                val f1 = captured as Function0<Unit>
                // This branch reverses the usual pairing: first holds the function and second the
                // RemoteConfigViewModel.
                val f2 = any as RemoteConfigViewModel
                RemoteConfigComposables.remoteConfigScreen(f1, f2, composer, w0.t_2.m(bits or 1))
            }
            13 -> {
                val f1 = captured as FastingPlansState
                val f2 = any as Function1<Any?, Unit>
                FastingPlansComposables.fastingPlans(f1, f2, composer, w0.t_2.m(bits or 1))
            }
            14 -> {
                val f1 = captured as LegalPopupPoliciesState
                val f2 = any as Function0<Unit>
                ScreenComposables.legalPopup(f1, f2, composer, w0.t_2.m(bits or 1))
            }
            15 -> {
                val f1 = captured as WebPageState
                val f2 = any as Function0<Unit>
                if ((changed and 0xb) == 2) {
                    val r = composer as w0.r_2
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                // Builds an outer box over emptyModifier. Inside it, the NO_INTERNET and LOADING
                // checks run one after the other and independently, by identity, so only those
                // exact instances match. A state that is neither leaves the box empty.
                val r = composer as w0.r_2
                app.util.collections.V(733328855)
                val boxMeasurePolicy = e0.s_2.c(topStartAlign, false, r)
                app.util.collections.V(-1323940314)
                val componentGroupKey1 = app.util.collections.P
                val compositionLocalMap1 = r.p()
                val layoutNodeFactory1 = d2.k_2.b
                val unary2 = androidx.compose.ui.layout.a_2.j(emptyModifier)
                val isApplier = r.a is w0.e_2
                if (!isApplier) {
                    kn.q_2.q()
                }
                app.util.collections.Y()
                if (app.util.collections.O) r.o(layoutNodeFactory1) else r.k0()
                rn.e0_2.Z(r, boxMeasurePolicy, d2.k_2.f)
                rn.e0_2.Z(r, compositionLocalMap1, d2.k_2.e)
                val arg5 = d2.k_2.i
                if (app.util.collections.O || !Intrinsics.areEqual(app.util.collections.K(), componentGroupKey1)) {
                    ViewStringUtils.setCompositeKeyHash(componentGroupKey1, r, componentGroupKey1, arg5)
                }
                ComposeHelpers.materialize(r, unary2, r, zero, 2058660585)
                app.util.collections.V(-1440243262)
                // The error box repeats the outer box's sequence of calls, but with
                // contentModifier, a fresh measure policy and its own composition locals. It
                // reuses isApplier, layoutNodeFactory1 and arg5 from the outer box.
                if (f1 === WebPageState.NO_INTERNET) {
                    val contentModifier =
                        androidx.compose.foundation.layout.a_2.u(box.a(emptyModifier, centerAlign), 64, 0f, 2)
                    app.util.collections.V(733328855)
                    val boxMeasurePolicy = e0.s_2.c(topStartAlign, false, r)
                    app.util.collections.V(-1323940314)
                    val componentGroupKey2 = app.util.collections.P
                    val compositionLocalMap2 = r.p()
                    val unary3 = androidx.compose.ui.layout.a_2.j(contentModifier)
                    if (!isApplier) {
                        kn.q_2.q()
                    }
                    app.util.collections.Y()
                    if (app.util.collections.O) r.o(layoutNodeFactory1) else r.k0()
                    rn.e0_2.Z(r, boxMeasurePolicy, d2.k_2.f)
                    rn.e0_2.Z(r, compositionLocalMap2, d2.k_2.e)
                    if (app.util.collections.O || !Intrinsics.areEqual(app.util.collections.K(), componentGroupKey2)) {
                        ViewStringUtils.setCompositeKeyHash(componentGroupKey2, r, componentGroupKey2, arg5)
                    }
                    ComposeHelpers.materialize(r, unary3, r, zero, 2058660585)
                    // The message text is looked up from R.string.no_internet_error through the
                    // composer, and f2 goes in as the fourth argument. The mask moves flags bits 4
                    // to 6 up to bits 10 to 12, so flags 0x30 give 3072.
                    BaseEncoder.errorMessage(
                        ai.l1_2.n1(
                            R.string.no_internet_error,
                            r
                        ),
                        null,
                        null,
                        f2,
                        r,
                        bits shl 6 and 7168,
                        6
                    )
                    ViewStringUtils.endGroups(r, false, true, false, false)
                }
                r.t(false)
                app.util.collections.V(1964609380)
                // The LOADING check is made after the error box is closed, so its content sits
                // directly in the outer box. Its modifier is built from emptyModifier with 20 and
                // then centred through box.a.
                if (f1 === WebPageState.LOADING) {
                    u0.w1_2.a(
                        2,
                        0,
                        384,
                        24,
                        u0.e1_2.c(r).f,
                        0L,
                        r,
                        box.a(
                            androidx.compose.foundation.layout.c_2.l(emptyModifier, 20),
                            centerAlign
                        )
                    )
                }
                ViewStringUtils.endGroups(r, false, false, true, false)
                r.t(false)
            }
            16 -> {
                val f1 = captured as LibraryState
                val f2 = any as Function1<Any?, Unit>
                if ((changed and 0xb) == 2) {
                    val r = composer as w0.r_2
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                // When showBackButton is false, this branch emits nothing beyond the skip test.
                if (f1.showBackButton) {
                    val cb = f2

                    val r = composer as w0.r_2
                    app.util.collections.V(1157296644)
                    val invalidInstance = r.g(cb)
                    val next = app.util.collections.K()
                    // The callback is reused the same way as in kind 10, but it is built by
                    // rememberCallback with 7 in place of rememberAction with 27.
                    val onClickLambda =
                        if (invalidInstance || next === empty) PersonalAction.rememberCallback(
                            7,
                            cb,
                            r
                        ) else next as Function0<Unit>
                    r.t(false)
                    // The navigation toolbar gets R.drawable.ic_arrow_back and no slot content,
                    // unlike the kind 10 toolbar.
                    BaseEncoder.navigationToolbar(
                        "",
                        onClickLambda,
                        null,
                        R.drawable.ic_arrow_back,
                        0L,
                        0L,
                        null,
                        r,
                        6,
                        116
                    )
                }
            }
            17 -> {
                val f1 = captured as HiltViewModelUtils
                val f2 = any as Function1<Any?, Unit>
                if ((changed and 0xb) == 2) {
                    val r = composer as w0.r_2
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                // Builds a single box in the same way as kind 15's outer box. Its content is
                // chosen by the runtime type of first, tested in order: ErrorState first, then
                // EmptyState or LoadingPage. An object matching several of these types takes the
                // first match.
                val r = composer as w0.r_2
                app.util.collections.V(733328855)
                val boxMeasurePolicy = e0.s_2.c(topStartAlign, false, r)
                app.util.collections.V(-1323940314)
                val componentGroupKey1 = app.util.collections.P
                val compositionLocalMap1 = r.p()
                val layoutNodeFactory1 = d2.k_2.b
                val unary2 = androidx.compose.ui.layout.a_2.j(emptyModifier)
                run {
                    if (r.a !is w0.e_2) {
                        kn.q_2.q()
                    }
                    app.util.collections.Y()
                    if (app.util.collections.O) r.o(layoutNodeFactory1) else r.k0()
                    rn.e0_2.Z(r, boxMeasurePolicy, d2.k_2.f)
                    rn.e0_2.Z(r, compositionLocalMap1, d2.k_2.e)
                    val arg5 = d2.k_2.i
                    if (app.util.collections.O || !Intrinsics.areEqual(app.util.collections.K(), componentGroupKey1)) {
                        ViewStringUtils.setCompositeKeyHash(componentGroupKey1, r, componentGroupKey1, arg5)
                    }
                    ComposeHelpers.materialize(r, unary2, r, zero, 2058660585)
                    if (f1 is ErrorState) {
                        app.util.collections.V(543980706)
                        val errorState = f1 as ErrorState
                        val cb = f2

                        val r2 = composer as w0.r_2
                        r2.V(1157296644)
                        val invalidInstance = r2.g(cb)
                        val next = r2.K()
                        // This is the same reuse rule as kinds 10 and 16, keyed on cb, built with
                        // rememberCallback and 8.
                        val onClickLambda =
                            if (invalidInstance || next === empty) PersonalAction.rememberCallback(
                                8,
                                cb,
                                r2
                            ) else next as Function0<Unit>
                        r2.t(false)
                        // The modifier here is the same expression as kind 15's contentModifier,
                        // so the error content is centred and sized alike.
                        AppUtils.errorContent(
                            errorState,
                            onClickLambda,
                            androidx.compose.foundation.layout.a_2.u(box.a(emptyModifier, centerAlign), 64, 0f, 2),
                            r,
                            0,
                            0
                        )
                        r.t(false)
                    } else if (f1 is EmptyState || f1 is LoadingPage) {
                        app.util.collections.V(543981161)
                        // EmptyState and LoadingPage both make the same call, with the same
                        // arguments, as kind 15's LOADING case.
                        u0.w1_2.a(
                            2,
                            0,
                            384,
                            24,
                            u0.e1_2.c(r).f,
                            0L,
                            r,
                            box.a(
                                androidx.compose.foundation.layout.c_2.l(emptyModifier, 20),
                                centerAlign
                            )
                        )
                        r.t(false)
                    } else {
                        // Any other type leaves the box without content.
                        app.util.collections.V(543981527)
                        r.t(false)
                    }
                    ViewStringUtils.endGroups(r, false, true, false, false)
                }
            }
            18 -> {
                val f1 = captured as RecipeDetailsState
                val f2 = any as Function1<Any?, Unit>
                RecipeComposables.recipeDetails(f1, f2, composer, w0.t_2.m(bits or 1))
            }
            19 -> {
                val f1 = captured as IngredientGroup
                val f2 = any as Action
                // In this branch second must be an Action instance rather than a function, so this
                // cast is fully checked.
                TypeSystemHelpers.ingredientGroup(f1, f2, composer, w0.t_2.m(bits or 1))
            }
            else -> {
                // This branch catches every kind not listed above, so a wrongly numbered instance
                // fails here with a ClassCastException unless first happens to be a
                // ViewModelHelper.
                val f1 = captured as ViewModelHelper
                val f2 = any as Function2<Any?, Any?, Unit>
                HiltViewModelUtils.viewModelContent(f1, f2, composer, w0.t_2.m(bits or 1))
            }
        }
    }

    /**
     * A non-composer first argument, or a second argument that is not a Number, throws
     * ClassCastException. toInt truncates a Long mask to its low 32 bits. Returning Unit satisfies
     * the Any result of Function2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        render(p1 as w0.n_2, (p2 as Number).toInt())
        return Unit
    }
}
