package app.compose.layout

import allergy.AllergyItem
import android.content.Context
import android.text.format.DateFormat
import app.callbacks.ActionCallback
import app.compose.actions.ConfirmTimeAction
import app.compose.helpers.ComposerGroups
import app.lazy.scroll.ComposeLambda
import app.compose.support.ComposeSupport
import app.core2.LanguageUtils
import app.sync4.DateUtils
import app.debugtools.DebugMenuConfig
import app.debugtools.DebugMenuHost
import app.debugtools.FrameMergeViewModel
import app.debugtools.RecorderStopCoroutine
import app.debugtools.recorder.RecorderController
import app.dialog.FastingTimePickerDialog
import app.dialog.TimePickerLaunchEffect
import app.dialog.TimePickerSemantics
import app.diet.selection.DietItem
import app.event.RecipeDetailsState
import app.fasting.typography.FastingExtraColorSchema
import app.fasting.typography.FastingExtraTypography
import app.format.TimeFormat
import app.format.TimeFormatter
import app.format.TwoDigitFormatter
import app.ingredient.IngredientsConfigurationsState
import app.ingredients.analytics.IngredientsScreenLoadEvent
import app.ingredients.screen.IngredientsScreens
import app.mealplan4.EffectHandlerAdapter
import app.mealplan.MealPlanListState
import app.mealplan.screen.MealPlanScreens
import app.navigation.NavigationCallback
import app.picker.PickerColumn
import app.picker.PlainFormatter
import app.picker.state.PickerStates
import app.recipe.details.RecipeComponents
import app.recipe2.Recipe
import app.story.Story
import app.state4.ViewModelHelper
import app.ui.colors.Palette
import app.ui.theme.LocalExtraColors
import app.ui.theme.LocalExtraTypography
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel
import tech.torravel.fastingapp.ui.recipes.settings.ingredients_groups.IngredientsGroupsConfigurationsFragment
import tech.torravel.fastingapp.ui.recipes.settings.meal_plan.MealPlanConfigurationsFragment
import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService
import ui.base.BaseActivity
import ui.base.BaseFragment
import ui.compose.ComposeHostFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding

/**
 * Composable lambda body. [kind] selects the branch and [arg] is the captured value.
 */
class ContentLambda(val kind: Int, val arg: Any) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /** Composable content of the branch selected by [kind]. */
    fun content(composer: androidx.compose.runtime.Composer, changed: Int) {
        val columnScope = e0.b0_2.a
        val zero = 0
        val startAlignment = androidx.compose.ui.Alignment.Start
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val boxAlignment = androidx.compose.ui.Alignment.TopStart
        val modifier = androidx.compose.ui.Modifier
        // Through invoke, kind 8 never reaches this function, and the else branch is reached only
        // by kind 11.
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip: jump to the group end
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                // The icon follows isSaved, while the content description is "is_selected" in both
                // states.
                androidx.compose.foundation.Image(
                    androidx.compose.ui.res.painterResource(if ((arg as Recipe).isSaved) R.drawable.ic_favorite else R.drawable.ic_not_favorite),
                    "is_selected", null, null, b2.k_2.e, 0.0f, null, composer, 24632, 108
                )
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val state = arg as RecipeDetailsState
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, startAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val materialized = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposerGroups.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeSupport.materializeContent(composerImpl, materialized, composerImpl, zero, 2058660585)
                val recipe = state.data
                RecipeComponents.RecipeHeader(recipe.title, recipe.info, composerImpl, 8)
                ai.l1_2.O(20, null, composerImpl, 6, 2)
                cf.a_2.f(null, 0.0f, o1.r_2.b(androidx.compose.material3.MaterialTheme.colorScheme.primary, 0.2f), composerImpl, 0, 3)
                RecipeComponents.RecipeFooter(state.data.footer, composerImpl, 0)
                composerImpl.endReplaceableGroup()
                composerImpl.endNode()
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val heightModifier = modifier.height(Dp(80f))
                val vertical = 6f
                val paddedModifier = heightModifier.padding(Dp(12f), Dp(vertical), Dp(8f), Dp(vertical))
                val item = arg as AllergyItem
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceableGroup(733328855)
                val measurePolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(boxAlignment, false, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val materialized = androidx.compose.ui.layout.modifierMaterializerOf(paddedModifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposerGroups.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeSupport.materializeContent(composerImpl, materialized, composerImpl, zero, 2058660585)
                val name = item.allergy.name
                androidx.compose.material3.MaterialTheme.typography
                // Throws IllegalStateException when no FastingExtraTypography is provided above
                // this content. There is no fallback style.
                val typography = composerImpl.consume(LocalExtraTypography) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val labelStyle = typography.label
                val textModifier = boxScope.a(modifier, i1.a_2.B).padding(end = Dp(50f), bottom = Dp(4f))
                val textColor: Long
                // The label colour depends only on item.isSelected.
                if (item.isSelected) {
                    composerImpl.startReplaceableGroup(-1016778571)
                    textColor = androidx.compose.material3.MaterialTheme.colorScheme.surface
                } else {
                    composerImpl.startReplaceableGroup(-1016778532)
                    textColor = androidx.compose.material3.MaterialTheme.colorScheme.primary
                }
                composerImpl.endReplaceableGroup()
                u0.m4_2.b(
                    name, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                    labelStyle, composerImpl, 0, 3072, 57336
                )
                val context = composerImpl.consume(e2.z0_2.b) as Context
                val requestBuilder = o9.i_2(context)
                requestBuilder.c = item.allergy.imageUrl
                requestBuilder.D = R.drawable.ic_loading_progress
                requestBuilder.E = null
                val painter = oc.i_2.y1(requestBuilder.a(), composerImpl, 8)
                val tint = rj.b_2.c0(Palette.iconTint, 5)
                androidx.compose.foundation.Image(
                    painter, null,
                    boxScope.a(modifier.size(Dp(40f), Dp(48f)), i1.a_2.L), null, null, 0.0f,
                    tint, composerImpl, 1572912, 56
                )
                ComposerGroups.endGroups(composerImpl, false, true, false, false)
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val cardModifier = modifier.padding(horizontal = Dp(20f)).height(Dp(76f))
                val item = arg as DietItem
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(boxAlignment, false, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val boxContent = androidx.compose.ui.layout.modifierMaterializerOf(cardModifier)
                // The applier check is made once and reused for both the box and the nested
                // column.
                val validApplier = composerImpl.applier is androidx.compose.runtime.Applier
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                androidx.compose.runtime.Updater(composerImpl).set(boxPolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                androidx.compose.runtime.Updater(composerImpl).set(boxLocalMap, setLocalMap)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    ComposerGroups.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                ComposeSupport.materializeContent(composerImpl, boxContent, composerImpl, zero, 2058660585)
                val columnModifier = boxScope.a(modifier, i1.a_2.v)
                composerImpl.startReplaceableGroup(-483455358)
                val columnPolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, startAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocalMap = composerImpl.currentCompositionLocalMap
                val columnContent = androidx.compose.ui.layout.modifierMaterializerOf(columnModifier)
                if (!validApplier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.Updater(composerImpl).set(columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.Updater(composerImpl).set(columnLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    ComposerGroups.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                ComposeSupport.materializeContent(composerImpl, columnContent, composerImpl, zero, 2058660585)
                val title = ai.l1_2.n1(item.diet.titleRes, composerImpl)
                androidx.compose.material3.MaterialTheme.typography
                // Kept in a local because it is read again for the description style.
                val typographyLocal = LocalExtraTypography
                val typography = composerImpl.consume(typographyLocal) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val titleStyle = typography.title
                val titleModifier = columnScope.b(modifier, startAlignment)
                val isSelected = item.isSelected
                val titleColor: Long
                if (isSelected) {
                    composerImpl.startReplaceableGroup(2029097645)
                    titleColor = androidx.compose.material3.MaterialTheme.colorScheme.surface
                } else {
                    composerImpl.startReplaceableGroup(2029097684)
                    titleColor = androidx.compose.material3.MaterialTheme.colorScheme.primary
                }
                composerImpl.endReplaceableGroup()
                u0.m4_2.b(
                    title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 0, 0, 65528
                )
                ai.l1_2.O(6, null, composerImpl, 6, 2)
                val diet = item.diet
                val descriptionRes = diet.descriptionRes
                composerImpl.startReplaceableGroup(254353574)
                // Without descriptionRes, the column shows only the title.
                if (descriptionRes != null) {
                    val description = ai.l1_2.n1(descriptionRes.toInt(), composerImpl)
                    androidx.compose.material3.MaterialTheme.typography
                    val descriptionTypography = composerImpl.consume(typographyLocal) as? FastingExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    val descriptionStyle = descriptionTypography.body
                    val descriptionModifier = columnScope.b(modifier, startAlignment).padding(end = Dp(40f))
                    val descriptionColor: Long
                    // Selected items reuse the title colour. Unselected ones use textSecondary
                    // from LocalExtraColors, which throws IllegalStateException when no
                    // FastingExtraColorSchema is provided.
                    if (isSelected) {
                        composerImpl.startReplaceableGroup(-804905492)
                        descriptionColor = androidx.compose.material3.MaterialTheme.colorScheme.surface
                        composerImpl.endReplaceableGroup()
                    } else {
                        composerImpl.startReplaceableGroup(-804905453)
                        androidx.compose.material3.MaterialTheme.colorScheme
                        val colors = composerImpl.consume(LocalExtraColors) as? FastingExtraColorSchema
                            ?: throw IllegalStateException(
                                "No instance of ${FastingExtraColorSchema::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        composerImpl.endReplaceableGroup()
                        descriptionColor = colors.textSecondary
                    }
                    u0.m4_2.b(
                        description, descriptionModifier, descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, descriptionStyle, composerImpl, 0, 0, 65528
                    )
                }
                ComposerGroups.endGroups(composerImpl, false, false, true, false)
                composerImpl.endReplaceableGroup()
                val emojiCodeRes = diet.emojiCodeRes
                composerImpl.startReplaceableGroup(-952465762)
                // The emoji is optional. With no emojiCodeRes, the box holds only the column.
                if (emojiCodeRes != null) {
                    val emojiRes = emojiCodeRes.toInt()
                    val emojiModifier = boxScope.a(modifier, i1.a_2.A)
                    val emojiStyle = androidx.compose.material3.MaterialTheme.typography.headlineMedium
                    u0.m4_2.b(
                        ai.l1_2.n1(emojiRes, composerImpl), emojiModifier, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, emojiStyle, composerImpl, 0, 0, 65532
                    )
                }
                ComposerGroups.endGroups(composerImpl, false, false, true, false)
                composerImpl.endReplaceableGroup()
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val fragment = arg as IngredientsGroupsConfigurationsFragment
                val collectAsState = rn.e0_2.E((fragment.viewModel.value as IngredientsConfigurationsViewModel).state, composer)
                val viewModel2 = fragment.viewModel
                ViewModelHelper.collectNavigationAction(
                    viewModel2.value as IngredientsConfigurationsViewModel, NavigationCallback(20, fragment), composer, 72
                )
                androidx.compose.runtime.LaunchedEffect(Unit, IngredientsScreenLoadEvent(fragment, null), composer)
                val value = collectAsState.value as IngredientsConfigurationsState
                val viewModel3 = viewModel2.value as IngredientsConfigurationsViewModel
                IngredientsScreens.IngredientsConfigurationsScreen(value, EffectHandlerAdapter(24, viewModel3), composer, 8)
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val fragment = arg as MealPlanConfigurationsFragment
                val collectAsState = rn.e0_2.E((fragment.viewModel.value as MealPlanListViewModel).state, composer)
                ViewModelHelper.collectNavigationAction(
                    fragment.viewModel.value as MealPlanListViewModel, NavigationCallback(21, fragment), composer, 72
                )
                // Unlike kind 4, the effect handler is given the fragment rather than its view
                // model.
                MealPlanScreens.MealPlanConfigurationsScreen(
                    collectAsState.value as MealPlanListState, EffectHandlerAdapter(25, fragment), null, composer, 0, 4
                )
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val columnAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                val story = arg as Story
                val composerImpl = composer as androidx.compose.runtime.Composer
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = e0.z_2.a(androidx.compose.foundation.layout.Arrangement.Top, columnAlignment, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
                val materialized = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
                if (composerImpl.applier !is androidx.compose.runtime.Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.Updater(composerImpl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater(composerImpl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ComposerGroups.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeSupport.materializeContent(composerImpl, materialized, composerImpl, zero, 2058660585)
                ai.l1_2.O(10, null, composerImpl, 6, 2)
                val name = story.name
                androidx.compose.material3.MaterialTheme.typography
                val typography = composerImpl.consume(LocalExtraTypography) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val captionStyle = typography.caption
                u0.m4_2.b(
                    name, modifier.padding(horizontal = Dp(6f)), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 3, 3, null, captionStyle, composerImpl, 48, 27648, 40956
                )
                val context = composerImpl.consume(e2.z0_2.b) as Context
                val requestBuilder = o9.i_2(context)
                requestBuilder.c = story.imageUrl
                val imageRequest = requestBuilder.a()
                val contentScale = b2.k_2.c
                oc.i_2.a(
                    imageRequest, null, e0.a0_2.a(columnScope, modifier), null, null, null, contentScale, 0.0f, null, 0,
                    composerImpl, 1572920, 952
                )
                ComposerGroups.endGroups(composerImpl, false, true, false, false)
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                val contextLocal = e2.z0_2.b
                val composerImpl = composer as androidx.compose.runtime.Composer
                val context = composerImpl.consume(contextLocal) as Context
                composerImpl.startReplaceableGroup(-492369756)
                var rememberedFormat = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // The device 12/24-hour setting is read only while rememberedFormat still equals
                // the empty marker. Once a formatter is stored, later changes to the setting are
                // not read here.
                if (rememberedFormat == empty) {
                    val is24HourFormat = DateFormat.is24HourFormat(context)
                    // TimeFormatter(1) stands for the 24-hour setting and TimeFormatter(0) for
                    // 12-hour. Mode 0 below is therefore the AM/PM layout.
                    rememberedFormat = if (is24HourFormat) TimeFormatter(1) else TimeFormatter(0)
                    composerImpl.updateRememberedValue(rememberedFormat)
                }
                composerImpl.endReplaceableGroup()
                val timeFormat = rememberedFormat as TimeFormat
                val timePickerDialog = arg as FastingTimePickerDialog
                val currentTime = timePickerDialog.currentValue.value as LocalDateTime
                composerImpl.startReplaceableGroup(1157296644)
                val timeChanged = composerImpl.changed(currentTime)
                var columns = composerImpl.rememberedValue()
                // Rebuild the picker columns when the selected time changes
                if (timeChanged || columns == empty) {
                    // Both layouts take the end of the date window from DateUtils.today() at
                    // rebuild time. The window only moves when the time changes or the stored
                    // columns are missing.
                    val defaultTime = timePickerDialog.currentValue.value as LocalDateTime
                    val timeFormatter = timeFormat as TimeFormatter
                    val mode = timeFormatter.mode
                    val dateLabels = timeFormatter.dateLabels
                    val numberFormat = TwoDigitFormatter.INSTANCE
                    val textFormat = PlainFormatter.INSTANCE
                    // Mode 0 yields four columns with hours 1 to 12 and an AM/PM column. Any other
                    // mode yields three columns with hours 0 to 23.
                    when (mode) {
                        0 -> {
                            val today = DateUtils.today()
                            val hours = IntRange(1, 12).toList().map { it.toString() }
                            val minutes = IntRange(0, 59).toList().map { it.toString() }
                            val dates = ArrayList<LocalDate>()
                            // The window holds 31 dates, oldest first: today minus 30 days, then
                            // each following day, ending with today.
                            dates.addAll((30 downTo 0).map { today.minusDays(it.toLong()) })
                            val hourColumn = PickerColumn(
                                "hours", hours, TimeFormatter.toTwelveHour(defaultTime.hour).first.toString(), numberFormat
                            )
                            // Minutes are stored unpadded as "0" to "59", and
                            // defaultTime.minute.toString() has the same form. For example, minute
                            // 5 selects "5", not "05".
                            val minuteColumn = PickerColumn("minutes", minutes, defaultTime.minute.toString(), numberFormat)
                            val periodColumn = PickerColumn(
                                "period", listOf("AM", "PM"), TimeFormatter.toTwelveHour(defaultTime.hour).second as String,
                                textFormat
                            )
                            // Labels use the pattern "EEE d MMM" in the current app language. A
                            // day and month pair repeats only after a year, so associateBy loses
                            // no date from the 31-day window.
                            dateLabels.putAll(dates.associateBy {
                                it.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale(LanguageUtils.currentLanguage())))
                            })
                            // The selected label is built with the same pattern and locale as the
                            // keys. This is what lets it match one of them.
                            val dateColumn = PickerColumn(
                                "dates", dateLabels.keys.toList(),
                                defaultTime.toLocalDate().format(
                                    DateTimeFormatter.ofPattern("EEE d MMM", Locale(LanguageUtils.currentLanguage()))
                                ),
                                textFormat
                            )
                            // Column order is date, hour, minute, period. columnStates keeps this
                            // order when it is passed to ConfirmTimeAction and ComposeLambda.
                            columns = listOf(dateColumn, hourColumn, minuteColumn, periodColumn)
                        }
                        else -> {
                            val today = DateUtils.today()
                            val hours = IntRange(0, 23).toList().map { it.toString() }
                            val minutes = IntRange(0, 59).toList().map { it.toString() }
                            val dates = ArrayList<LocalDate>()
                            dates.addAll((30 downTo 0).map { today.minusDays(it.toLong()) })
                            val hourColumn = PickerColumn("hours", hours, defaultTime.hour.toString(), numberFormat)
                            val minuteColumn = PickerColumn("minutes", minutes, defaultTime.minute.toString(), numberFormat)
                            dateLabels.putAll(dates.associateBy {
                                it.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale(LanguageUtils.currentLanguage())))
                            })
                            val dateColumn = PickerColumn(
                                "dates", dateLabels.keys.toList(),
                                defaultTime.toLocalDate().format(
                                    DateTimeFormatter.ofPattern("EEE d MMM", Locale(LanguageUtils.currentLanguage()))
                                ),
                                textFormat
                            )
                            // The 24-hour layout has no period column, so columnStates holds three
                            // entries here.
                            columns = listOf(dateColumn, hourColumn, minuteColumn)
                        }
                    }
                    composerImpl.updateRememberedValue(columns)
                }
                composerImpl.endReplaceableGroup()
                composerImpl.startReplaceableGroup(278260869)
                val columnStates = (columns as List<*>).map { entry ->
                    val column = entry as PickerColumn
                    val values = column.values
                    // A column with no selected value starts at its first value. An empty values
                    // list would throw NoSuchElementException.
                    val selected = column.selectedValue ?: values.first()
                    val pickerState = PickerStates.rememberPickerState(values, column.formatter, selected, 3, composerImpl)
                    Pair(column, pickerState)
                }
                composerImpl.endReplaceableGroup()
                androidx.compose.runtime.LaunchedEffect(Unit, TimePickerLaunchEffect(timePickerDialog, null), composerImpl)
                val semanticsModifier = modifier.semantics(false, TimePickerSemantics.INSTANCE)
                // A null title is shown as an empty string.
                val title = timePickerDialog.title.value as String?
                FastingTimePickerDialog.TimePickerContent(
                    timePickerDialog, title ?: "", ConfirmTimeAction(columnStates, timeFormat, timePickerDialog, 22),
                    semanticsModifier, androidx.compose.runtime.internal.composableLambda(composerImpl, -1208984953, true, ComposeLambda(columnStates, 27, timePickerDialog)),
                    composerImpl, 35840, 0
                )
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                (arg as BaseActivity).Content(composer, 0)
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                (arg as BaseFragment).Content(composer, 0)
            }
            else -> {
                // arg must be a ComposeHostFragment here. Any other type throws
                // ClassCastException.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as androidx.compose.runtime.Composer
                    if (skippingComposer.skipping) {
                        skippingComposer.skipToGroupEnd()
                        return
                    }
                }
                (arg as ComposeHostFragment).Content(composer, 0)
            }
        }
    };

    /**
     * Routing depends only on kind. Kind 8 returns a value computed from the map in arg. Kinds 0
     * to 7 and 9 to 11 render through content. Every other kind starts the recorder stop work. arg
     * must have the type its branch casts to, or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // p1 is an index into the map's values in iteration order, and p2 is a step. An index
            // outside 0 until size throws IndexOutOfBoundsException, and a null value yields null.
            // For step 2 and value 0.8, BarEntry receives 2.5f and 0.8f.
            8 -> return (p1 as Number).toInt().let { index ->
                (p2 as Number).toInt().let { step ->
                    val value = (arg as Map<*, *>).values.toList()[index] as Float?
                    if (value != null) com.github.mikephil.charting.data.BarEntry(step + 0.5f, value.toFloat()) else null
                }
            }
            else -> {
                when (kind) {
                    in 0..7, in 9..11 -> content(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
                    else -> {
                        // Any kind below 0 or above 11 lands here. scope is only cast and is
                        // otherwise unused. The coroutine is launched from
                        // frameMergeViewModel.scope() with an empty context.
                        val scope = p1 as kotlinx.coroutines.CoroutineScope
                        val recorderService = p2 as RecorderService
                        val debugMenuHost = arg as DebugMenuHost
                        val frameMergeViewModel = debugMenuHost.viewModel.value as FrameMergeViewModel
                        val screenshotNames = (debugMenuHost.config as DebugMenuConfig).screenshotNames
                        val flowOfInProgress = (recorderService.controller.value as RecorderController).flowOfInProgress
                        val viewModelScope = frameMergeViewModel.scope()
                        val context = EmptyCoroutineContext
                        val progressState = flowOfInProgress.filterNotNull()
                        viewModelScope.launch(context, block = RecorderStopCoroutine(progressState, false, null, frameMergeViewModel, recorderService, screenshotNames))
                    }
                }
                // Both the rendering kinds and the recorder branch return Unit. Only kind 8
                // returns a computed value.
                return Unit
            }
        }
    };
}
