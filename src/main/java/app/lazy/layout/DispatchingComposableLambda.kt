/*
 * Renders one of several screens or components inside a composition and is called by the composer
 * as a two-argument function of (Composer, Int). A private constructor stores an integer kind and
 * three untyped slots (target, payload, callback), plus the caller's changedBits. invoke forwards
 * to renderContent, which switches on kind. Most kinds cast the slots and delegate to a single
 * helper. Kinds 14, 16, 18, 20, 23 and 24 build their UI inline, using skip checks, remembered
 * lambdas, emitted layout nodes and theme lookups. The fields never change, so a given instance
 * takes the same branch on every recomposition.
 */
package app.lazy.layout

import app.bundling.ComposeHelpers
import app.bridge.ComposeBridge
import app.colors.AppColors
import app.ui4.Components
import app.constraint.ConstraintScope
import app.constraint.blocks.ConstraintLambdas
import app.core.FunctionBase
import app.core.UnmatchedBranchException
import app.core2.ComposeUtils
import app.core2.LambdaBase
import app.core2.ReflectionFactory
import app.dashboard.ui.ConstrainAsLambda
import app.dialogs.Dialogs
import app.errors.ErrorViews
import app.fasting.model.FastingDuration
import app.fasting.typography.FastingExtraColorSchema
import app.fasting.typography.FastingExtraTypography
import app.fieldcallbacks.FocusCallbacks
import app.focus.FocusController
import app.graphics.Shapes
import app.groups.NodeGroups
import app.core2.LabelProvider
import app.lambda.ComposableLambda
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.LayoutScope
import app.layout.RowLayout
import app.layout.RowScopeInstance
import app.layout.StackScope
import app.legal.ConsentState
import app.debugmenu3.LegalFeatures
import app.debugmenu3.PolicyConsentState
import app.library.FieldPlaceholder
import app.library.LibraryState
import app.ui7.WebContentState
import app.coroutines2.MaterialTheme
import app.material.TextViews
import app.mealplan.MealPlanComponents
import app.mealplan.data.MealPlanData
import app.mealplan3.MealPlanHeader
import app.mealplan.state.MealPlanState
import app.measure.SubcomposeState
import app.modifier.Alignments
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.node.ComposeNodes
import app.node.NodeOwner
import app.overlay.TooltipState
import app.painter.PainterResources
import app.picker.PickerOptions
import app.platform.PlatformHandler
import app.platform.PlatformLocals
import app.prefetch.LayoutPrefetcher
import app.runtime.Applier
import app.runtime.ChangedFlags
import app.runtime.Composer
import app.runtime.ComposerConstants
import app.runtime.DefaultComposer
import app.runtime.SkippableUpdater
import app.saveable.SaveableHolder
import app.screens.Screens
import app.selection.SelectionManager
import app.selection.SelectionRegistrar
import app.flow3.SelectionState
import app.semantics.SemanticsModifiers
import app.semantics.blocks.SemanticsLambdas
import app.text.TextStyleSpec
import app.textinput.KeyboardActionSet
import app.textinput.KeyboardSettings
import app.tooltip.icons.TooltipIcons
import app.ui.BundlingScreens
import app.reminder.NotificationPromptType
import app.ui.compose.ExtendedColorsKey
import app.ui.compose.ExtendedThemeKey
import app.state4.ViewModelHelper
import app.web.actions.ActionHandler
import app.state4.UiState
import app.widgets.Widgets
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.library.LibraryFragment

/**
 * Dispatches a composable lambda by [kind] to the matching screen or component.
 */
class DispatchingComposableLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val changedBits: Int,
    @JvmField val payload: Any?,
    @JvmField val callback: Any?,
) : LambdaBase(2), Function2<Composer, Int, Unit> {

    /**
     * Each of the three secondary constructors takes the same five values in a different parameter
     * order and passes them on unchanged to the private primary constructor. kind is the last
     * parameter in each of them, but the first in the primary constructor.
     */
    constructor(target: Any?, changedBits: Int, payload: Any?, callback: Any?, kind: Int) :
        this(kind, target, changedBits, payload, callback)

    constructor(target: Any?, payload: Any?, callback: Any?, changedBits: Int, kind: Int) :
        this(kind, target, changedBits, payload, callback)

    /**
     * This one forwards the same way but only accepts a FunctionBase or null as payload at compile
     * time. renderContent later casts payload again, to whatever type the chosen kind expects.
     */
    constructor(target: Any?, payload: FunctionBase?, changedBits: Int, callback: Any?, kind: Int) :
        this(kind, target, changedBits, payload, callback)

    /**
     * All the work happens in renderContent, which receives the same composer and changed flags
     * that the composer passed in here.
     */
    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    /**
     * The branch depends only on kind. Non-null casts such as target as LazySaveableHolder throw
     * if the slot holds null or another type. Nullable casts such as target as Modifier? let null
     * through to the callee.
     */
    fun renderContent(composer: Composer, changed: Int) {
        // Kinds 0 to 24 each have their own branch. Any other value, including a negative one,
        // falls through to the last branch, which renders ViewModelHelper.screen with changedBits
        // or 1.
        when (kind) {
            // The delegating branches set bit 0 of changedBits before calling ChangedFlags.update.
            // For example, changedBits 6 becomes 1 or 6 = 7, and update(7) is what gets passed on.
            0 -> LayoutPrefetcher.content(target as PrefetchState?, payload as ItemContentFactory?, callback as SubcomposeState?, composer, ChangedFlags.update(1 or changedBits))
            1 -> (target as LazySaveableHolder).provide(payload, callback as Function2<Composer, Int, Unit>?, composer, ChangedFlags.update(1 or changedBits))
            2 -> ComposeUtils.selectionLayout(target as Modifier?, payload as SelectionState?, callback as Function2<Composer, Int, Unit>?, composer, ChangedFlags.update(1 or changedBits))
            3 -> ComposeUtils.selectionContainer(target as SelectionManager?, payload as SelectionRegistrar?, callback as Function2<Composer, Int, Unit>?, composer, ChangedFlags.update(1 or changedBits))
            // Here the order is reversed: ChangedFlags.update runs on the raw changedBits and 1 is
            // ORed into its result. payload and callback go to call without any cast.
            4 -> (target as ComposableLambda).call(payload, callback, composer, 1 or ChangedFlags.update(changedBits))
            5 -> (target as SaveableHolder).provide(payload, callback as Function2<Composer, Int, Unit>?, composer, ChangedFlags.update(1 or changedBits))
            6 -> PlatformLocals.provide(target as NodeOwner?, payload as PlatformHandler?, callback as Function2<Composer, Int, Unit>?, composer, ChangedFlags.update(1 or changedBits))
            7 -> BundlingScreens.optionPicker(target as Modifier?, payload as PickerOptions?, callback as Function1<Any?, Unit>?, composer, ChangedFlags.update(1 or changedBits))
            8 -> Widgets.section(target as String?, payload as Function2<Composer, Int, Unit>?, callback as String?, composer, ChangedFlags.update(1 or changedBits))
            9 -> Screens.labeledAction(target as LayoutScope?, payload as String?, callback as Function0<Unit>?, composer, ChangedFlags.update(1 or changedBits))
            10 -> Components.stateForm(target as ConsentState?, payload as Function1<Any?, Unit>?, callback as Function1<Any?, Unit>?, composer, ChangedFlags.update(1 or changedBits))
            11 -> LegalFeatures.header(target as LegalFeatures?, payload as String?, callback as String?, composer, ChangedFlags.update(1 or changedBits))
            // Kind 11 passes a possibly null LegalFeatures to a static header. This kind instead
            // calls a method on target, so a null target throws before anything renders.
            12 -> (target as LegalFeatures).consentContent(payload as PolicyConsentState?, callback as Function1<Any?, Unit>?, composer, ChangedFlags.update(1 or changedBits))
            13 -> MealPlanComponents.mealPlan(target as MealPlanData?, payload as Function1<Any?, Unit>?, callback as Modifier?, composer, ChangedFlags.update(1 or changedBits))
            14 -> {
                // Nothing changed: let the composer skip this group.
                if ((changed and 0xb) == 2) {
                    // The skip path runs only when changed and 0xb equals 2 and the composer also
                    // reports isSkipping. For example, changed 2 gives 2 and may skip, while
                    // changed 3 gives 3 and always renders.
                    val skipping = composer as DefaultComposer
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // callback is cast non-null, so a missing reload handler throws here. A null
                // payload message is allowed and goes through to errorState as the first argument.
                val function = callback as Function0<Unit>
                val s1 = payload as String?
                val p = SemanticsModifiers.semantics(target as Modifier?, false, SemanticsLambdas.ERROR_SEMANTICS)
                // The reload label is resolved through the composer and passed to errorState as
                // its third argument.
                val s = BundlingScreens.stringResource(R.string.action_reload, composer)
                val r = composer as DefaultComposer
                // The wrapper lambda lives in the composer's remembered slot. It is rebuilt only
                // when changed reports a different function, or when the slot still holds
                // ComposerConstants.EMPTY on first composition. Otherwise errorState receives the
                // same wrapper instance again.
                r.startReplaceableGroup(1157296644)
                val g = r.changed(function)
                var o = r.rememberedValue()
                if (g || o === ComposerConstants.EMPTY) {
                    o = { function() }
                    r.updateRememberedValue(o)
                }
                // end(false) closes the replaceable group opened above. Moving either call out of
                // its pair would leave the composer's groups out of step.
                r.end(false)
                // Only bits 1 to 3 of changedBits are forwarded. For example, changedBits 0x16
                // passes 0x6.
                ErrorViews.errorState(s1, p, s, o as Function0<Unit>, r, changedBits and 0xe, 0)
            }
            15 -> LibraryFragment.libraryContent(target as LibraryFragment?, payload as LibraryState?, callback as Function1<Any?, Unit>?, composer, ChangedFlags.update(1 or changedBits))
            16 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as DefaultComposer
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The typography result is discarded. The styles actually used come from the
                // extended typography read through ExtendedThemeKey.LOCAL below.
                MaterialTheme.typography(composer)
                val a = ExtendedThemeKey.LOCAL
                val r = composer as DefaultComposer
                // If ExtendedThemeKey.LOCAL yields no FastingExtraTypography, error throws
                // IllegalStateException with a message built around that class's simple name.
                // Composition of this branch stops there.
                val d = (r.consume(a) as? FastingExtraTypography)
                    ?: error(ComposeHelpers.concat("No instance of ", ReflectionFactory.FACTORY.kotlinClass(FastingExtraTypography::class.java).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"))
                // The field is styled with the input style of the extended typography.
                val h = d.input
                // The keyboard actions wrap callback, cast to FocusController and possibly null,
                // in FocusCallbacks with the argument 1.
                val k1 = KeyboardActionSet(FocusCallbacks(callback as FocusController?, 1), 62)
                val l1 = KeyboardSettings.of(0, 7, 23)
                // The field modifier starts from ModifierCompanion.INSTANCE. a_2.e is then applied
                // with the theme's surfaceColor and Shapes.DEFAULT, and finally c_2.c with 1.0f.
                val p = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.a_2.e(
                    ModifierCompanion.INSTANCE,
                    MaterialTheme.colors(r).surfaceColor,
                    Shapes.DEFAULT
                ), 1.0f)
                // target is used twice: as the field's value, and through s1 as the first argument
                // of the FieldPlaceholder shown inside the field.
                val s = target as String?
                val s1 = s
                // The placeholder is wrapped by ComposeBridge.composableLambda with a fixed key.
                // For the flags, changedBits 0x86 gives 0x86 and 0xe = 6 and (0x86 shr 3) and 0x70
                // = 0x10, so the value passed is 0x30000016.
                ComposeBridge.textField(s, payload as Function1<Any?, Unit>?, p, false, false, h, l1, k1, false, 5, 0, null, null, null, null,
                    ComposeBridge.composableLambda(r, -854805215, FieldPlaceholder(s1, changedBits, 3)), r,
                    (changedBits and 0xe) or 0x30000000 or ((changedBits shr 3) and 0x70), 196608, 32024)
            }
            17 -> MealPlanComponents.header(target as StackScope?, payload as MealPlanHeader?, callback as Function0<Unit>?, composer, ChangedFlags.update(1 or changedBits))
            18 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as DefaultComposer
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // The column stacks its children from the top and centers them horizontally.
                val e = Alignments.CENTER_HORIZONTALLY
                val p = target as Modifier?
                val k0 = payload as LabelProvider
                val s = callback as String?
                val r = composer as DefaultComposer
                // Neither of the two replaceable groups opened here is closed by r.end inside this
                // branch. The trailing NodeGroups.endGroups call is the only later group call, so
                // it has to stay after all the content.
                r.startReplaceableGroup(-483455358)
                val n0 = ColumnLayout.measurePolicy(Arrangements.TOP, e, r)
                r.startReplaceableGroup(-1323940314)
                // The compound key hash is read before the node is emitted. It is written to the
                // node below only when needed.
                val i4 = r.compoundKeyHash
                val s1 = r.currentLocalMap()
                val b3 = ComposeNodes.CONSTRUCTOR
                val c = androidx.compose.ui.layout.a_2.j(p)
                // This evaluates to 6 for any changedBits. For example, with 0xe from the first
                // mask: 0xe or 0x180 = 0x18e, shl 3 = 0xc70, and 0x70 = 0x70, shl 9 = 0xe000, and
                // 0x1c00 = 0, or 6 = 6.
                val i5 = (((((((changedBits shr 6) and 0xe) or 0x180) shl 3) and 0x70) shl 9) and 0x1c00) or 6
                // Nodes can only be emitted when the composer's applier is an Applier. If it is
                // not, ComposeUtils.invalidApplier runs and a NullPointerException is thrown
                // before any node is started.
                if (r.applier !is Applier) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                r.startReusableNode()
                // On first composition a new node is built with ComposeNodes.CONSTRUCTOR. On
                // recomposition the existing node is reused and only updated.
                if (r.inserting) {
                    r.createNode(b3)
                } else {
                    r.useNode()
                }
                // The measure policy and local map are pushed through ComposeBridge.update on
                // every pass, not only when the node is inserted.
                ComposeBridge.update(r, n0, ComposeNodes.SET_MEASURE_POLICY)
                ComposeBridge.update(r, s1, ComposeNodes.SET_LOCAL_MAP)
                val i6 = ComposeNodes.SET_KEY_HASH
                // The key hash is written only when the node is being inserted, or when the
                // remembered value differs from the current compound key hash.
                if (r.inserting || r.rememberedValue() != i4) {
                    NodeGroups.setKeyHash(i4, r, i4, i6)
                }
                // Since i5 is always 6, (6 shr 3) and 0x70 = 0, so the flag argument here is 0.
                NodeGroups.materialize((i5 shr 3) and 0x70, c, SkippableUpdater(r), r, 2058660585)
                // payload was cast to a non-null LabelProvider, so its label is resolved through
                // the composer. A null payload throws at that cast.
                val s1b = k0.label(r)
                MaterialTheme.typography(r)
                val a = ExtendedThemeKey.LOCAL
                // Each text re-reads the extended typography and checks its type again. A missing
                // provider throws the same IllegalStateException as in kind 16.
                val o = r.consume(a)
                val d = (o as? FastingExtraTypography)
                    ?: error(ComposeHelpers.concat("No instance of ", ReflectionFactory.FACTORY.kotlinClass(FastingExtraTypography::class.java).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"))
                val a1 = d.heading
                // The label uses the heading style in the theme's primaryText color.
                TextViews.text(s1b, null, MaterialTheme.colors(r).primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    a1, r, 0, 0, 65530)
                MaterialTheme.typography(r)
                val o2 = r.consume(a)
                val d1 = (o2 as? FastingExtraTypography)
                    ?: error(ComposeHelpers.concat("No instance of ", ReflectionFactory.FACTORY.kotlinClass(FastingExtraTypography::class.java).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"))
                val f2 = d1.body
                MaterialTheme.colors(r)
                // The second text's color comes from ExtendedColorsKey.LOCAL. If no
                // FastingExtraColorSchema is provided there, it throws in the same way.
                val o3 = r.consume(ExtendedColorsKey.LOCAL)
                val c1 = (o3 as? FastingExtraColorSchema)
                    ?: error(ComposeHelpers.concat("No instance of ", ReflectionFactory.FACTORY.kotlinClass(FastingExtraColorSchema::class.java).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"))
                val a2 = c1.secondaryText
                // callback is the second string, shown under a modifier built from 18.0f. For the
                // flags, changedBits 0x4 gives (0x4 and 0xe) or 0x30 = 0x34.
                TextViews.text(s, androidx.compose.foundation.layout.c_2.e(ModifierCompanion.INSTANCE, 18.0f), a2, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 1, 0, null, f2, r, (changedBits and 0xe) or 0x30, 3072, 57336)
                // This closes the column node and the groups opened for it. It must come after
                // both texts so that they are placed inside the column.
                NodeGroups.endGroups(r, false, true, false, false)
            }
            19 -> Screens.promptContent(target as Function0<Unit>?, payload as Function0<Unit>?, callback as NotificationPromptType?, composer, ChangedFlags.update(1 or changedBits))
            20 -> {
                // (changed and 0xb) xor 2 is 0 exactly when changed and 0xb equals 2, so this is
                // the same skip test the other inline branches use.
                if (((changed and 0xb) xor 2) == 0) {
                    val skipping = composer as DefaultComposer
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                val x = target as ConstraintScope
                // helpersHash is saved before reset. The check at the end of this branch compares
                // against it to see whether laying out changed it.
                val b3 = x.helpersHash
                x.reset()
                // The five references are destructured in order. n1 is the image, n3 the star
                // icon, n4 the title, n5 the profession line and n6 the recommendation. n1 also
                // anchors several of the other constraints.
                val b0 = x.createRefs()
                val n1 = b0.component1()
                val n3 = b0.component2()
                val n4 = b0.component3()
                val n5 = b0.component4()
                val n6 = b0.component5()
                // callback must be a FastingDuration. It only selects the recommendation text near
                // the end of this branch.
                val z = callback as FastingDuration
                // The first image is sized with c_2.l and 48.0f and placed at n1 using
                // ConstraintLambdas.IMAGE.
                androidx.compose.foundation.a_2.c(PainterResources.painter(2131231160, composer), null,
                    ConstraintScope.constrainAs(androidx.compose.foundation.layout.c_2.l(ModifierCompanion.INSTANCE, 48.0f), n1, ConstraintLambdas.IMAGE),
                    null, null, 0.0f, null, composer, 56, 120)
                val c = PainterResources.painter(R.drawable.ic_star, composer)
                val p = androidx.compose.foundation.layout.c_2.l(ModifierCompanion.INSTANCE, 16.0f)
                val r = composer as DefaultComposer
                // The star icon's constraint lambda is kept under a replaceable group keyed on n1.
                // When n1 changed or the slot is EMPTY, the value built by
                // ComposeHelpers.constrainLambda(n1, 18, r) is used. No updateRememberedValue call
                // is made in this branch.
                r.startReplaceableGroup(1157296644)
                val g = r.changed(n1)
                val o = r.rememberedValue()
                val o2 = if (g || o === ComposerConstants.EMPTY) {
                    ComposeHelpers.constrainLambda(n1, 18, r)
                } else o
                r.end(false)
                androidx.compose.foundation.a_2.c(c, null, ConstraintScope.constrainAs(p, n3, o2 as Function1<Any?, Unit>), null, null, 0.0f,
                    null, r, 56, 120)
                // The title and profession strings are fixed resources. Only the recommendation
                // depends on callback.
                val s = BundlingScreens.stringResource(R.string.fasting_plan_expert_name_melissa_mitri, r)
                MaterialTheme.typography(r)
                val a = ExtendedThemeKey.LOCAL
                val o3 = r.consume(a)
                val d = (o3 as? FastingExtraTypography)
                    ?: error(ComposeHelpers.concat("No instance of ", ReflectionFactory.FACTORY.kotlinClass(FastingExtraTypography::class.java).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"))
                val b4 = d.title
                val a1 = MaterialTheme.colors(r).primaryText
                // The same remembered pattern as the star icon, with argument 19, places the title
                // at n4.
                r.startReplaceableGroup(1157296644)
                val g1 = r.changed(n1)
                val o4 = r.rememberedValue()
                val o5 = if (g1 || o4 === ComposerConstants.EMPTY) {
                    ComposeHelpers.constrainLambda(n1, 19, r)
                } else o4
                r.end(false)
                TextViews.text(s, ConstraintScope.constrainAs(ModifierCompanion.INSTANCE, n4, o5 as Function1<Any?, Unit>), a1, 0L, null, null, null, 0L, null, null, 0L, 2,
                    false, 1, 0, null, b4, r, 0, 3120, 55288)
                val s1 = BundlingScreens.stringResource(R.string.fasting_plan_expert_profession_physician, r)
                MaterialTheme.typography(r)
                val o6 = r.consume(a)
                val d1 = (o6 as? FastingExtraTypography)
                    ?: error(ComposeHelpers.concat("No instance of ", ReflectionFactory.FACTORY.kotlinClass(FastingExtraTypography::class.java).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"))
                val f2 = d1.body
                // A copy of the body style is made with BundlingScreens.sp(20) supplied. The
                // result j0 is used only for the profession line.
                val j0 = TextStyleSpec.copyOf(0, 16646143, 0L, 0L, 0L, BundlingScreens.sp(20), null, f2, null, null, null, null)
                MaterialTheme.colors(r)
                val o7 = r.consume(ExtendedColorsKey.LOCAL)
                val c1 = (o7 as? FastingExtraColorSchema)
                    ?: error(ComposeHelpers.concat("No instance of ", ReflectionFactory.FACTORY.kotlinClass(FastingExtraColorSchema::class.java).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"))
                val a2 = c1.secondaryText
                // This lambda depends on two references, so it is rebuilt when either n4 or n1
                // reports a change.
                r.startReplaceableGroup(511388516)
                // The non-short-circuit or always calls changed for both references, so every pass
                // makes the same two changed calls even when the first one already returns true.
                val zz = r.changed(n4) or r.changed(n1)
                var o8 = r.rememberedValue()
                if (zz || o8 === ComposerConstants.EMPTY) {
                    // Unlike the helper-built lambdas, this one is stored explicitly through
                    // updateRememberedValue.
                    o8 = ConstrainAsLambda(n4, n1, 5)
                    r.updateRememberedValue(o8)
                }
                r.end(false)
                TextViews.text(s1, ConstraintScope.constrainAs(ModifierCompanion.INSTANCE, n5, o8 as Function1<Any?, Unit>), a2, 0L, null, null, null, 0L, null, null, 0L, 2,
                    false, 0, 0, null, j0, r, 0, 48, 63480)
                // Each fixed duration maps to its own recommendation string; for example,
                // DURATION_16 selects the plan 16 string. DURATION_CUSTOM throws
                // IllegalArgumentException, and any other value throws UnmatchedBranchException.
                // Either exception is raised after the image and earlier texts have already been
                // composed.
                val i4 = when (z) {
                    FastingDuration.DURATION_10 -> R.string.plan_onboarding_plan_10_expert_recommendation
                    FastingDuration.DURATION_12 -> R.string.plan_onboarding_plan_12_expert_recommendation
                    FastingDuration.DURATION_14 -> R.string.plan_onboarding_plan_14_expert_recommendation
                    FastingDuration.DURATION_16 -> R.string.plan_onboarding_plan_16_expert_recommendation
                    FastingDuration.DURATION_18 -> R.string.plan_onboarding_plan_18_expert_recommendation
                    FastingDuration.DURATION_20 -> R.string.plan_onboarding_plan_20_expert_recommendation
                    FastingDuration.DURATION_23 -> R.string.plan_onboarding_plan_23_expert_recommendation
                    FastingDuration.DURATION_CUSTOM -> throw IllegalArgumentException("No resources")
                    else -> throw UnmatchedBranchException(0)
                }
                val s2 = BundlingScreens.stringResource(i4, r)
                // The recommendation uses the standard bodyStyle and primaryText rather than the
                // extended theme.
                val k1 = MaterialTheme.typography(r).bodyStyle
                val a3 = MaterialTheme.colors(r).primaryText
                // The recommendation's constraint lambda is keyed on n5 and built with argument
                // 20. The text itself is placed at n6.
                r.startReplaceableGroup(1157296644)
                val g2 = r.changed(n5)
                val o9 = r.rememberedValue()
                val o10 = if (g2 || o9 === ComposerConstants.EMPTY) {
                    ComposeHelpers.constrainLambda(n5, 20, r)
                } else o9
                r.end(false)
                TextViews.text(s2, ConstraintScope.constrainAs(ModifierCompanion.INSTANCE, n6, o10 as Function1<Any?, Unit>), a3, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, k1, r, 0, 0, 65528)
                // Helpers changed while laying out: notify the owner.
                if (x.helpersHash != b3) {
                    (payload as Function0<Unit>).invoke()
                }
            }
            21 -> Dialogs.confirmDialog(target as String?, payload as Function0<Unit>?, callback as Function0<Unit>?, composer, ChangedFlags.update(1 or changedBits))
            22 -> Dialogs.infoBlock(target as LayoutScope?, payload as String?, callback as String?, composer, ChangedFlags.update(1 or changedBits))
            23 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as DefaultComposer
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // Two caption headings share the same modifier values f3 and f4, one above the
                // meal plan tabs and one above the recipe tabs.
                val s = BundlingScreens.stringResource(R.string.meal_plan_tab_title, composer)
                val f2 = MaterialTheme.typography(composer).captionStyle
                val f3 = 16.0f
                val f4 = 24.0f
                TextViews.text(s, androidx.compose.foundation.layout.a_2.w(ModifierCompanion.INSTANCE, f3, f4, 0.0f, 0.0f, 12), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, f2, composer, 48, 0, 65532)
                // target must be a non-null MealPlanState. Only its selected value is read.
                val a = (target as MealPlanState).selected
                val function = payload as Function1<Any?, Unit>?
                val p = callback as Modifier?
                val f5 = 8.0f
                // Both tab rows receive the same function and the callback modifier p, each
                // extended through a_2.w with f5. This call forwards changedBits and 0x70
                // unchanged in position.
                MealPlanComponents.mealPlanTabs(a, function, androidx.compose.foundation.layout.a_2.w(p, 0.0f, f5, 0.0f, 0.0f, 13),
                    composer, changedBits and 0x70, 0)
                val s1 = BundlingScreens.stringResource(R.string.nav_recipes, composer)
                val f6 = MaterialTheme.typography(composer).captionStyle
                TextViews.text(s1, androidx.compose.foundation.layout.a_2.w(ModifierCompanion.INSTANCE, f3, f4, 0.0f, 0.0f, 12), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, f6, composer, 48, 0, 65532)
                // The shift and the mask apply left to right, so bits 4 to 6 move down to bits 1
                // to 3. For example, changedBits 0x30 passes 6.
                MealPlanComponents.recipeTabs(function, androidx.compose.foundation.layout.a_2.w(p, 0.0f, f5, 0.0f, 0.0f, 13),
                    composer, changedBits shr 3 and 0xe, 0)
            }
            24 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as DefaultComposer
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd()
                        return
                    }
                }
                // target must be a non-null TooltipState. payload is the close handler and
                // callback is the primary button handler; both may be null.
                val n1 = target as TooltipState
                val function = payload as Function0<Unit>?
                val function1 = callback as Function0<Unit>?
                val r = composer as DefaultComposer
                // An outer column with start alignment holds the title row, the description, and
                // the step row.
                r.startReplaceableGroup(-483455358)
                val n0 = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, r)
                r.startReplaceableGroup(-1323940314)
                val i4 = r.compoundKeyHash
                val s1 = r.currentLocalMap()
                val b3 = ComposeNodes.CONSTRUCTOR
                val c = androidx.compose.ui.layout.a_2.j(ModifierCompanion.INSTANCE)
                // The applier check is computed once and reused before each of the three nodes
                // this branch emits.
                val z = r.applier is Applier
                if (!z) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(b3)
                } else {
                    r.useNode()
                }
                val f2 = ComposeNodes.SET_MEASURE_POLICY
                ComposeBridge.update(r, n0, f2)
                val e5 = ComposeNodes.SET_LOCAL_MAP
                ComposeBridge.update(r, s1, e5)
                val i5 = ComposeNodes.SET_KEY_HASH
                if (r.inserting || r.rememberedValue() != i4) {
                    NodeGroups.setKeyHash(i4, r, i4, i5)
                }
                // The column's content is started with ComposeHelpers.emitContent, not
                // NodeGroups.materialize as in kind 18. The flags passed are 0.
                ComposeHelpers.emitContent(r, c, r, 0, 2058660585)
                // Both rows align their children to the vertical center.
                val f_ = Alignments.CENTER_VERTICALLY
                val p = androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0f)
                r.startReplaceableGroup(693286680)
                val n0b = RowLayout.measurePolicy(Arrangements.START, f_, r)
                r.startReplaceableGroup(-1323940314)
                val i6 = r.compoundKeyHash
                val s1b = r.currentLocalMap()
                val c1 = androidx.compose.ui.layout.a_2.j(p)
                if (!z) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(b3)
                } else {
                    r.useNode()
                }
                ComposeBridge.update(r, n0b, f2)
                ComposeBridge.update(r, s1b, e5)
                if (r.inserting || r.rememberedValue() != i6) {
                    NodeGroups.setKeyHash(i6, r, i6, i5)
                }
                ComposeHelpers.emitContent(r, c1, r, 0, 2058660585)
                val a = RowScopeInstance.INSTANCE
                // The title and description resources both come from the current step object
                // n1.step.
                val s = BundlingScreens.stringResource(n1.step.getTitle(), r)
                MaterialTheme.typography(r)
                val a1 = ExtendedThemeKey.LOCAL
                val o = r.consume(a1)
                val d = (o as? FastingExtraTypography)
                    ?: error(ComposeHelpers.concat("No instance of ", ReflectionFactory.FACTORY.kotlinClass(FastingExtraTypography::class.java).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"))
                val b4 = d.title
                val p1a = MaterialTheme.colors(r).surfaceColor
                TextViews.text(s, a.weight(ModifierCompanion.INSTANCE, 1.0f, true), p1a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    b4, r, 0, 0, 65528)
                // This 16.0f spacer separates the weighted title from the 24.0f close button.
                BundlingScreens.widthSpacer(16.0f, null, r, 6, 2)
                // The close button runs payload. For the flags, changedBits 0x80 gives (0x80 shr
                // 6) and 0xe = 2, so the value passed is 0x30032.
                Widgets.iconButton(function, androidx.compose.foundation.layout.c_2.l(ModifierCompanion.INSTANCE, 24.0f), false, null, null, TooltipIcons.CLOSE,
                    r, ((changedBits shr 6) and 0xe) or 0x30030, 28)
                // This closes only the title row. The outer column stays open for the description
                // and the step row.
                NodeGroups.endGroups(r, false, true, false, false)
                BundlingScreens.heightSpacer(6.0f, null, r, 6, 2)
                val s1c = BundlingScreens.stringResource(n1.step.getDescription(), r)
                MaterialTheme.typography(r)
                val o2 = r.consume(a1)
                val d1 = (o2 as? FastingExtraTypography)
                    ?: error(ComposeHelpers.concat("No instance of ", ReflectionFactory.FACTORY.kotlinClass(FastingExtraTypography::class.java).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"))
                val f3b = d1.body
                val p1 = MaterialTheme.colors(r).surfaceColor
                // The description fills the width via c_2.d with 1.0f, and is then adjusted
                // through a_2.w with 56.0f.
                TextViews.text(s1c,
                    androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0f),
                        0.0f, 0.0f, 56.0f, 0.0f, 11), p1, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, f3b, r, 48, 0, 65528)
                BundlingScreens.heightSpacer(12.0f, null, r, 6, 2)
                val g = Arrangements.SPACE_BETWEEN
                val p1b = androidx.compose.foundation.layout.c_2.d(ModifierCompanion.INSTANCE, 1.0f)
                // The second row pushes the step counter and the button apart using
                // Arrangements.SPACE_BETWEEN.
                r.startReplaceableGroup(693286680)
                val n0c = RowLayout.measurePolicy(g, f_, r)
                r.startReplaceableGroup(-1323940314)
                val i7 = r.compoundKeyHash
                val s1d = r.currentLocalMap()
                val c3 = androidx.compose.ui.layout.a_2.j(p1b)
                if (!z) {
                    ComposeUtils.invalidApplier()
                    throw NullPointerException()
                }
                r.startReusableNode()
                if (r.inserting) {
                    r.createNode(b3)
                } else {
                    r.useNode()
                }
                ComposeBridge.update(r, n0c, f2)
                ComposeBridge.update(r, s1d, e5)
                if (r.inserting || r.rememberedValue() != i7) {
                    NodeGroups.setKeyHash(i7, r, i7, i5)
                }
                ComposeHelpers.emitContent(r, c3, r, 0, 2058660585)
                // The format arguments are boxed in order, currentStep first and totalSteps
                // second, to match the positions in tooltip_steps_format.
                val os = arrayOfNulls<Any?>(2)
                val e6 = n1.currentStep
                os[0] = e6
                val f4b = n1.totalSteps
                os[1] = f4b
                val s2 = BundlingScreens.formattedStringResource(R.string.tooltip_steps_format, os, r)
                MaterialTheme.typography(r)
                val o3 = r.consume(a1)
                val d3 = (o3 as? FastingExtraTypography)
                    ?: error(ComposeHelpers.concat("No instance of ", ReflectionFactory.FACTORY.kotlinClass(FastingExtraTypography::class.java).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"))
                val f5b = d3.body
                val p2 = MaterialTheme.colors(r).surfaceColor
                TextViews.text(s2, a.weight(ModifierCompanion.INSTANCE, 1.0f, true), p2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    f5b, r, 0, 0, 65528)
                // On the last step the button says got it, otherwise next. For example, 3 of 3
                // selects got it and 2 of 3 selects next.
                val s3 = BundlingScreens.stringResource(if (e6 == f4b) R.string.tooltip_btn_got_it else R.string.tooltip_btn_next, r)
                val f6 = 40.0f
                val k1 = AppColors.BUTTON_TEXT
                val p3 = MaterialTheme.colors(r).surfaceColor
                MaterialTheme.typography(r)
                val o4 = r.consume(a1)
                val d4 = (o4 as? FastingExtraTypography)
                    ?: error(ComposeHelpers.concat("No instance of ", ReflectionFactory.FACTORY.kotlinClass(FastingExtraTypography::class.java).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"))
                // The button runs callback as function1. For the flags, changedBits 0x20 gives
                // (0x20 shl 6) and 0x1c00 = 0x800, so the value passed is 0x36c00980.
                Components.primaryButton(null, false, true, function1, p3, s3, d4.title, k1, f6,
                    androidx.compose.foundation.layout.a_2.b(16.0f, 2), null, r, ((changedBits shl 6) and 0x1c00) or 0x36c00180, 0, 1027)
                // These two calls end the step row and then the outer column, just as the single
                // earlier call ended the title row. The order must mirror the order in which the
                // nodes were opened.
                NodeGroups.endGroups(r, false, true, false, false)
                NodeGroups.endGroups(r, false, true, false, false)
            }
            else -> ViewModelHelper.screen(target as UiState?, payload as ActionHandler?, callback as WebContentState?, composer, ChangedFlags.update(changedBits or 1))
        }
    }
}
