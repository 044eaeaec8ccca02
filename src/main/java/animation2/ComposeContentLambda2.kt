/*
 * Stores a kind code, up to five captured values and two flag words in one two-argument composable
 * lambda. Each call dispatches on kind to a screen, card, list, picker or dialog content function,
 * casting the stored values to that function's parameter types. The secondary constructors decide
 * which argument goes into which slot, so the slot a value sits in differs by kind and must agree
 * with the casts in invoke. Kinds 13 and 15 are laid out here. Each resets a shared
 * ConstraintScope, builds constraint blocks cached in composer slots, emits its content, and then
 * calls a stored callback if the scope's helper hash changed.
 */
package animation2

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import annotated.AnnotatedResources
import blocks.ContentBlock
import buttons.Buttons
import callbacks.CallbackOutlines
import cards.CardItem
import cards.CardStyle
import common.UiKit
import app.ui4.Components
import constraint.ConstraintScope
import constraint.GuidelineAnchor
import constraint.GuidelineTask
import app.dialog.FastingTimePickerDialog
import dialogbase.BaseComposeDialog
import fasteasy.dailyburn.fastingtracker.R
import filters.FilterGroup
import filters.FilterOptions
import getstarted.GetStartedBlocks
import graphics.ColorUtils
import groups.GroupsState
import helpers.UiHelpers
import imaging.ImageSource
import inputs.Inputs
import items.ItemsState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.core2.LiteralText
import lambdas.ComposableContent
import layout.ContentPadding
import lazy.ListState
import app.legal.popup.LegalPopupLinkHandler
import lists.Lists
import material.TextComponents
import material.Theme
import app.ui.onboarding.ConstraintBlock
import panel.PanelState
import pickers.PickerConfig
import pickers.PickerValue
import planui.GuidelineConstraint
import planui.PlanConstraints
import planui.RefGuidelineConstraint
import planui.RefGuidelinesConstraint
import app.fasting3.FastingPlanItem
import app.fasting3.PlanData
import platform.AndroidLocals
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerSlots
import runtime.RecomposeFlags
import runtime.StateHolder
import screens.Screens
import selection.SelectionState
import selector.SelectorState
import semantics.SemanticsModifiers
import shared.ComposeOutlines
import sheet.SheetState
import start.GetStartedState
import tech.torravel.fastingapp.ui.profile.personal.user_field.compose.UserFieldPickerComposeDialog
import text.TextStyle
import textres.TextResources
import theme.ColorsLocal
import theme.TypographyLocal
import app.fasting.typography.FastingExtraColorSchema
import app.fasting.typography.FastingExtraTypography
import ui.Alignments
import ui.Modifier
import ui.ModifierRoot
import widgets.Widgets

/**
 * Composable content lambda shared by several screens; [kind] selects which content is rendered.
 */
class ComposeContentLambda2 private constructor(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val callback: Any?,
    val modifier: Any?,
    val flags: Int,
    val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 13, the plan details layout: scope goes to primary, plan to secondary, planData
     * to tertiary and onEditWindow to callback. onHelpersChanged is kept in the modifier slot,
     * which renderPlanDetails casts back to Function0 at the end, and flags is fixed at 0.
     */
    constructor(
        scope: ConstraintScope?,
        onHelpersChanged: Function0<*>?,
        plan: FastingPlanItem?,
        planData: PlanData?,
        onEditWindow: Function1<*, *>?,
        changed: Int
    ) : this(13, scope, plan, planData, onEditWindow, onHelpersChanged, 0, changed)

    /**
     * Builds kind 15, the get-started layout: scope goes to primary and onHelpersChanged to
     * secondary, where renderGetStarted reads them back. state goes to tertiary, onAction to
     * callback, and the real Modifier to the modifier slot.
     */
    constructor(
        scope: ConstraintScope?,
        onHelpersChanged: Function0<*>?,
        state: GetStartedState?,
        onAction: Function1<*, *>?,
        changed: Int,
        modifier: Modifier?
    ) : this(15, scope, onHelpersChanged, state, onAction, modifier, 0, changed)

    /**
     * This overload and the next two take the same slots in a different order and with different
     * declared types, so each call site resolves to one of them. All of them store their arguments
     * unchanged under the kind the caller passes.
     */
    constructor(
        primary: Any?,
        modifier: Modifier?,
        secondary: Any?,
        tertiary: Any?,
        content: ContentBlock?,
        flags: Int,
        changed: Int,
        kind: Int
    ) : this(kind, primary, secondary, tertiary, content, modifier, flags, changed)

    /**
     * Same slot mapping as the other generic constructors. Here the Modifier comes third and the
     * callback is untyped, which is what tells this overload apart.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        modifier: Modifier?,
        tertiary: Any?,
        callback: Any?,
        flags: Int,
        changed: Int,
        kind: Int
    ) : this(kind, primary, secondary, tertiary, callback, modifier, flags, changed)

    /**
     * Same slot mapping, with a Function1 callback and the Modifier after it. Kinds 2, 3 and 7–12
     * read callback as a Function1 or as a state object, depending on the branch.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        callback: Function1<*, *>?,
        modifier: Modifier?,
        flags: Int,
        changed: Int,
        kind: Int
    ) : this(kind, primary, secondary, tertiary, callback, modifier, flags, changed)

    /**
     * Builds kind 4: onBack is stored in primary, padding in secondary and title in tertiary.
     * Branch 4 of invoke reorders them back into title, modifier, onBack, padding, content.
     */
    constructor(
        title: String?,
        modifier: Modifier?,
        onBack: Function0<*>?,
        padding: ContentPadding?,
        content: ComposableContent?,
        flags: Int,
        changed: Int
    ) : this(4, onBack, padding, title, content, modifier, flags, changed)

    /**
     * Used for the dialog kinds. The dialog goes to primary, onDismiss to secondary and title to
     * tertiary, matching the casts in branch 14 and in the fallback branch.
     */
    constructor(
        dialog: BaseComposeDialog?,
        title: String?,
        onDismiss: Function0<*>?,
        modifier: Modifier?,
        content: Function2<*, *, *>?,
        flags: Int,
        changed: Int,
        kind: Int
    ) : this(kind, dialog, onDismiss, title, content, modifier, flags, changed)

    /**
     * Builds kind 6: padding is stored in secondary, footer in tertiary and the main content in
     * callback. Branch 6 passes callback before secondary and tertiary to restore the parameter
     * order.
     */
    constructor(
        state: SheetState?,
        modifier: Modifier?,
        content: ComposableContent?,
        padding: ContentPadding?,
        footer: ComposableContent?,
        flags: Int,
        changed: Int
    ) : this(6, state, padding, footer, content, modifier, flags, changed)

    /**
     * Builds kind 5, with listState kept in the callback slot. Branch 5 casts that slot back to
     * ListState.
     */
    constructor(
        state: GroupsState?,
        items: Map<*, *>?,
        onClick: Function0<*>?,
        modifier: Modifier?,
        listState: ListState?,
        flags: Int,
        changed: Int
    ) : this(5, state, items, onClick, listState, modifier, flags, changed)

    /**
     * changedFlags is used only by kinds 13 and 15. Every other branch forwards the stored flags
     * and changed words. A kind with no matching branch, anything outside 0–15, falls through to
     * the FastingTimePickerDialog content.
     */
    fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            // In each delegating branch, 1 or flags forces the lowest bit of the stored flags on
            // before it goes through RecomposeFlags.updateChangedFlags. For example, flags 0 is
            // sent in as 1. changed is passed through untouched.
            0 -> Components.sectionCard(
                primary, modifier as Modifier?, secondary as CardStyle?, tertiary as String?,
                callback as ComposableContent?, composer, RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            1 -> Components.selectionCard(
                primary as CardItem?, modifier as Modifier?, secondary as CardStyle?, tertiary as Function1<*, *>?,
                callback as ComposableContent?, composer, RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            2 -> Inputs.callbackForm(
                primary as Function1<*, *>?, modifier as Modifier?, secondary as Function1<*, *>?,
                tertiary as Function1<*, *>?, callback as Function1<*, *>?, composer,
                RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            3 -> Widgets.valuePicker(
                primary as PickerValue?, secondary as PickerConfig?, modifier as Modifier?, tertiary as Function1<*, *>?,
                callback as Function1<*, *>?, composer, RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            // primary holds onBack and tertiary holds the title here, so the arguments are
            // reordered back into the toolbarScreen parameter order.
            4 -> Components.toolbarScreen(
                tertiary as String?, modifier as Modifier?, primary as Function0<*>?, secondary as ContentPadding?,
                callback as ComposableContent?, composer, RecomposeFlags.updateChangedFlags(flags or 1), changed
            )
            5 -> Lists.groupedList(
                primary as GroupsState?, secondary as Map<*, *>?, tertiary as Function0<*>?, modifier as Modifier?,
                callback as ListState?, composer, RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            // The main content comes from callback and the footer from tertiary. Swapping them
            // would make sheetLayout draw the footer as its body.
            6 -> Widgets.sheetLayout(
                primary as SheetState?, modifier as Modifier?, callback as ComposableContent?,
                secondary as ContentPadding?, tertiary as ComposableContent?, composer,
                RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            7 -> Screens.stateList(
                primary as ListState?, secondary as StateHolder?, tertiary as FilterGroup?, callback as Function1<*, *>?,
                modifier as Modifier?, composer, RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            8 -> Screens.optionList(
                primary as FilterOptions?, secondary as Function1<*, *>?, modifier as Modifier?, tertiary as ListState?,
                callback as SelectionState?, composer, RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            9 -> Screens.actionPanel(
                primary as PanelState?, secondary as Function0<*>?, tertiary as Function0<*>?,
                callback as Function1<*, *>?, modifier as Modifier?, composer,
                RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            10 -> Screens.pickerPanel(
                primary as PanelState?, secondary as PickerConfig?, tertiary as PickerValue?,
                callback as Function1<*, *>?, modifier as Modifier?, composer,
                RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            11 -> Components.selectorPanel(
                primary as SelectorState?, secondary as PickerConfig?, tertiary as PickerValue?,
                callback as Function1<*, *>?, modifier as Modifier?, composer,
                RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            12 -> Widgets.itemList(
                primary as ItemsState?, secondary as Function1<*, *>?, modifier as Modifier?, tertiary as ImageSource?,
                callback as ListState?, composer, RecomposeFlags.updateChangedFlags(1 or flags), changed
            )
            // Kinds 13 and 15 do their own layout and receive the changedFlags of this call rather
            // than the flags word stored at construction.
            13 -> renderPlanDetails(composer, changedFlags)
            // title is read from tertiary and onDismiss from secondary, which is the layout the
            // dialog constructor writes. The fallback branch below reads them the same way for
            // FastingTimePickerDialog.
            14 -> UserFieldPickerComposeDialog.dialogContent(
                primary as UserFieldPickerComposeDialog?, tertiary as String?, secondary as Function0<*>?,
                modifier as Modifier?, callback as Function2<*, *, *>?, composer,
                RecomposeFlags.updateChangedFlags(flags or 1), changed
            )
            15 -> renderGetStarted(composer, changedFlags)
            else -> FastingTimePickerDialog.dialogContent(
                primary as FastingTimePickerDialog?, tertiary as String?, secondary as Function0<*>?,
                modifier as Modifier?, callback as Function2<*, *, *>?, composer,
                RecomposeFlags.updateChangedFlags(flags or 1), changed
            )
        }
    }

    /**
     * Generic entry point used when the lambda is called as a Function2. p1 must be a Composer and
     * p2 a Number, otherwise the casts throw ClassCastException. The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * Lays out the plan card inside the ConstraintScope held in primary. The order of steps
     * matters: the scope is reset and refs and guidelines are created before any child uses them.
     * The cached constraint blocks must be read in the same order on every recomposition, because
     * each lookup consumes the next composer slot.
     */
    private fun renderPlanDetails(composer: Composer, changedFlags: Int) {
        val empty = ComposerSlots.EMPTY
        // Skipping is allowed only when changedFlags and 0xb equals exactly 2. For example,
        // changedFlags 2 or 6 gives 2, then xor 2 gives 0, so the composer may skip to the group
        // end. A value of 3 gives 3, then xor 2 gives 1, so the body runs.
        if (((changedFlags and 0xb) xor 2) == 0) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val scope = primary as ConstraintScope
        // The helper hash is captured before reset so the end of the method can tell whether this
        // pass produced a different set of guidelines.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        val refs = scope.createRefs()
        val badgeRef = refs.component1()
        val imageRef = refs.component2()
        val planNameRef = refs.component3()
        val hoursRef = refs.component4()
        val fastForRef = refs.component5()
        val eatForRef = refs.component6()
        // Only six refs come from the destructured result. The two eating-window refs are created
        // one at a time from the same scope.
        val eatingTitleRef = (refs.scope as ConstraintScope).createRef()
        val eatingWindowRef = (refs.scope as ConstraintScope).createRef()

        // two guidelines at the same offset, used to bound the text blocks
        val guidelineOffset = 16f
        // Each guideline takes the scope's next free id and advances it by one, so the two
        // guidelines get consecutive ids.
        val startId = scope.nextId
        scope.nextId = startId + 1
        val tasks = scope.tasks
        // The guideline task and the two hash updates go together: the fixed key and the offset's
        // hash fold into helpersHashCode. Changing the offset or the kind argument of either
        // guideline changes the hash, which triggers the callback at the end.
        tasks.add(GuidelineTask(guidelineOffset, startId, 1))
        scope.updateHelpersHashCode(1)
        scope.updateHelpersHashCode(guidelineOffset.hashCode())
        val startGuideline = GuidelineAnchor(0, startId)
        val endId = scope.nextId
        scope.nextId = endId + 1
        tasks.add(GuidelineTask(guidelineOffset, endId, 0))
        // The second guideline has the same 16f offset but a different kind argument and hash key,
        // 5 instead of 1. That keeps its contribution to the hash distinct from the first
        // guideline's.
        scope.updateHelpersHashCode(5)
        scope.updateHelpersHashCode(guidelineOffset.hashCode())
        val endGuideline = GuidelineAnchor(0, endId)

        val plan = secondary as FastingPlanItem
        val imagePainter = UiHelpers.painterResource(plan.imageResId, composer)
        // The plan illustration is constrained by the shared PlanConstraints.IMAGE block and given
        // a fixed height of 192.
        val imageModifier = SizeKt.height(
            ConstraintScope.constrainAs(ModifierRoot.INSTANCE, imageRef, PlanConstraints.IMAGE),
            192
        )
        ImageKt.Image(imagePainter, null, imageModifier, null, null, 0.0f, null, composer, 56, 120)
        val composerImpl = composer as ComposerImpl
        // The optional badge sits in its own replaceable group. Whether plan is recommended or
        // not, the remembered slots that follow keep the same positions. The group is closed after
        // the if block for both outcomes.
        composerImpl.startReplaceableGroup(-230701393)
        val planData = tertiary as PlanData
        if (planData.recommended) {
            val recommendedText = UiKit.stringResource(R.string.plan_onboarding_recommended, composerImpl)
            Theme.typography(composerImpl)
            // as? returns null when the local is missing or holds a different typography type, and
            // that null becomes an IllegalStateException with the assembled message. The same
            // guard appears wherever the extended typography or colour schema is read.
            val badgeTypography = composerImpl.consume(TypographyLocal.LOCAL) as? FastingExtraTypography
                ?: throw IllegalStateException(
                    ComposeOutlines.concatMessage(
                        "No instance of ",
                        FastingExtraTypography::class.simpleName,
                        " provided. Check your ExtendedMaterialTheme declaration"
                    )
                )
            val badgeStyle = badgeTypography.label
            val badgeTextColor = Theme.colors(composerImpl).primary
            // The usual caching pattern: changed compares the key with the previous composition. A
            // new constraint block is built and stored only when the key changed or the slot is
            // still empty. Otherwise the stored block is reused, so constrainAs receives the same
            // instance.
            composerImpl.startReplaceableGroup(1157296644)
            val badgeChanged = composerImpl.changed(startGuideline)
            var badgeConstraints = composerImpl.rememberedValue()
            if (badgeChanged || badgeConstraints === empty) {
                badgeConstraints = GuidelineConstraint(startGuideline, 0)
                composerImpl.updateRememberedValue(badgeConstraints)
            }
            composerImpl.end(false)
            // The badge background is the primary colour at 10% alpha, clipped to the small shape,
            // with 8 and 4 padding applied inside the background.
            TextComponents.text(
                recommendedText,
                PaddingKt.padding(
                    ImageKt.background(
                        ConstraintScope.constrainAs(ModifierRoot.INSTANCE, badgeRef, badgeConstraints as Function1<*, *>),
                        ColorUtils.withAlpha(Theme.colors(composerImpl).primary, 0.1f),
                        Theme.shapes(composerImpl).small
                    ),
                    8,
                    4
                ),
                badgeTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle,
                composerImpl, 0, 0, 65528
            )
        }
        composerImpl.end(false)

        val planName = plan.planName.resolve(composerImpl)
        Theme.typography(composerImpl)
        val typographyLocal = TypographyLocal.LOCAL
        val planTypography = composerImpl.consume(typographyLocal) as? FastingExtraTypography
            ?: throw IllegalStateException(
                ComposeOutlines.concatMessage(
                    "No instance of ",
                    FastingExtraTypography::class.simpleName,
                    " provided. Check your ExtendedMaterialTheme declaration"
                )
            )
        // The plan name style is the extended title style overridden with a 20 sp font size
        // through copyWith. The same construction is used for the eating-window title further
        // down.
        val planNameStyle = TextStyle.copyWith(
            0, 16646143, 0L, 0L, 0L, UiKit.sp(20), null, planTypography.title, null, null, null, null
        )
        val planNameColor = Theme.colors(composerImpl).primary
        // The name gets a fixed width of 120 and then wraps its content aligned to the start
        // within that width.
        val planNameModifier = SizeKt.wrapContentWidth(
            SizeKt.width(ModifierRoot.INSTANCE, 120),
            Alignments.START,
            2
        )
        composerImpl.startReplaceableGroup(511388516)
        // The name's constraints depend on both hoursRef and the start guideline. A change in
        // either rebuilds the RefGuidelineConstraint. The or evaluates both changed calls, so both
        // keys are always recorded.
        val planNameChanged = composerImpl.changed(hoursRef) or composerImpl.changed(startGuideline)
        var planNameConstraints = composerImpl.rememberedValue()
        if (planNameChanged || planNameConstraints === empty) {
            planNameConstraints = RefGuidelineConstraint(hoursRef, startGuideline, 0)
            composerImpl.updateRememberedValue(planNameConstraints)
        }
        composerImpl.end(false)
        TextComponents.text(
            planName,
            ConstraintScope.constrainAs(planNameModifier, planNameRef, planNameConstraints as Function1<*, *>),
            planNameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 3, 0, null, planNameStyle,
            composerImpl, 0, 3072, 57336
        )

        // The one-element argument array is spread into formatted. With fastingHours 16 the format
        // receives the string "16".
        val hoursArgs = arrayOfNulls<Any>(1)
        val fastingPlan = planData.plan
        hoursArgs[0] = fastingPlan.fastingHours.toString()
        val hoursText = TextResources.formatted(R.string.format_hour_without_space, *hoursArgs)
            .resolve(composerImpl)
        val hoursBaseStyle = Theme.typography(composerImpl).headline
        val hoursFontSize = UiKit.sp(64)
        // The hours text starts from the headline style and overrides it with a 64 sp font and a
        // 48 sp value in the other sp slot.
        val hoursStyle = TextStyle.copyWith(
            0, 16646141, 0L, UiKit.sp(48), 0L, hoursFontSize, null, hoursBaseStyle, null, null, null, null
        )
        val hoursColor = Theme.colors(composerImpl).primary
        composerImpl.startReplaceableGroup(1157296644)
        val hoursChanged = composerImpl.changed(startGuideline)
        var hoursConstraints = composerImpl.rememberedValue()
        if (hoursChanged || hoursConstraints === empty) {
            hoursConstraints = GuidelineConstraint(startGuideline, 1)
            composerImpl.updateRememberedValue(hoursConstraints)
        }
        composerImpl.end(false)
        TextComponents.text(
            hoursText,
            ConstraintScope.constrainAs(ModifierRoot.INSTANCE, hoursRef, hoursConstraints as Function1<*, *>),
            hoursColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hoursStyle,
            composerImpl, 0, 0, 65528
        )

        val fastForLabel = UiKit.stringResource(R.string.plan_onboarding_fast_for, composerImpl)
        // The fast-for value reuses fastingHours with the long hour format, so with 16 hours it
        // formats "16".
        val fastForValue = TextResources.formatted(R.string.format_hour_long, fastingPlan.fastingHours.toString())
            .resolve(composerImpl)
        composerImpl.startReplaceableGroup(511388516)
        val fastForChanged = composerImpl.changed(hoursRef) or composerImpl.changed(startGuideline)
        var fastForConstraints = composerImpl.rememberedValue()
        if (fastForChanged || fastForConstraints === empty) {
            fastForConstraints = RefGuidelineConstraint(hoursRef, startGuideline, 1)
            composerImpl.updateRememberedValue(fastForConstraints)
        }
        composerImpl.end(false)
        UiKit.labelValueRow(
            fastForLabel,
            fastForValue,
            ConstraintScope.constrainAs(ModifierRoot.INSTANCE, fastForRef, fastForConstraints as Function1<*, *>),
            composerImpl,
            0,
            0
        )

        val eatForLabel = UiKit.stringResource(R.string.plan_onboarding_eat_for, composerImpl)
        // The eating duration is 24 minus the fasting hours. With fastingHours 16 the formatted
        // value receives "8".
        val eatForValue = TextResources.formatted(R.string.format_hour_long, (24 - fastingPlan.fastingHours).toString())
            .resolve(composerImpl)
        composerImpl.startReplaceableGroup(1157296644)
        val eatForChanged = composerImpl.changed(fastForRef)
        val eatForRemembered = composerImpl.rememberedValue()
        // When the key changed or the slot is empty, rememberRefBlock builds the block from
        // fastForRef and is given the composer. Otherwise the value already in the slot is reused.
        // updateRememberedValue is not called here.
        val eatForConstraints = if (eatForChanged || eatForRemembered === empty) {
            ComposeOutlines.rememberRefBlock(fastForRef, 21, composerImpl)
        } else {
            eatForRemembered
        }
        composerImpl.end(false)
        UiKit.labelValueRow(
            eatForLabel,
            eatForValue,
            ConstraintScope.constrainAs(ModifierRoot.INSTANCE, eatForRef, eatForConstraints as Function1<*, *>),
            composerImpl,
            0,
            0
        )

        val eatingTitle = UiKit.stringResource(R.string.eating_window_title, composerImpl)
        Theme.typography(composerImpl)
        val eatingTypography = composerImpl.consume(typographyLocal) as? FastingExtraTypography
            ?: throw IllegalStateException(
                ComposeOutlines.concatMessage(
                    "No instance of ",
                    FastingExtraTypography::class.simpleName,
                    " provided. Check your ExtendedMaterialTheme declaration"
                )
            )
        val eatingTitleStyle = TextStyle.copyWith(
            0, 16646143, 0L, 0L, 0L, UiKit.sp(20), null, eatingTypography.title, null, null, null, null
        )
        val eatingTitleColor = Theme.colors(composerImpl).primary
        composerImpl.startReplaceableGroup(1618982084)
        // The eating-window title is keyed on fastForRef and both guidelines. All three changed
        // calls run, so the next composition compares against all of them.
        val eatingTitleChanged = composerImpl.changed(fastForRef) or composerImpl.changed(startGuideline) or
            composerImpl.changed(endGuideline)
        var eatingTitleConstraints = composerImpl.rememberedValue()
        if (eatingTitleChanged || eatingTitleConstraints === empty) {
            eatingTitleConstraints = RefGuidelinesConstraint(fastForRef, startGuideline, endGuideline, 0)
            composerImpl.updateRememberedValue(eatingTitleConstraints)
        }
        composerImpl.end(false)
        TextComponents.text(
            eatingTitle,
            ConstraintScope.constrainAs(ModifierRoot.INSTANCE, eatingTitleRef, eatingTitleConstraints as Function1<*, *>),
            eatingTitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, eatingTitleStyle,
            composerImpl, 0, 0, 65528
        )

        // The local Context is needed by formatTime. The range text joins start and end times with
        // " - " into a LiteralText.
        val context = composerImpl.consume(AndroidLocals.LOCAL_CONTEXT) as Context
        val windowRange = LiteralText(
            ComposeOutlines.concatRange(
                Components.formatTime(fastingPlan.startTime, context, true),
                " - ",
                Components.formatTime(fastingPlan.endTime, context, true)
            )
        )
        val onEditWindow = callback as Function1<*, *>
        composerImpl.startReplaceableGroup(1618982084)
        // The window row is placed relative to eatingTitleRef between the two guidelines. Its
        // block is rebuilt only when one of those three keys changes.
        val windowChanged = composerImpl.changed(eatingTitleRef) or composerImpl.changed(startGuideline) or
            composerImpl.changed(endGuideline)
        var windowConstraints = composerImpl.rememberedValue()
        if (windowChanged || windowConstraints === empty) {
            windowConstraints = RefGuidelinesConstraint(eatingTitleRef, startGuideline, endGuideline, 1)
            composerImpl.updateRememberedValue(windowConstraints)
        }
        composerImpl.end(false)
        // Only the bits of the stored changed word under mask 0x70 are passed on to the editable
        // row.
        UiKit.editableValueRow(
            windowRange,
            onEditWindow,
            ConstraintScope.constrainAs(ModifierRoot.INSTANCE, eatingWindowRef, windowConstraints as Function1<*, *>),
            composerImpl,
            changed and 0x70,
            0
        )
        // After all children have registered, a different helper hash means the guideline set
        // changed. The onHelpersChanged callback kept in the modifier slot is then invoked, and
        // nothing is called when the hash is unchanged.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            (modifier as Function0<*>).invoke()
        }
    }

    /**
     * Lays out the get-started screen inside the ConstraintScope in primary, using the same skip
     * test and helper-hash check as renderPlanDetails. Each element's constraints refer to another
     * element's ref: title to message, message to start button, start button to login, image to
     * title. Login uses the fixed LOGIN_CONSTRAINTS.
     */
    private fun renderGetStarted(composer: Composer, changedFlags: Int) {
        val empty = ComposerSlots.EMPTY
        if (((changedFlags and 0xb) xor 2) == 0) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val scope = primary as ConstraintScope
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        val refs = scope.createRefs()
        val imageRef = refs.component1()
        val titleRef = refs.component2()
        val messageRef = refs.component3()
        val startButtonRef = refs.component4()
        val loginRef = refs.component5()

        // The composer is cast to ComposerImpl only after the title string is read, since the
        // resource lookups accept the plain Composer.
        val title = UiKit.stringResource(R.string.get_started, composer)
        val titleStyle = Theme.typography(composer).headline
        val composerImpl = composer as ComposerImpl
        composerImpl.startReplaceableGroup(1157296644)
        val titleChanged = composerImpl.changed(messageRef)
        var titleConstraints = composerImpl.rememberedValue()
        if (titleChanged || titleConstraints === empty) {
            titleConstraints = ConstraintBlock(messageRef, 9)
            composerImpl.updateRememberedValue(titleConstraints)
        }
        composerImpl.end(false)
        TextComponents.text(
            title,
            UiHelpers.testTag(
                ConstraintScope.constrainAs(ModifierRoot.INSTANCE, titleRef, titleConstraints as Function1<*, *>),
                "tv_title"
            ),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
            composerImpl, 0, 0, 65532
        )

        val state = tertiary as GetStartedState
        // withTrustedSources selects which message resource is loaded. Both variants are annotated
        // with the same MESSAGE_SPANS table.
        val message = AnnotatedResources.annotatedStringResource(
            if (state.withTrustedSources) {
                R.string.get_started_message_with_trusted_sources
            } else {
                R.string.get_started_message
            },
            GetStartedBlocks.MESSAGE_SPANS,
            composerImpl,
            0
        )
        val messageBaseStyle = Theme.typography(composerImpl).body
        Theme.colors(composerImpl)
        val colorSchema = composerImpl.consume(ColorsLocal.LOCAL) as? FastingExtraColorSchema
            ?: throw IllegalStateException(
                ComposeOutlines.concatMessage(
                    "No instance of ",
                    FastingExtraColorSchema::class.simpleName,
                    " provided. Check your ExtendedMaterialTheme declaration"
                )
            )
        // The message style is the body style with the link colour from the extended colour schema
        // set in it. A missing FastingExtraColorSchema throws before this point.
        val messageStyle = TextStyle.copyWith(
            5, 16744446, colorSchema.link, 0L, 0L, 0L, null, messageBaseStyle, null, null, null, null
        )
        composerImpl.startReplaceableGroup(1157296644)
        val messageChanged = composerImpl.changed(startButtonRef)
        var messageConstraints = composerImpl.rememberedValue()
        if (messageChanged || messageConstraints === empty) {
            messageConstraints = ConstraintBlock(startButtonRef, 10)
            composerImpl.updateRememberedValue(messageConstraints)
        }
        composerImpl.end(false)
        val messageModifier = ConstraintScope.constrainAs(
            ModifierRoot.INSTANCE,
            messageRef,
            messageConstraints as Function1<*, *>
        )
        // The semantics block is cached on onAction alone, so a new callback instance rebuilds it,
        // while a new message text does not.
        composerImpl.startReplaceableGroup(1157296644)
        val onAction = callback as Function1<*, *>
        val semanticsChanged = composerImpl.changed(onAction)
        val semanticsRemembered = composerImpl.rememberedValue()
        val semanticsBlock = if (semanticsChanged || semanticsRemembered === empty) {
            ComposeOutlines.rememberCallbackBlock(24, onAction, composerImpl)
        } else {
            semanticsRemembered
        }
        composerImpl.end(false)
        val semanticModifier = SemanticsModifiers.semantics(messageModifier, false, semanticsBlock as Function1<*, *>)
        // The link handler depends on both the annotated message and onAction. Either one changing
        // creates a new LegalPopupLinkHandler for clickableText.
        composerImpl.startReplaceableGroup(511388516)
        val linkChanged = composerImpl.changed(message) or composerImpl.changed(onAction)
        var linkHandler = composerImpl.rememberedValue()
        if (linkChanged || linkHandler === empty) {
            linkHandler = LegalPopupLinkHandler(message, onAction, 2)
            composerImpl.updateRememberedValue(linkHandler)
        }
        composerImpl.end(false)
        Components.clickableText(
            message, semanticModifier, messageStyle, false, 0, 0, null, linkHandler as Function1<*, *>,
            composerImpl, 0, 120
        )

        // The start button's click action is built by rememberAction from onAction when onAction
        // changed or the slot is empty. Otherwise the stored action is reused.
        val startLabel = UiKit.stringResource(R.string.action_get_started, composerImpl)
        composerImpl.startReplaceableGroup(1157296644)
        val startClickChanged = composerImpl.changed(onAction)
        val startClickRemembered = composerImpl.rememberedValue()
        val startClick = if (startClickChanged || startClickRemembered === empty) {
            CallbackOutlines.rememberAction(17, onAction, composerImpl)
        } else {
            startClickRemembered
        }
        composerImpl.end(false)
        val onStartClick = startClick as Function0<*>
        val buttonEnabled = state.buttonEnabled
        composerImpl.startReplaceableGroup(1157296644)
        val startButtonChanged = composerImpl.changed(loginRef)
        var startButtonConstraints = composerImpl.rememberedValue()
        if (startButtonChanged || startButtonConstraints === empty) {
            startButtonConstraints = ConstraintBlock(loginRef, 11)
            composerImpl.updateRememberedValue(startButtonConstraints)
        }
        composerImpl.end(false)
        // A disabled button gets 8 bottom padding and an enabled one gets 0. The button is tagged
        // btn_get_started.
        Buttons.primaryButton(
            startLabel,
            onStartClick,
            buttonEnabled,
            UiHelpers.testTag(
                Buttons.bottomPadding(
                    ConstraintScope.constrainAs(
                        ModifierRoot.INSTANCE,
                        startButtonRef,
                        startButtonConstraints as Function1<*, *>
                    ),
                    if (!state.buttonEnabled) 8 else 0,
                    null,
                    composerImpl,
                    6
                ),
                "btn_get_started"
            ),
            null, 0L, false, null, 0.0f, null, composerImpl, 0, 1008
        )

        // The login button's constraints are the static LOGIN_CONSTRAINTS, so no remembered block
        // is needed for its position. It always gets 8 bottom padding and the btn_login tag.
        val loginLabel = UiKit.stringResource(R.string.get_started_have_account_action, composerImpl)
        val loginModifier = UiHelpers.testTag(
            Buttons.bottomPadding(
                ConstraintScope.constrainAs(ModifierRoot.INSTANCE, loginRef, GetStartedBlocks.LOGIN_CONSTRAINTS),
                8,
                null,
                composerImpl,
                6
            ),
            "btn_login"
        )
        // The login click is built the same way as the start click but with a different first
        // argument to rememberAction. Both wrap the same onAction.
        composerImpl.startReplaceableGroup(1157296644)
        val loginClickChanged = composerImpl.changed(onAction)
        val loginClickRemembered = composerImpl.rememberedValue()
        val loginClick = if (loginClickChanged || loginClickRemembered === empty) {
            CallbackOutlines.rememberAction(18, onAction, composerImpl)
        } else {
            loginClickRemembered
        }
        composerImpl.end(false)
        Buttons.textButton(
            loginLabel, loginModifier, false, null, null, 0L, loginClick as Function0<*>, null, 0.0f,
            composerImpl, 0, 444
        )

        // drawable resource id
        val illustration = UiHelpers.painterResource(2131231443, composerImpl)
        // For kind 15 the modifier slot holds the caller's Modifier. It becomes the base of the
        // illustration's modifier rather than being applied to the whole layout.
        val imageModifier = modifier as Modifier
        composerImpl.startReplaceableGroup(1157296644)
        val imageChanged = composerImpl.changed(titleRef)
        var imageConstraints = composerImpl.rememberedValue()
        if (imageChanged || imageConstraints === empty) {
            imageConstraints = ConstraintBlock(titleRef, 12)
            composerImpl.updateRememberedValue(imageConstraints)
        }
        composerImpl.end(false)
        ImageKt.Image(
            illustration,
            null,
            ConstraintScope.constrainAs(imageModifier, imageRef, imageConstraints as Function1<*, *>),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            56,
            120
        )
        // The onHelpersChanged callback for kind 15 sits in secondary. It runs only when this pass
        // changed the scope's helper hash relative to the value captured before reset.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            (secondary as Function0<*>).invoke()
        }
    }
}
