/*
 * Renders one of ten Compose UI bodies, chosen by the integer id held in each instance, and acts
 * as a two-argument function of a Composer and change flags. The four captured values slot,
 * composable, onComplete and onReset are stored untyped and cast differently per id, so each id
 * must be paired with arguments of the matching types or the cast throws ClassCastException.
 * invoke forwards to renderContent, which either delegates to another composable with adjusted
 * flags or builds the layout inline: a top bar, a recommended-plan column, a picker row of wheel
 * columns and a recipe card placed with constraint references. The inline bodies follow one
 * composer pattern: skip when unchanged, remember callbacks keyed on their inputs, and open and
 * close replaceable groups in matching pairs.
 */
package composables

import actions.Action
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import arguments.CapturedArgument
import buttons.ComposeButtons
import app.bundling.ComposeHelpers
import app.bundling.RecipeSettingsContent
import composeext.ComposeExt
import app.lazy.scroll.ComposeLambda
import composition.ComposableLambdaFactory
import app.dashboard.ui.ConstrainAsLambda
import constraints.ConstraintScope
import fasteasy.dailyburn.fastingtracker.R
import features.FeatureScreen
import features.FeatureState
import graphics.canvas.Brush
import groups.GroupHelpers
import lambdabase.ComposerErrors
import lambdabase.LambdaBase
import app.navigation3.LibraryState
import material.AppBars
import app.coroutines2.MaterialTheme
import app.coroutines2.Text
import material.TintedContent
import measure.ImageScales
import pages.PageModel
import app.picker.text.PickerPostfix
import app.picker.text.Renderable
import pickerlayout.PickerConstraints
import app.fasting.event.PlanState
import plancards.PlanCards
import positioning.PositionLambda
import app.fasting.model.ProfileField
import recipecard.RecipeActionLambda
import recipecard.RecipeConstraints
import recipecard.RecipeIconLambda
import recipecard.RecipeSemanticsLambda
import app.recipe2.Recipe
import refconstraints.RefConstraintLambda
import rowcolumn.Arrangements
import rowcolumn.ColumnPolicies
import rowcolumn.IntrinsicSizes
import rowcolumn.RowPolicies
import rowcolumn.RowScopeImpl
import runtime.ChangedFlags
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableValue
import runtime.NodeApplier
import runtime.SnapshotValue
import runtime.StateValue
import app.ui.compose2.SemanticsConfigurator
import semanticsmodifier.SemanticsModifiers
import shapes.RoundedShape
import shapes.Shapes
import tech.torravel.fastingapp.ui.library.LibraryFragment
import tech.torravel.fastingapp.ui.profile.personal.user_field.compose.UserFieldPickerComposeDialog
import app.core2.TextFormats
import app.fasting.typography.FastingExtraTypography
import themelocals.ThemeLocals
import app.overlay.TooltipState
import tooltipui.TooltipViews
import ui.modifier.AlignmentConstants
import ui.modifier.EmptyModifier
import ui.modifier.Modifier2
import app.ui.BundlingScreens
import uinode.NodeSetters
import app.meal3.User
import viewbindings.ViewBindings
import app.ui7.WebViewController
import java.text.NumberFormat
import java.time.LocalTime

// Several composable lambda bodies share this class; [id] selects the body to run.
class FastingLambda(
    @JvmField val flags: Int,
    @JvmField val id: Int,
    @JvmField val slot: Any?,
    @JvmField val composable: Any?,
    @JvmField val onComplete: Any?,
    @JvmField val onReset: Any?,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Secondary constructor that stores the scope as slot and onChange as composable; ids 7 and 8
     * cast slot to ConstraintScope and call composable as a Function0 when the scope's helpersHash
     * changes while composing.
     */
    constructor(
        scope: ConstraintScope,
        flags: Int,
        onChange: Function0<*>,
        onComplete: Any?,
        onReset: Any?,
        id: Int,
    ) : this(flags, id, scope, onChange, onComplete, onReset)

    /**
     * Same field mapping with the parameters reordered; onComplete is typed as CapturedArgument
     * here but is stored as Any? like the rest and cast again by whichever id runs.
     */
    constructor(
        slot: Any?,
        composable: Any?,
        onComplete: CapturedArgument,
        flags: Int,
        onReset: Any?,
        id: Int,
    ) : this(flags, id, slot, composable, onComplete, onReset)

    /**
     * Composes the body selected by id into composer. The inline bodies test changed to decide
     * whether they may skip. The delegating branches ignore changed and pass their own flags
     * through ChangedFlags.update instead.
     */
    fun renderContent(composer: Composer, changed: Int) {
        // Compared by identity with rememberedValue(); a match means nothing is stored in that
        // slot yet, so the remember blocks below build a value and store it.
        val emptyMarker = ComposerDefaults.empty
        val verticalCenter = AlignmentConstants.centerVertically
        // Base modifier from which every inline modifier chain below is built.
        val modifier = EmptyModifier.instance
        // Any id not matched below, including negative values and values above 9, falls through to
        // the tooltip branch.
        when (id) {
            // Forwards the other three captured values to the restartable lambda held in slot,
            // with bit 0 forced on after ChangedFlags.update.
            0 -> {
                (slot as RestartableLambda).call(
                    composable, onComplete, onReset, composer, ChangedFlags.update(flags) or 1
                )
            }
            1 -> {
                // Skip test: the masked bits 0, 1 and 3 must read exactly 2, and the composer must
                // report that it is skipping. For example, changed = 2 gives 2 and 0xb = 2, but
                // changed = 3 gives 3, so the body always recomposes.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        // Jumps past this group's stored content, so the previous output stays as
                        // it is and nothing below runs.
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Wraps the modifier held in slot with semantics from the shared
                // SemanticsConfigurator before it reaches TintedContent.
                val contentModifier = SemanticsModifiers.semantics(slot as Modifier2, false, SemanticsConfigurator.instance)
                val content = composable as Function2<Composer, Int, Unit>
                // Invoked during composition to produce a Brush whose value becomes the tint
                // argument; a provider that returns any other type makes the cast throw.
                val colorProvider = onComplete as Function2<Composer, Int, Any?>
                // shifted feeds two masks. For flags = 80, shifted = 10, so the color provider
                // receives 10 and 0xe = 10, and the last flags start from 10 and 0x70 = 0.
                val shifted = flags shr 3
                // The final flags also move bits 10 to 12 of flags up by 18. For flags = 0x1C00,
                // (0x1C00 shl 18) and 0x70000000 = 0x70000000. onReset must be an Action.
                TintedContent.content(
                    contentModifier, content, null, null, null, 0,
                    (colorProvider.invoke(composer, shifted and 0xe) as Brush).value, 0L, null,
                    onReset as Action, composer, (shifted and 0x70) or ((flags shl 18) and 0x70000000), 444
                )
            }
            // Delegates the feature content. composable and onComplete must be one-argument
            // callbacks and onReset a no-argument one, and bit 0 is set before
            // ChangedFlags.update.
            2 -> ViewBindings.featureContent(
                slot as FeatureState,
                composable as Function1<Any?, Unit>,
                onComplete as Function1<Any?, Unit>,
                onReset as Function0<Unit>,
                composer,
                ChangedFlags.update(1 or flags)
            )
            // Lets the FeatureScreen in slot compose itself for the page model and the user, with
            // onReset passed on as its no-argument callback.
            3 -> (slot as FeatureScreen).content(
                composable as PageModel,
                onComplete as User,
                onReset as Function0<Unit>,
                composer,
                ChangedFlags.update(1 or flags)
            )
            4 -> {
                // Same skip test as id 1.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Both color arguments are the theme background, so the bar gets the background
                // color in both places.
                val barColors = MaterialTheme.barColors(
                    MaterialTheme.colors(composer).background, MaterialTheme.colors(composer).background, composer, 22
                )
                val layoutState = slot as StateValue
                val impl = composer as ComposerImpl
                // Remembers the positioning callback keyed on layoutState. A new PositionLambda is
                // built only on first composition or when changed() reports a different state, so
                // repeated passes hand the same instance to the modifier.
                impl.startReplaceableGroup(1157296644)
                val stateChanged = impl.changed(layoutState)
                var onPositioned = impl.rememberedValue()
                if (stateChanged || onPositioned === emptyMarker) {
                    onPositioned = PositionLambda(layoutState, 0)
                    impl.updateRememberedValue(onPositioned)
                }
                // Closes the group opened for the remember block; each group opened in this method
                // is closed by end(false) or by an endGroups call before the branch finishes.
                impl.end(false)
                val positionedModifier = androidx.compose.ui.layout.a_2.k(modifier, onPositioned as Function1<Any?, Unit>)
                // The two composable lambdas are created through composableLambda, each under its
                // own fixed key. The first reads composable as a SnapshotValue and onComplete as a
                // MutableValue; the second captures flags and onReset.
                AppBars.topAppBar(
                    ComposableLambdaFactory.composableLambda(
                        impl, 1500440008, ComposeLambda(composable as SnapshotValue, 20, onComplete as MutableValue)
                    ),
                    positionedModifier,
                    ComposableLambdaFactory.composableLambda(
                        impl, 1532077130, RecipeSettingsContent(flags, 3, onReset as Function1<Any?, Unit>)
                    ),
                    null, null, barColors, impl, 390, 88
                )
            }
            // Delegates to the fragment's library content; onReset must be a WebViewController.
            5 -> LibraryFragment.libraryContent(
                slot as LibraryFragment,
                composable as LibraryState,
                onComplete as Function1<Any?, Unit>,
                onReset as WebViewController,
                composer,
                ChangedFlags.update(1 or flags)
            )
            6 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val contentModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.u(
                        androidx.compose.foundation.a_2.o(modifier, androidx.compose.foundation.a_2.m(composer)),
                        16f, 0.0f, 2
                    )
                )
                // All four captured values are cast up front: the plan data, an Android Context
                // used only for volume formatting, the edit callback shared by both info tiles,
                // and the eating-window text, which is shown as given.
                val planState = slot as PlanState
                val context = composable as Context
                val onEdit = onComplete as Function1<Any?, Unit>
                val eatingWindow = onReset as String
                val impl = composer as ComposerImpl
                // Opens the column: one group holds its measure policy and a second group holds
                // the layout node itself. Both stay open until the endGroups call at the end of
                // this branch.
                impl.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, AlignmentConstants.start, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.keyHash
                val localMap = impl.currentLocalMap()
                val nodeFactory = NodeSetters.nodeFactory
                val materialized = androidx.compose.ui.layout.a_2.j(contentModifier)
                // Computed once and reused for the row node below; when the applier is not a
                // NodeApplier, ComposerErrors.invalidApplier is called before any node is started.
                val validApplier = impl.applier is NodeApplier
                if (!validApplier) {
                    ComposerErrors.invalidApplier()
                }
                impl.startReusableNode()
                // While inserting, as on first composition, a fresh node is created from
                // nodeFactory; on later passes the existing node is reused.
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                // Applies the measure policy and the current composition locals to the node on
                // every pass, through the shared setter functions.
                ComposableLambdaFactory.set(impl, columnPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                ComposableLambdaFactory.set(impl, localMap, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The composite key hash is written only when inserting or when the remembered
                // value differs from the current hash.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                // Applies the materialized modifier to the node before the column's children are
                // emitted.
                ComposeHelpers.materializeContent(impl, materialized, impl, 0, 2058660585)
                BundlingScreens.verticalSpacer(16f, null, impl, 6, 2)
                // Keeps the optional level card in its own group, closed right after the if, so it
                // can appear or vanish between passes while the content that follows keeps its
                // group position.
                impl.startReplaceableGroup(1355940743)
                val levelTitleRes = planState.levelTitleRes
                // A title resource id of 0 leaves the card out; otherwise levelName fills the
                // formatted title and fastingLevel supplies the card's text and icon resources.
                if (levelTitleRes != 0) {
                    val levelTitle = BundlingScreens.formattedStringResource(
                        levelTitleRes, arrayOf<Any?>(planState.levelName), impl
                    )
                    val level = planState.fastingLevel
                    PlanCards.levelCard(level.fastingLevelResId, level.fastingLevelIconResId, 0, 8, impl, null, levelTitle)
                }
                impl.end(false)
                BundlingScreens.verticalSpacer(16f, null, impl, 6, 2)
                val routineTitle = BundlingScreens.stringResource(R.string.plan_b_recommended_plan_daily_routine_с, impl)
                val routineStyle = MaterialTheme.typography(impl).subtitle
                Text.show(
                    routineTitle, null, MaterialTheme.colors(impl).textPrimary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, routineStyle, impl, 0, 0, 65530
                )
                BundlingScreens.verticalSpacer(8f, null, impl, 6, 2)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.a_2.m(modifier, IntrinsicSizes.Max), 1.0f
                )
                // The row for the two info tiles is set up in the same sequence as the column:
                // policy, reusable node, setters, key hash, then the modifier. Its children are
                // centered vertically.
                impl.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalCenter, impl)
                impl.startReplaceableGroup(-1323940314)
                val rowKeyHash = impl.keyHash
                val rowLocalMap = impl.currentLocalMap()
                val rowMaterialized = androidx.compose.ui.layout.a_2.j(rowModifier)
                if (!validApplier) {
                    ComposerErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposableLambdaFactory.set(impl, rowPolicy, setMeasurePolicy)
                ComposableLambdaFactory.set(impl, rowLocalMap, setLocalMap)
                if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                    GroupHelpers.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeHelpers.materializeContent(impl, rowMaterialized, impl, 0, 2058660585)
                val rowScope = RowScopeImpl.instance
                // fastingHours and eatingHours fill the protocol resource's two arguments, in that
                // order.
                val protocolText = BundlingScreens.formattedStringResource(
                    R.string.plan_b_recommended_plan_fasting_protocol,
                    arrayOf<Any?>(planState.fastingHours, planState.eatingHours),
                    impl
                )
                val protocolTitle = BundlingScreens.stringResource(R.string.fasting_protocol_preview_header_title, impl)
                // Remembers the click action keyed on onEdit; rememberAction gets 9 here and 10
                // for the eating tile, so the two tiles receive distinct actions built from the
                // same callback.
                impl.startReplaceableGroup(1157296644)
                val protocolChanged = impl.changed(onEdit)
                val rememberedProtocol = impl.rememberedValue()
                // A stored action is reused unless onEdit changed or the slot is still empty.
                val onProtocolClick = if (protocolChanged || rememberedProtocol === emptyMarker) {
                    GroupHelpers.rememberAction(9, onEdit, impl)
                } else {
                    rememberedProtocol
                }
                impl.end(false)
                // Both tiles get the same weight of 1.0 with fill true from the shared
                // RowScopeImpl, so neither takes a larger share of the row than the other.
                PlanCards.infoTile(
                    R.drawable.ic_fasting_protocol_c, protocolText, protocolTitle, onProtocolClick as Function0<Unit>,
                    rowScope.weight(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 1.0f, true), impl, 0, 0
                )
                BundlingScreens.horizontalSpacer(16f, null, impl, 6, 2)
                val eatingTitle = BundlingScreens.stringResource(R.string.eating_window_title, impl)
                impl.startReplaceableGroup(1157296644)
                val eatingChanged = impl.changed(onEdit)
                val rememberedEating = impl.rememberedValue()
                val onEatingClick = if (eatingChanged || rememberedEating === emptyMarker) {
                    GroupHelpers.rememberAction(10, onEdit, impl)
                } else {
                    rememberedEating
                }
                impl.end(false)
                PlanCards.infoTile(
                    R.drawable.ic_eating_window_c, eatingWindow, eatingTitle, onEatingClick as Function0<Unit>,
                    rowScope.weight(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 1.0f, true), impl, 0, 0
                )
                // Closes the row's node and groups, so the goals section continues inside the
                // column.
                GroupHelpers.endGroups(impl, false, true, false, false)
                BundlingScreens.verticalSpacer(16f, null, impl, 6, 2)
                val goalsTitle = BundlingScreens.stringResource(R.string.plan_b_recommended_plan_goals, impl)
                val goalsStyle = MaterialTheme.typography(impl).subtitle
                Text.show(
                    goalsTitle, null, MaterialTheme.colors(impl).textPrimary, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, goalsStyle, impl, 0, 0, 65530
                )
                BundlingScreens.verticalSpacer(8f, null, impl, 6, 2)
                val mealTitle = BundlingScreens.stringResource(R.string.dashboard_meal_default, impl)
                // mealsCount is formatted as an integer in the default locale, then fills the
                // eat-every-day text.
                val mealArgs = arrayOf<Any?>(NumberFormat.getIntegerInstance().format(planState.mealsCount))
                PlanCards.goalRow(
                    R.drawable.ic_eating_window, mealTitle,
                    BundlingScreens.formattedStringResource(R.string.plan_onboarding_eat_every_day, mealArgs, impl),
                    null, impl, 0, 8
                )
                BundlingScreens.verticalSpacer(12f, null, impl, 6, 2)
                // The hydration text comes from formatVolume, applied to the water amount and
                // units with the Context, and then fills the daily hydration goal resource.
                PlanCards.goalRow(
                    R.drawable.ic_hydration,
                    BundlingScreens.stringResource(R.string.hydration_title, impl),
                    BundlingScreens.formattedStringResource(
                        R.string.plan_b_recommended_plan_daily_hydration_goal,
                        arrayOf<Any?>(BundlingScreens.formatVolume(planState.waterAmount, context, planState.waterUnits)),
                        impl
                    ),
                    null, impl, 0, 8
                )
                BundlingScreens.verticalSpacer(12f, null, impl, 6, 2)
                val activityTitle = BundlingScreens.stringResource(R.string.plan_b_recommended_plan_activity, impl)
                // Formatted with the default locale's grouping separators, so a stepGoal of 10000
                // becomes "10,000" in a US English locale.
                val stepArgs = arrayOf<Any?>(NumberFormat.getIntegerInstance().format(planState.stepGoal))
                PlanCards.goalRow(
                    R.drawable.ic_steps, activityTitle,
                    BundlingScreens.formattedStringResource(R.string.plan_b_recommended_plan_daily_steps_goal, stepArgs, impl),
                    null, impl, 0, 8
                )
                // A 100f spacer ends the column before endGroups closes its node and groups.
                BundlingScreens.verticalSpacer(100f, null, impl, 6, 2)
                GroupHelpers.endGroups(impl, false, true, false, false)
            }
            7 -> {
                // Equivalent to the skip test in ids 1, 4 and 6: the xor with 2 is zero only when
                // the masked bits equal 2.
                if (((changed and 0xb) xor 2) == 0) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val scope = slot as ConstraintScope
                val helpersHash = scope.helpersHash
                // helpersHash is read before reset() and compared again after the layout; a
                // difference triggers the composable callback at the end of this branch.
                scope.reset()
                val refs = scope.createRefs()
                val rowRef = refs.component1()
                val highlightRef = refs.component2()
                val highlightModifier = androidx.compose.foundation.layout.a_2.u(
                    androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(modifier, 48f), 1.0f),
                    16f, 0.0f, 2
                )
                val colors = MaterialTheme.colors(composer)
                // The highlight band uses the accent color at 0.2 alpha, with all four corners
                // rounded by the theme's medium top-start corner.
                val highlightColor = Brush.withAlpha(colors.accent, 0.2f)
                val corner = MaterialTheme.shapes(composer).medium.topStart
                val defaultShape = Shapes.defaultShape
                androidx.compose.foundation.layout.a_2.d(
                    ConstraintScope.constrainAs(
                        androidx.compose.foundation.a_2.e(
                            highlightModifier, highlightColor, RoundedShape(corner, corner, corner, corner)
                        ),
                        highlightRef,
                        PickerConstraints.highlight
                    ),
                    composer
                )
                // The wheel row and the highlight are constrained in the same scope, by
                // PickerConstraints.row and PickerConstraints.highlight respectively.
                val rowModifier = ConstraintScope.constrainAs(modifier, rowRef, PickerConstraints.row)
                val impl = composer as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, verticalCenter, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = impl.keyHash
                val localMap = impl.currentLocalMap()
                val nodeFactory = NodeSetters.nodeFactory
                val materialized = androidx.compose.ui.layout.a_2.j(rowModifier)
                if (impl.applier !is NodeApplier) {
                    ComposerErrors.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                ComposableLambdaFactory.set(impl, rowPolicy, NodeSetters.setMeasurePolicy)
                ComposableLambdaFactory.set(impl, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.materializeContent(impl, materialized, impl, 0, 2058660585)
                // All wheel columns are emitted inside this one replaceable group.
                impl.startReplaceableGroup(-1921397778)
                (onComplete as List<*>).forEachIndexed { index, item ->
                    val value = (item as Pair<*, *>).e as Renderable
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.b
                    val dialog = onReset as UserFieldPickerComposeDialog
                    // The current field is read again for every column and selects the width
                    // below.
                    val field = UserFieldPickerComposeDialog.currentField(dialog)
                    // Width of each wheel column depends on the edited field and column position.
                    val width = when (field) {
                        // AGE uses 85f for every column.
                        ProfileField.AGE -> 85f
                        // HEIGHT matches the default branch: 85f for the first column and 28f for
                        // each later one.
                        ProfileField.HEIGHT -> if (index == 0) 85f else 28f
                        // STEP_GOAL uses 120f for every column.
                        ProfileField.STEP_GOAL -> 120f
                        else -> if (index == 0) 85f else 28f
                    }
                    // Index 0 is tagged tv_unit_decimal; every later column is tagged
                    // tv_tenth_decimal.
                    val columnModifier = ComposeExt.withTag(
                        androidx.compose.foundation.layout.c_2.o(fill, width),
                        if (index == 0) "tv_unit_decimal" else "tv_tenth_decimal"
                    )
                    val postfix: PickerPostfix
                    // The first column shows "." when the picker state has a decimal point;
                    // otherwise any column, including the first, shows postfixAt(index). Each
                    // branch has its own group, so switching between them across passes keeps
                    // their slots apart.
                    if (index == 0 && dialog.pickerState().hasDecimalPoint()) {
                        impl.startReplaceableGroup(-360701676)
                        postfix = PickerPostfix(".", MaterialTheme.typography(impl).body, 0)
                        impl.end(false)
                    } else {
                        impl.startReplaceableGroup(-360701335)
                        postfix = PickerPostfix(dialog.pickerState().postfixAt(index), MaterialTheme.typography(impl).body, 8)
                        impl.end(false)
                    }
                    // Emits one wheel column per item of onComplete; each item must be a Pair, and
                    // the value taken from it must be a Renderable.
                    dialog.wheelColumn(value, columnModifier, null, postfix, null, impl, 262144, 20)
                }
                // Closes the groups still open from the row setup before the helpers-hash check.
                GroupHelpers.endGroups(impl, false, false, true, false)
                impl.end(false)
                // composable runs only when composing the picker changed the scope's helpersHash;
                // if the hash is unchanged, nothing is called.
                if (scope.helpersHash != helpersHash) {
                    (composable as Function0<*>).invoke()
                }
            }
            8 -> {
                if (((changed and 0xb) xor 2) == 0) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val scope = slot as ConstraintScope
                val helpersHash = scope.helpersHash
                // Same helpersHash capture and reset as id 7; the comparison at the end of this
                // branch decides whether composable is invoked.
                scope.reset()
                val refs = scope.createRefs()
                val imageRef = refs.component1()
                val buttonRef = refs.component2()
                val titleRef = refs.component3()
                val timerIconRef = refs.component4()
                val timeRef = refs.component5()
                val energyIconRef = refs.component6()
                // Six references come from component1 to component6; the seventh, for the energy
                // text, comes from a separate createRef call on the refs' scope.
                val energyRef = (refs.scope as ConstraintScope).createRef()
                val recipe = onComplete as Recipe
                val imageUrl = recipe.imageUrl
                val imageScale = ImageScales.defaultScale
                val imageBounds = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 164f
                )
                val corner = 16f
                val imageModifier = ConstraintScope.constrainAs(
                    androidx.compose.ui.draw.a_2.b(imageBounds, Shapes.rounded(corner)), imageRef, RecipeConstraints.image
                )
                // Loads recipe.imageUrl with an empty content description. The image is
                // constrained by RecipeConstraints.image and clipped to a 16f rounded shape.
                ViewBindings.asyncImage(
                    imageUrl, "", imageModifier, null, null, null, imageScale, 0.0f, null, 0, composer, 1572912, 952
                )
                // The click handler captures onReset and this recipe; it is built fresh on every
                // pass rather than remembered.
                val onButtonClick = RecipeActionLambda(onReset as Function1<Any?, Unit>, recipe)
                val iconPadding = 6f
                val buttonModifier = androidx.compose.foundation.layout.a_2.s(
                    androidx.compose.foundation.layout.c_2.l(
                        androidx.compose.foundation.a_2.e(
                            androidx.compose.foundation.layout.a_2.s(modifier, iconPadding),
                            MaterialTheme.colors(composer).surface,
                            Shapes.rounded(corner)
                        ),
                        28f
                    ),
                    iconPadding
                )
                val impl = composer as ComposerImpl
                // The button constraint depends only on imageRef, so it is remembered keyed on
                // that ref. The code 4 differs from the title's 5 and the time's 6, giving each
                // element its own RefConstraintLambda.
                impl.startReplaceableGroup(1157296644)
                val buttonRefChanged = impl.changed(imageRef)
                var buttonConstraint = impl.rememberedValue()
                if (buttonRefChanged || buttonConstraint === emptyMarker) {
                    buttonConstraint = RefConstraintLambda(imageRef, 4)
                    impl.updateRememberedValue(buttonConstraint)
                }
                impl.end(false)
                // The button's semantics come from RecipeSemanticsLambda over the recipe, and its
                // icon content from RecipeIconLambda under a fixed composableLambda key.
                ComposeButtons.iconButton(
                    onButtonClick,
                    SemanticsModifiers.semantics(
                        ConstraintScope.constrainAs(buttonModifier, buttonRef, buttonConstraint as Function1<Any?, Unit>),
                        false,
                        RecipeSemanticsLambda(recipe, 0)
                    ),
                    false, null, null,
                    ComposableLambdaFactory.composableLambda(impl, 211695009, RecipeIconLambda(0, recipe)),
                    impl, 196608, 28
                )
                val title = recipe.title
                // The returned typography is not used; the extended styles are read from
                // localTypography right after.
                MaterialTheme.typography(impl)
                val typographyLocal = ThemeLocals.localTypography
                // The local must hold a FastingExtraTypography. If it holds any other value or
                // none, as? yields null and an IllegalStateException is thrown; the same lookup
                // repeats for the time and energy styles.
                val titleTypography = impl.consume(typographyLocal) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val titleStyle = titleTypography.titleStyle
                val titleBounds = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                impl.startReplaceableGroup(1157296644)
                val titleRefChanged = impl.changed(imageRef)
                var titleConstraint = impl.rememberedValue()
                if (titleRefChanged || titleConstraint === emptyMarker) {
                    titleConstraint = RefConstraintLambda(imageRef, 5)
                    impl.updateRememberedValue(titleConstraint)
                }
                impl.end(false)
                Text.show(
                    title, ConstraintScope.constrainAs(titleBounds, titleRef, titleConstraint as Function1<Any?, Unit>),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, impl, 0, 3120, 55292
                )
                val timerPainter = ComposeExt.loadPainter(R.drawable.ic_timer_active, impl)
                val iconSize = 14f
                androidx.compose.foundation.a_2.c(
                    timerPainter, "",
                    ConstraintScope.constrainAs(
                        androidx.compose.foundation.layout.c_2.l(modifier, iconSize), timerIconRef, RecipeConstraints.timerIcon
                    ),
                    null, null, 0.0f, null, impl, 56, 120
                )
                val referenceTime: LocalTime = TextFormats.referenceTime
                // The cooking-time text is produced by TextFormats.formatDuration from
                // recipe.cookingTime.
                val cookingTime = TextFormats.formatDuration(recipe.cookingTime, impl)
                MaterialTheme.typography(impl)
                val timeTypography = impl.consume(typographyLocal) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val timeStyle = timeTypography.captionStyle
                impl.startReplaceableGroup(1157296644)
                val timeRefChanged = impl.changed(timerIconRef)
                var timeConstraint = impl.rememberedValue()
                if (timeRefChanged || timeConstraint === emptyMarker) {
                    timeConstraint = RefConstraintLambda(timerIconRef, 6)
                    impl.updateRememberedValue(timeConstraint)
                }
                impl.end(false)
                Text.show(
                    cookingTime, ConstraintScope.constrainAs(modifier, timeRef, timeConstraint as Function1<Any?, Unit>),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, impl, 0, 0, 65532
                )
                val energyPainter = ComposeExt.loadPainter(R.drawable.ic_acids_increase_active, impl)
                val energyIconBounds = androidx.compose.foundation.layout.c_2.l(modifier, iconSize)
                impl.startReplaceableGroup(511388516)
                // The non-short-circuit or runs both changed() calls on every pass; the constraint
                // is rebuilt when either timeRef or timerIconRef changed.
                val energyIconRefsChanged = impl.changed(timeRef) or impl.changed(timerIconRef)
                var energyIconConstraint = impl.rememberedValue()
                if (energyIconRefsChanged || energyIconConstraint === emptyMarker) {
                    energyIconConstraint = ConstrainAsLambda(timeRef, timerIconRef, 8)
                    impl.updateRememberedValue(energyIconConstraint)
                }
                impl.end(false)
                androidx.compose.foundation.a_2.c(
                    energyPainter, "",
                    ConstraintScope.constrainAs(energyIconBounds, energyIconRef, energyIconConstraint as Function1<Any?, Unit>),
                    null, null, 0.0f, null, impl, 56, 120
                )
                val energy = recipe.nutrients.energy.toInt()
                impl.startReplaceableGroup(-96509511)
                // toInt drops any fraction and the division is integer division, so energy 2450
                // gives 2450 / 1000 = 2 in the kcal text, and any value below 1000 gives 0.
                val energyText = BundlingScreens.formattedStringResource(R.string.kcal, arrayOf<Any?>(energy / 1000), impl)
                impl.end(false)
                MaterialTheme.typography(impl)
                val energyTypography = impl.consume(typographyLocal) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val energyStyle = energyTypography.captionStyle
                impl.startReplaceableGroup(511388516)
                // Rebuilt when energyIconRef or timerIconRef changed; both checks always run
                // because of the non-short-circuit or.
                val energyRefsChanged = impl.changed(energyIconRef) or impl.changed(timerIconRef)
                var energyConstraint = impl.rememberedValue()
                if (energyRefsChanged || energyConstraint === emptyMarker) {
                    energyConstraint = ConstrainAsLambda(energyIconRef, timerIconRef, 7)
                    impl.updateRememberedValue(energyConstraint)
                }
                impl.end(false)
                Text.show(
                    energyText, ConstraintScope.constrainAs(modifier, energyRef, energyConstraint as Function1<Any?, Unit>),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, energyStyle, impl, 0, 0, 65532
                )
                // Same helpersHash comparison as id 7: composable runs only if composing the card
                // changed the hash.
                if (scope.helpersHash != helpersHash) {
                    (composable as Function0<*>).invoke()
                }
            }
            // Forwards the two lists and two composable content lambdas, with bit 0 set in the
            // updated flags.
            9 -> ComposeButtons.listsContent(
                slot as List<Any?>,
                composable as List<Any?>,
                onComplete as Function2<Composer, Int, Unit>,
                onReset as Function2<Composer, Int, Unit>,
                composer,
                ChangedFlags.update(flags or 1)
            )
            else -> TooltipViews.tooltip(
                slot as TooltipState,
                composable as Function0<Unit>,
                onComplete as Function0<Unit>,
                onReset as Modifier2,
                composer,
                ChangedFlags.update(flags or 1)
            )
        }
    }

    /**
     * Function2 entry point called with the composer and change flags; all of the work happens in
     * renderContent.
     */
    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }
}
