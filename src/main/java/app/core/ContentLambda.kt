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
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding

/**
 * Composable lambda shared by several call sites; [kind] selects which body [render] runs.
 */
class ContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Kind is fixed to 1 here. Provider goes into first, value into second, and flags moves from
     * the first parameter to the third field.
     */
    constructor(flags: Int, provider: h0.f0_2, value: Any?) : this(provider, value, flags, 1)

    /**
     * Kind is fixed to 10. State goes into first and onClick into second, matching the casts in
     * that branch.
     */
    constructor(flags: Int, state: androidx.compose.runtime.State<*>, onClick: Function1<*, *>) : this(state, onClick, flags, 10)

    fun render(composer: androidx.compose.runtime.Composer, changed: Int) {
        // These are read once before the switch. Only kinds 10, 15, 16 and 17 use them.
        val centerAlign = androidx.compose.ui.Alignment.Center
        val box = androidx.compose.foundation.layout.b_2.a
        val topStartAlign = androidx.compose.ui.Alignment.TopStart
        val empty = androidx.compose.runtime.Composer.Empty
        val zero = 0
        val emptyModifier = androidx.compose.ui.Modifier
        val kind = this.kind
        val bits = this.flags
        val any = this.second
        val captured = this.first
        // Any kind outside 0 to 19, negative ones included, falls to the else branch. Every branch
        // throws ClassCastException when first or second is not the type its kind expects. Generic
        // casts such as Function1<Any?, Unit> check only the raw function interface, not the type
        // arguments.
        when (kind) {
            0 -> {
                val f1 = captured as androidx.compose.ui.Modifier
                val f2 = any as Function1<Any?, Unit>
                // Delegating branches set bit 0 of flags before updateChangedFlags, so flags 6 is passed on
                // as 7 and flags 7 stays 7.
                androidx.compose.foundation.a_2.b(
                    f1,
                    f2,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(1 or bits)
                )
            }
            1 -> {
                val f1 = captured as h0.f0_2
                val f2 = any
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    val r = composer as androidx.compose.runtime.Composer
                    // The early return needs both the changed test and B() to hold; when B() is
                    // false the body renders anyway. Kinds 7, 10, 15, 16 and 17 repeat this check.
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                f1.e(bits, f2, composer, 64)
            }
            2 -> {
                val f1 = captured as androidx.compose.ui.text.AnnotatedString
                val f2 = any as List<Any?>
                m0.g_2.a(
                    f1,
                    f2,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(1 or bits)
                )
            }
            3 -> {
                val f1 = captured as Array<androidx.compose.runtime.ProvidedValue<*>>
                val f2 = any as Function2<Any?, Any?, Unit>
                // The array is copied on every render, so the callee never receives the captured
                // array itself.
                androidx.compose.runtime.CompositionLocalProvider(f1.copyOf(), f2, composer, androidx.compose.runtime.updateChangedFlags(1 or bits))
            }
            4 -> {
                val f1 = captured as androidx.compose.runtime.ProvidedValue<*>
                val f2 = any as Function2<Any?, Any?, Unit>
                androidx.compose.runtime.CompositionLocalProvider(f1, f2, composer, androidx.compose.runtime.updateChangedFlags(1 or bits))
            }
            5 -> {
                val f1 = captured as androidx.compose.runtime.internal.ComposableLambda
                val f2 = any
                f1.g(f2, composer, 1 or androidx.compose.runtime.updateChangedFlags(bits))
            }
            6 -> {
                val f1 = captured as e2.x_2
                val f2 = any as Function2<Any?, Any?, Unit>
                e2.z0_2.a(
                    f1,
                    f2,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(1 or bits)
                )
            }
            7 -> {
                val f1 = captured as Action
                val f2 = any as Function1<Any?, Unit>
                if ((changed and 0xb) == 2) {
                    val r = composer as androidx.compose.runtime.Composer
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                // Infix shr and and apply left to right, so this is (bits shr 12) and 14; bits
                // 0x3000 shifts to 3 and masks to 2.
                f1.content(f2, composer, bits shr 12 and 14)
            }
            8 -> {
                val f1 = captured as NpsState
                val f2 = any as Function2<Any?, Any?, Unit>
                AppUtils.npsContent(
                    f1,
                    f2,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(1 or bits)
                )
            }
            9 -> {
                val f1 = captured as CourseNpsBottomSheetState
                val f2 = any as Function1<Any?, Unit>
                AppUtils.courseNpsBottomSheet(
                    f1,
                    f2,
                    composer,
                    androidx.compose.runtime.updateChangedFlags(1 or bits)
                )
            }
            10 -> {
                val f1 = captured as androidx.compose.runtime.State<*>
                val f2 = any as Function1<Any?, Unit>
                if ((changed and 0xb) == 2) {
                    val r = composer as androidx.compose.runtime.Composer
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                // The state must hold a ToolbarState; any other value throws ClassCastException
                // here.
                val stateValue = f1.value as ToolbarState
                val title = stateValue.title
                val txt = title.resolve(composer)
                val cb = f2

                val r = composer as androidx.compose.runtime.Composer
                app.util.collections.V(1157296644)
                val invalidInstance = r.changed(cb)
                val next = app.util.collections.K()
                // Reuse the remembered click callback unless it has to be recreated
                val onClickLambda =
                    if (invalidInstance || next === empty) PersonalAction.rememberAction(
                        27,
                        cb,
                        r
                    ) else next as Function0<Unit>
                r.endReplaceableGroup()
                BaseEncoder.toolbar(
                    txt,
                    onClickLambda,
                    null,
                    R.drawable.ic_profile,
                    0L,
                    0L,
                    androidx.compose.runtime.internal.composableLambda(r, -956020186, true, InsightsHeaderItem(cb, bits, f1, 0)),
                    r,
                    1572864,
                    52
                )
            }
            11 -> {
                val f1 = captured as ToolbarState
                val f2 = any as Function1<Any?, Unit>
                ScreenComposables.toolbarContent(f1, f2, composer, androidx.compose.runtime.updateChangedFlags(bits or 1))
            }
            12 -> {
                val f1 = captured as Function0<Unit>
                val f2 = any as RemoteConfigViewModel
                RemoteConfigComposables.remoteConfigScreen(f1, f2, composer, androidx.compose.runtime.updateChangedFlags(bits or 1))
            }
            13 -> {
                val f1 = captured as FastingPlansState
                val f2 = any as Function1<Any?, Unit>
                FastingPlansComposables.fastingPlans(f1, f2, composer, androidx.compose.runtime.updateChangedFlags(bits or 1))
            }
            14 -> {
                val f1 = captured as LegalPopupPoliciesState
                val f2 = any as Function0<Unit>
                ScreenComposables.legalPopup(f1, f2, composer, androidx.compose.runtime.updateChangedFlags(bits or 1))
            }
            15 -> {
                val f1 = captured as WebPageState
                val f2 = any as Function0<Unit>
                if ((changed and 0xb) == 2) {
                    val r = composer as androidx.compose.runtime.Composer
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                val r = composer as androidx.compose.runtime.Composer
                app.util.collections.V(733328855)
                val boxMeasurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(topStartAlign, false, r, 0)
                app.util.collections.V(-1323940314)
                val componentGroupKey1 = app.util.collections.P
                val compositionLocalMap1 = r.currentCompositionLocalMap
                val layoutNodeFactory1 = androidx.compose.ui.node.ComposeUiNode.Constructor
                val unary2 = androidx.compose.ui.layout.modifierMaterializerOf(emptyModifier)
                // Computed once. The nested box under NO_INTERNET reuses this result and
                // layoutNodeFactory1 instead of reading them again.
                val isApplier = r.applier is androidx.compose.runtime.Applier
                if (!isApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                app.util.collections.Y()
                if (app.util.collections.O) r.createNode(layoutNodeFactory1) else r.useNode()
                androidx.compose.runtime.Updater(r).set(boxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater(r).set(compositionLocalMap1, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val arg5 = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when O is true or K() no longer equals
                // componentGroupKey1.
                if (app.util.collections.O || !Intrinsics.areEqual(app.util.collections.K(), componentGroupKey1)) {
                    ViewStringUtils.setCompositeKeyHash(componentGroupKey1, r, componentGroupKey1, arg5)
                }
                ComposeHelpers.materialize(r, unary2, r, zero, 2058660585)
                app.util.collections.V(-1440243262)
                // Identity comparison, so only the exact NO_INTERNET instance shows the error box.
                // The LOADING test below is separate, so any other state leaves the outer box with
                // no content.
                if (f1 === WebPageState.NO_INTERNET) {
                    val contentModifier =
                        box.a(emptyModifier, centerAlign).padding(horizontal = Dp(64))
                    app.util.collections.V(733328855)
                    val boxMeasurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(topStartAlign, false, r, 0)
                    app.util.collections.V(-1323940314)
                    val componentGroupKey2 = app.util.collections.P
                    val compositionLocalMap2 = r.currentCompositionLocalMap
                    val unary3 = androidx.compose.ui.layout.modifierMaterializerOf(contentModifier)
                    if (!isApplier) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    app.util.collections.Y()
                    if (app.util.collections.O) r.createNode(layoutNodeFactory1) else r.useNode()
                    androidx.compose.runtime.Updater(r).set(boxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater(r).set(compositionLocalMap2, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    if (app.util.collections.O || !Intrinsics.areEqual(app.util.collections.K(), componentGroupKey2)) {
                        ViewStringUtils.setCompositeKeyHash(componentGroupKey2, r, componentGroupKey2, arg5)
                    }
                    ComposeHelpers.materialize(r, unary3, r, zero, 2058660585)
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
                r.endReplaceableGroup()
                app.util.collections.V(1964609380)
                // Like NO_INTERNET, LOADING is matched by identity. The progress indicator is
                // centred and uses the same emptyModifier base as the box around it.
                if (f1 === WebPageState.LOADING) {
                    u0.w1_2.a(
                        2,
                        0,
                        384,
                        24,
                        androidx.compose.material3.MaterialTheme.colorScheme.secondary,
                        0L,
                        r,
                        box.a(
                            emptyModifier.size(Dp(20)),
                            centerAlign
                        )
                    )
                }
                ViewStringUtils.endGroups(r, false, false, true, false)
                r.endReplaceableGroup()
            }
            16 -> {
                val f1 = captured as LibraryState
                val f2 = any as Function1<Any?, Unit>
                if ((changed and 0xb) == 2) {
                    val r = composer as androidx.compose.runtime.Composer
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                // When showBackButton is false this kind draws nothing.
                if (f1.showBackButton) {
                    val cb = f2

                    val r = composer as androidx.compose.runtime.Composer
                    app.util.collections.V(1157296644)
                    // A new callback is built when r.changed(cb) is true or K() returns the same object
                    // as empty; otherwise the stored Function0 is reused.
                    val invalidInstance = r.changed(cb)
                    val next = app.util.collections.K()
                    val onClickLambda =
                        if (invalidInstance || next === empty) PersonalAction.rememberCallback(
                            7,
                            cb,
                            r
                        ) else next as Function0<Unit>
                    r.endReplaceableGroup()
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
                    val r = composer as androidx.compose.runtime.Composer
                    if (app.util.collections.B()) {
                        app.util.collections.P()
                        return
                    }
                }
                val r = composer as androidx.compose.runtime.Composer
                app.util.collections.V(733328855)
                val boxMeasurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(topStartAlign, false, r, 0)
                app.util.collections.V(-1323940314)
                val componentGroupKey1 = app.util.collections.P
                val compositionLocalMap1 = r.currentCompositionLocalMap
                val layoutNodeFactory1 = androidx.compose.ui.node.ComposeUiNode.Constructor
                val unary2 = androidx.compose.ui.layout.modifierMaterializerOf(emptyModifier)
                run {
                    if (r.applier !is androidx.compose.runtime.Applier) {
                        androidx.compose.runtime.invalidApplier()
                    }
                    app.util.collections.Y()
                    if (app.util.collections.O) r.createNode(layoutNodeFactory1) else r.useNode()
                    androidx.compose.runtime.Updater(r).set(boxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater(r).set(compositionLocalMap1, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val arg5 = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (app.util.collections.O || !Intrinsics.areEqual(app.util.collections.K(), componentGroupKey1)) {
                        ViewStringUtils.setCompositeKeyHash(componentGroupKey1, r, componentGroupKey1, arg5)
                    }
                    ComposeHelpers.materialize(r, unary2, r, zero, 2058660585)
                    // ErrorState is tested first. EmptyState and LoadingPage both show the centred
                    // progress indicator, and any other state leaves the box empty.
                    if (f1 is ErrorState) {
                        app.util.collections.V(543980706)
                        val errorState = f1 as ErrorState
                        val cb = f2

                        val r2 = composer as androidx.compose.runtime.Composer
                        r2.startReplaceableGroup(1157296644)
                        // The rule is the same as for the toolbar callbacks: the callback is
                        // rebuilt when r2.changed(cb) is true or K() returns the same object as empty.
                        // Otherwise the stored Function0 is reused. r2 is the same composer object
                        // as r.
                        val invalidInstance = r2.changed(cb)
                        val next = r2.rememberedValue()
                        val onClickLambda =
                            if (invalidInstance || next === empty) PersonalAction.rememberCallback(
                                8,
                                cb,
                                r2
                            ) else next as Function0<Unit>
                        r2.endReplaceableGroup()
                        AppUtils.errorContent(
                            errorState,
                            onClickLambda,
                            box.a(emptyModifier, centerAlign).padding(horizontal = Dp(64)),
                            r,
                            0,
                            0
                        )
                        r.endReplaceableGroup()
                    } else if (f1 is EmptyState || f1 is LoadingPage) {
                        app.util.collections.V(543981161)
                        u0.w1_2.a(
                            2,
                            0,
                            384,
                            24,
                            androidx.compose.material3.MaterialTheme.colorScheme.secondary,
                            0L,
                            r,
                            box.a(
                                emptyModifier.size(Dp(20)),
                                centerAlign
                            )
                        )
                        r.endReplaceableGroup()
                    } else {
                        app.util.collections.V(543981527)
                        r.endReplaceableGroup()
                    }
                    ViewStringUtils.endGroups(r, false, true, false, false)
                }
            }
            18 -> {
                val f1 = captured as RecipeDetailsState
                val f2 = any as Function1<Any?, Unit>
                RecipeComposables.recipeDetails(f1, f2, composer, androidx.compose.runtime.updateChangedFlags(bits or 1))
            }
            19 -> {
                val f1 = captured as IngredientGroup
                val f2 = any as Action
                TypeSystemHelpers.ingredientGroup(f1, f2, composer, androidx.compose.runtime.updateChangedFlags(bits or 1))
            }
            else -> {
                val f1 = captured as ViewModelHelper
                val f2 = any as Function2<Any?, Any?, Unit>
                HiltViewModelUtils.viewModelContent(f1, f2, composer, androidx.compose.runtime.updateChangedFlags(bits or 1))
            }
        }
    }

    /**
     * p2 must be a Number and is truncated by toInt, so 3.9 becomes 3. Any other value throws
     * before render runs. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        render(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
        return Unit
    }
}
