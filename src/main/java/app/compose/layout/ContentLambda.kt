/*
 * Renders one of several list items, screens, a time picker or a host's content, chosen by the
 * integer kind, and also serves as a two-argument function whose meaning depends on kind. invoke
 * sends kinds 0–7 and 9–11 to content with a composer and a change mask, answers kind 8 by looking
 * up a value in a captured map, and for every other kind hands recorder-stop work to a coroutine
 * call. Inside content each branch casts the single captured arg to the type it needs, so pairing
 * a kind with the wrong arg throws ClassCastException. A few layout values and a base modifier are
 * read once at the top and shared by the branches that lay out rows, boxes and columns.
 */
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
import app.date.DateUtils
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

/**
 * Composable lambda body. [kind] selects the branch and [arg] is the captured value.
 */
class ContentLambda(val kind: Int, val arg: Any) : kn.r_2(2), Function2<Any?, Any?, Any?> {

    /** Composable content of the branch selected by [kind]. */
    fun content(composer: w0.n_2, changed: Int) {
        // These six values are read before the branch is chosen, so every kind evaluates them;
        // kinds 4, 5, 9, 10 and the final else branch use none of them.
        val columnScope = e0.b0_2.a
        // zero is passed as the fourth argument of every materializeContent call in this method.
        val zero = 0
        val startAlignment = i1.a_2.Y
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val boxAlignment = i1.a_2.d
        val modifier = i1.m_2.b
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip: jump to the group end
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                // The drawable follows Recipe.isSaved: ic_favorite when true and ic_not_favorite
                // when false. The literal "is_selected" is passed in the same position in both
                // cases.
                androidx.compose.foundation.a_2.c(
                    ef.g_2.u0(
                        if ((arg as Recipe).isSaved) R.drawable.ic_favorite else R.drawable.ic_not_favorite,
                        composer
                    ),
                    "is_selected", null, null, b2.k_2.e, 0.0f, null, composer, 24632, 108
                )
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                // Kind 1 expects a RecipeDetailsState. In one start-aligned column it emits, in
                // order, the header, a call given 20, a call given o1.r_2.b of the theme color a
                // with 0.2f, and the footer.
                val state = arg as RecipeDetailsState
                val composerImpl = composer as w0.r_2
                composerImpl.V(-483455358)
                val measurePolicy = e0.z_2.a(e0.m_2.c, startAlignment, composerImpl)
                composerImpl.V(-1323940314)
                // The node setup from here to materializeContent repeats with the same steps in
                // branches 1, 2 and 6, and twice in 3. Each copy differs only in its measure
                // policy and modifier, so a change must be made in every copy.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.p()
                val constructor = d2.k_2.b
                val materialized = androidx.compose.ui.layout.a_2.j(modifier)
                if (composerImpl.a !is w0.e_2) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.k0()
                }
                rn.e0_2.Z(composerImpl, measurePolicy, d2.k_2.f)
                rn.e0_2.Z(composerImpl, localMap, d2.k_2.e)
                val setCompositeKeyHash = d2.k_2.i
                // updateCompositeKeyHash runs when O is set, or when K() no longer equals the hash
                // read from P at the start of this block.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    ComposerGroups.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeSupport.materializeContent(composerImpl, materialized, composerImpl, zero, 2058660585)
                val recipe = state.data
                RecipeComponents.RecipeHeader(recipe.title, recipe.info, composerImpl, 8)
                ai.l1_2.O(20, null, composerImpl, 6, 2)
                cf.a_2.f(null, 0.0f, o1.r_2.b(u0.e1_2.c(composerImpl).a, 0.2f), composerImpl, 0, 3)
                RecipeComponents.RecipeFooter(state.data.footer, composerImpl, 0)
                // The four t calls pass false, true, false, false in that order. Branches 2 and 6
                // pass the same flag sequence to ComposerGroups.endGroups in a single call.
                composerImpl.t(false)
                composerImpl.t(true)
                composerImpl.t(false)
                composerImpl.t(false)
            }
            2 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                // Kind 2 lays out an AllergyItem in a box of height 80, with padding arguments 12,
                // 6, 8 and 6 in that order. boxScope.a places the name text with alignment B and
                // the image with alignment L.
                val heightModifier = androidx.compose.foundation.layout.c_2.e(modifier, 80f)
                val vertical = 6f
                val paddedModifier = androidx.compose.foundation.layout.a_2.v(heightModifier, 12f, vertical, 8f, vertical)
                val item = arg as AllergyItem
                val composerImpl = composer as w0.r_2
                composerImpl.V(733328855)
                val measurePolicy = e0.s_2.c(boxAlignment, false, composerImpl)
                composerImpl.V(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.p()
                val constructor = d2.k_2.b
                val materialized = androidx.compose.ui.layout.a_2.j(paddedModifier)
                if (composerImpl.a !is w0.e_2) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.k0()
                }
                rn.e0_2.Z(composerImpl, measurePolicy, d2.k_2.f)
                rn.e0_2.Z(composerImpl, localMap, d2.k_2.e)
                val setCompositeKeyHash = d2.k_2.i
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    ComposerGroups.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeSupport.materializeContent(composerImpl, materialized, composerImpl, zero, 2058660585)
                val name = item.allergy.name
                u0.e1_2.f(composerImpl)
                // Throws IllegalStateException when the LocalExtraTypography lookup yields
                // anything other than a FastingExtraTypography, null included. The same guard
                // recurs in kinds 3 and 6.
                val typography = composerImpl.m(LocalExtraTypography) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val labelStyle = typography.label
                val textModifier = androidx.compose.foundation.layout.a_2.w(boxScope.a(modifier, i1.a_2.B), 0.0f, 0.0f, 50f, 4f, 3)
                val textColor: Long
                // Selection picks the text color: theme field p when selected and a otherwise.
                // Each side opens with its own numeric key passed to V, and the single t(false)
                // below follows both.
                if (item.isSelected) {
                    composerImpl.V(-1016778571)
                    textColor = u0.e1_2.c(composerImpl).p
                } else {
                    composerImpl.V(-1016778532)
                    textColor = u0.e1_2.c(composerImpl).a
                }
                composerImpl.t(false)
                u0.m4_2.b(
                    name, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                    labelStyle, composerImpl, 0, 3072, 57336
                )
                val context = composerImpl.m(e2.z0_2.b) as Context
                // The request carries allergy.imageUrl. The loading-progress drawable is stored in
                // D and E is set to null before a() builds the request that goes to the painter
                // call.
                val requestBuilder = o9.i_2(context)
                requestBuilder.c = item.allergy.imageUrl
                requestBuilder.D = R.drawable.ic_loading_progress
                requestBuilder.E = null
                val painter = oc.i_2.y1(requestBuilder.a(), composerImpl, 8)
                val tint = rj.b_2.c0(Palette.iconTint, 5)
                androidx.compose.foundation.a_2.c(
                    painter, null,
                    boxScope.a(androidx.compose.foundation.layout.c_2.m(modifier, 40f, 48f), i1.a_2.L), null, null, 0.0f,
                    tint, composerImpl, 1572912, 56
                )
                // Passes the flag sequence false, true, false, false, the same one branch 1 passes
                // to four separate t calls.
                ComposerGroups.endGroups(composerImpl, false, true, false, false)
            }
            3 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                // Kind 3 draws a DietItem as a box of height 76, with 20 passed to a_2.u. Inside
                // it, a column holds the title and an optional description, and an optional emoji
                // is placed in the outer box by boxScope.a with alignment A.
                val cardModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.a_2.u(modifier, 20f, 0.0f, 2), 76f
                )
                val item = arg as DietItem
                val composerImpl = composer as w0.r_2
                composerImpl.V(733328855)
                val boxPolicy = e0.s_2.c(boxAlignment, false, composerImpl)
                composerImpl.V(-1323940314)
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.p()
                val constructor = d2.k_2.b
                val boxContent = androidx.compose.ui.layout.a_2.j(cardModifier)
                // validApplier is evaluated once and reused for the inner column, because both
                // nodes are set up through the same composerImpl.
                val validApplier = composerImpl.a is w0.e_2
                if (!validApplier) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.k0()
                }
                // The three setter references are kept in locals so the nested column below reuses
                // them rather than reading d2.k_2 again.
                val setMeasurePolicy = d2.k_2.f
                rn.e0_2.Z(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = d2.k_2.e
                rn.e0_2.Z(composerImpl, boxLocalMap, setLocalMap)
                val setCompositeKeyHash = d2.k_2.i
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    ComposerGroups.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                ComposeSupport.materializeContent(composerImpl, boxContent, composerImpl, zero, 2058660585)
                // The column is placed inside the box with alignment i1.a_2.v. It is the second
                // node set up in this branch, and its endGroups and t pair comes before the emoji
                // is emitted.
                val columnModifier = boxScope.a(modifier, i1.a_2.v)
                composerImpl.V(-483455358)
                val columnPolicy = e0.z_2.a(e0.m_2.c, startAlignment, composerImpl)
                composerImpl.V(-1323940314)
                val columnKeyHash = composerImpl.P
                val columnLocalMap = composerImpl.p()
                val columnContent = androidx.compose.ui.layout.a_2.j(columnModifier)
                if (!validApplier) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.k0()
                }
                rn.e0_2.Z(composerImpl, columnPolicy, setMeasurePolicy)
                rn.e0_2.Z(composerImpl, columnLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    ComposerGroups.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                ComposeSupport.materializeContent(composerImpl, columnContent, composerImpl, zero, 2058660585)
                val title = ai.l1_2.n1(item.diet.titleRes, composerImpl)
                u0.e1_2.f(composerImpl)
                val typographyLocal = LocalExtraTypography
                val typography = composerImpl.m(typographyLocal) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val titleStyle = typography.title
                val titleModifier = columnScope.b(modifier, startAlignment)
                val isSelected = item.isSelected
                val titleColor: Long
                // isSelected is read once and reused for the description, so title and description
                // switch together. When selected, both use theme field p.
                if (isSelected) {
                    composerImpl.V(2029097645)
                    titleColor = u0.e1_2.c(composerImpl).p
                } else {
                    composerImpl.V(2029097684)
                    titleColor = u0.e1_2.c(composerImpl).a
                }
                composerImpl.t(false)
                u0.m4_2.b(
                    title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 0, 0, 65528
                )
                ai.l1_2.O(6, null, composerImpl, 6, 2)
                val diet = item.diet
                val descriptionRes = diet.descriptionRes
                // The key 254353574 is passed to V whether or not a description exists. When
                // descriptionRes is null nothing is emitted, but the same endGroups call still
                // follows.
                composerImpl.V(254353574)
                if (descriptionRes != null) {
                    val description = ai.l1_2.n1(descriptionRes.toInt(), composerImpl)
                    u0.e1_2.f(composerImpl)
                    val descriptionTypography = composerImpl.m(typographyLocal) as? FastingExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    val descriptionStyle = descriptionTypography.body
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.w(
                        columnScope.b(modifier, startAlignment), 0.0f, 0.0f, 40f, 0.0f, 11
                    )
                    val descriptionColor: Long
                    // An unselected description takes textSecondary from LocalExtraColors, not the
                    // theme field a used for the title. That lookup throws IllegalStateException
                    // when no FastingExtraColorSchema is provided. In the selected path t(false)
                    // follows at once; in the other it follows only after the lookup succeeds.
                    if (isSelected) {
                        composerImpl.V(-804905492)
                        descriptionColor = u0.e1_2.c(composerImpl).p
                        composerImpl.t(false)
                    } else {
                        composerImpl.V(-804905453)
                        u0.e1_2.c(composerImpl)
                        val colors = composerImpl.m(LocalExtraColors) as? FastingExtraColorSchema
                            ?: throw IllegalStateException(
                                "No instance of ${FastingExtraColorSchema::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        composerImpl.t(false)
                        descriptionColor = colors.textSecondary
                    }
                    u0.m4_2.b(
                        description, descriptionModifier, descriptionColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, descriptionStyle, composerImpl, 0, 0, 65528
                    )
                }
                // The column ends with the flag sequence false, false, true, false, followed by
                // t(false).
                ComposerGroups.endGroups(composerImpl, false, false, true, false)
                composerImpl.t(false)
                val emojiCodeRes = diet.emojiCodeRes
                // This has the same shape as the description: key -952465762 is passed even when
                // emojiCodeRes is null, and the emoji is emitted only when that resource exists.
                // Where title and description pass a color, this call passes 0L.
                composerImpl.V(-952465762)
                if (emojiCodeRes != null) {
                    val emojiRes = emojiCodeRes.toInt()
                    val emojiModifier = boxScope.a(modifier, i1.a_2.A)
                    val emojiStyle = u0.e1_2.f(composerImpl).e
                    u0.m4_2.b(
                        ai.l1_2.n1(emojiRes, composerImpl), emojiModifier, 0L, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, emojiStyle, composerImpl, 0, 0, 65532
                    )
                }
                // This second endGroups and t(false) pair mirrors the outer box setup, just as the
                // first pair mirrors the column.
                ComposerGroups.endGroups(composerImpl, false, false, true, false)
                composerImpl.t(false)
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                // Kind 4 collects the view model's state and hands navigation actions to
                // NavigationCallback(20, fragment). It passes IngredientsScreenLoadEvent to
                // w0.t_2.c with Unit as the first argument, then renders the screen from the
                // collected value. The view model is read from fragment.viewModel.value and cast
                // each time it is used.
                val fragment = arg as IngredientsGroupsConfigurationsFragment
                val collectAsState = rn.e0_2.E((fragment.viewModel.value as IngredientsConfigurationsViewModel).state, composer)
                val viewModel2 = fragment.viewModel
                ViewModelHelper.collectNavigationAction(
                    viewModel2.value as IngredientsConfigurationsViewModel, NavigationCallback(20, fragment), composer, 72
                )
                w0.t_2.c(Unit, IngredientsScreenLoadEvent(fragment, null), composer)
                val value = collectAsState.value as IngredientsConfigurationsState
                val viewModel3 = viewModel2.value as IngredientsConfigurationsViewModel
                // Screen effects go to an EffectHandlerAdapter built with 24 and the view model,
                // whereas kind 5 builds its adapter with the fragment.
                IngredientsScreens.IngredientsConfigurationsScreen(value, EffectHandlerAdapter(24, viewModel3), composer, 8)
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                // Kind 5 follows the shape of kind 4 for meal plans, but it starts no load event
                // and passes null and a trailing 4 to MealPlanConfigurationsScreen.
                val fragment = arg as MealPlanConfigurationsFragment
                val collectAsState = rn.e0_2.E((fragment.viewModel.value as MealPlanListViewModel).state, composer)
                ViewModelHelper.collectNavigationAction(
                    fragment.viewModel.value as MealPlanListViewModel, NavigationCallback(21, fragment), composer, 72
                )
                MealPlanScreens.MealPlanConfigurationsScreen(
                    collectAsState.value as MealPlanListState, EffectHandlerAdapter(25, fragment), null, composer, 0, 4
                )
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                // Kind 6 emits, in one column aligned with i1.a_2.Z, a call given 10, then the
                // story name in the caption style, then the story image.
                val columnAlignment = i1.a_2.Z
                val story = arg as Story
                val composerImpl = composer as w0.r_2
                composerImpl.V(-483455358)
                val measurePolicy = e0.z_2.a(e0.m_2.c, columnAlignment, composerImpl)
                composerImpl.V(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.p()
                val constructor = d2.k_2.b
                val materialized = androidx.compose.ui.layout.a_2.j(modifier)
                if (composerImpl.a !is w0.e_2) {
                    kn.q_2.q()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.o(constructor)
                } else {
                    composerImpl.k0()
                }
                rn.e0_2.Z(composerImpl, measurePolicy, d2.k_2.f)
                rn.e0_2.Z(composerImpl, localMap, d2.k_2.e)
                val setCompositeKeyHash = d2.k_2.i
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    ComposerGroups.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ComposeSupport.materializeContent(composerImpl, materialized, composerImpl, zero, 2058660585)
                ai.l1_2.O(10, null, composerImpl, 6, 2)
                val name = story.name
                u0.e1_2.f(composerImpl)
                val typography = composerImpl.m(LocalExtraTypography) as? FastingExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                val captionStyle = typography.caption
                u0.m4_2.b(
                    name, androidx.compose.foundation.layout.a_2.u(modifier, 6f, 0.0f, 2), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 3, 3, null, captionStyle, composerImpl, 48, 27648, 40956
                )
                // The request carries only story.imageUrl, unlike kind 2, which also sets D and E.
                // The image goes to oc.i_2.a with content scale b2.k_2.c and a modifier built by
                // e0.a0_2.a on the column scope.
                val context = composerImpl.m(e2.z0_2.b) as Context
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
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                // Kind 7 builds the fasting time picker from a FastingTimePickerDialog in four
                // steps: the time format, then the picker columns, then one picker state per
                // column, then the dialog content.
                val contextLocal = e2.z0_2.b
                val composerImpl = composer as w0.r_2
                val context = composerImpl.m(contextLocal) as Context
                composerImpl.V(-492369756)
                var rememberedFormat = composerImpl.K()
                val empty = w0.m_2.d
                // The format is chosen only when K() returns the w0.m_2.d value.
                // DateFormat.is24HourFormat then decides, giving TimeFormatter(1) for a 24-hour
                // device setting and TimeFormatter(0) otherwise, and the result goes to h0.
                if (rememberedFormat == empty) {
                    val is24HourFormat = DateFormat.is24HourFormat(context)
                    rememberedFormat = if (is24HourFormat) TimeFormatter(1) else TimeFormatter(0)
                    composerImpl.h0(rememberedFormat)
                }
                composerImpl.t(false)
                val timeFormat = rememberedFormat as TimeFormat
                val timePickerDialog = arg as FastingTimePickerDialog
                val currentTime = timePickerDialog.currentValue.value as LocalDateTime
                composerImpl.V(1157296644)
                val timeChanged = composerImpl.g(currentTime)
                var columns = composerImpl.K()
                // Rebuild the picker columns when the selected time changes
                if (timeChanged || columns == empty) {
                    val defaultTime = timePickerDialog.currentValue.value as LocalDateTime
                    val timeFormatter = timeFormat as TimeFormatter
                    // Mode 0 selects the 12-hour layout with four columns. Any other mode,
                    // including the 1 set for 24-hour devices, gets three columns.
                    val mode = timeFormatter.mode
                    val dateLabels = timeFormatter.dateLabels
                    val numberFormat = TwoDigitFormatter.INSTANCE
                    val textFormat = PlainFormatter.INSTANCE
                    when (mode) {
                        0 -> {
                            val today = DateUtils.today()
                            // In 12-hour mode, hours are the strings "1" to "12" and minutes "0"
                            // to "59" without padding, so a defaultTime of 09:05 selects minute
                            // "5". The hour and AM/PM labels come from TimeFormatter.toTwelveHour.
                            val hours = IntRange(1, 12).toList().map { it.toString() }
                            val minutes = IntRange(0, 59).toList().map { it.toString() }
                            val dates = ArrayList<LocalDate>()
                            // 30 downTo 0 yields 31 dates, running from 30 days before today up to
                            // today, oldest first.
                            dates.addAll((30 downTo 0).map { today.minusDays(it.toLong()) })
                            val hourColumn = PickerColumn(
                                "hours", hours, TimeFormatter.toTwelveHour(defaultTime.hour).first.toString(), numberFormat
                            )
                            val minuteColumn = PickerColumn("minutes", minutes, defaultTime.minute.toString(), numberFormat)
                            val periodColumn = PickerColumn(
                                "period", listOf("AM", "PM"), TimeFormatter.toTwelveHour(defaultTime.hour).second as String,
                                textFormat
                            )
                            // Labels use the pattern "EEE d MMM" in the current app language.
                            // Within 31 consecutive days no day and month repeat, so no key is
                            // overwritten. putAll, however, adds to whatever dateLabels already
                            // holds, and the column takes all of its keys in the map's own order.
                            dateLabels.putAll(dates.associateBy {
                                it.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale(LanguageUtils.currentLanguage())))
                            })
                            // The selected label is formatted with the same pattern, so it matches
                            // an entry only when defaultTime falls within those 31 days.
                            val dateColumn = PickerColumn(
                                "dates", dateLabels.keys.toList(),
                                defaultTime.toLocalDate().format(
                                    DateTimeFormatter.ofPattern("EEE d MMM", Locale(LanguageUtils.currentLanguage()))
                                ),
                                textFormat
                            )
                            columns = listOf(dateColumn, hourColumn, minuteColumn, periodColumn)
                        }
                        else -> {
                            val today = DateUtils.today()
                            // 24-hour mode differs in three ways: hours run "0" to "23", the hour
                            // is selected from defaultTime.hour without conversion, and there is
                            // no period column. The date column is built the same way.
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
                            // Columns run date, hour, minute, plus period in 12-hour mode.
                            // ConfirmTimeAction and ComposeLambda receive the states in this same
                            // order.
                            columns = listOf(dateColumn, hourColumn, minuteColumn)
                        }
                    }
                    // The new list goes to h0 only after a rebuild; otherwise columns keeps the
                    // value K() returned above.
                    composerImpl.h0(columns)
                }
                composerImpl.t(false)
                composerImpl.V(278260869)
                // Each column is paired with a state from PickerStates.rememberPickerState, seeded
                // with selectedValue or, when that is null, the first value. An empty values list
                // makes first() throw NoSuchElementException.
                val columnStates = (columns as List<*>).map { entry ->
                    val column = entry as PickerColumn
                    val values = column.values
                    val selected = column.selectedValue ?: values.first()
                    val pickerState = PickerStates.rememberPickerState(values, column.formatter, selected, 3, composerImpl)
                    Pair(column, pickerState)
                }
                composerImpl.t(false)
                // TimePickerLaunchEffect for this dialog goes to w0.t_2.c with Unit as the first
                // argument, the same shape as the load event in kind 4.
                w0.t_2.c(Unit, TimePickerLaunchEffect(timePickerDialog, null), composerImpl)
                val semanticsModifier = j2.l_2.a(modifier, false, TimePickerSemantics.INSTANCE)
                // A null dialog title is passed on as an empty string.
                val title = timePickerDialog.title.value as String?
                FastingTimePickerDialog.TimePickerContent(
                    timePickerDialog, title ?: "", ConfirmTimeAction(columnStates, timeFormat, timePickerDialog, 22),
                    semanticsModifier, rn.e0_2.F(composerImpl, -1208984953, ComposeLambda(columnStates, 27, timePickerDialog)),
                    composerImpl, 35840, 0
                )
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                (arg as BaseActivity).Content(composer, 0)
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                (arg as BaseFragment).Content(composer, 0)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as w0.r_2
                    if (skippingComposer.B()) {
                        skippingComposer.P()
                        return
                    }
                }
                (arg as ComposeHostFragment).Content(composer, 0)
            }
        }
    };

    /**
     * For kind 8 the result comes from a map lookup and may be null. Kinds 0–7 and 9–11 render
     * through content, and every other kind, negative ones included, starts the recorder path.
     * Each of the latter two returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // For kind 8, p1 is an index into the captured map's values in iteration order and p2
            // is a step. With index 2 and step 3, the third value v gives td.j_2(3.5f, v), and a
            // null value gives null. An index past the last value throws
            // IndexOutOfBoundsException.
            8 -> return (p1 as Number).toInt().let { index ->
                (p2 as Number).toInt().let { step ->
                    val value = (arg as Map<*, *>).values.toList()[index] as Float?
                    if (value != null) td.j_2(step + 0.5f, value.toFloat()) else null
                }
            }
            else -> {
                // Kind 8 never reaches content through this path. Kind 11 lands in content's else
                // branch, which casts arg to ComposeHostFragment.
                when (kind) {
                    in 0..7, in 9..11 -> content(p1 as w0.n_2, (p2 as Number).toInt())
                    else -> {
                        // The recorder path casts p2 to RecorderService and arg to DebugMenuHost.
                        // It reads the in-progress flow from the service's controller and the
                        // screenshot names from the host config, then hands RecorderStopCoroutine
                        // to tm.a_2.W with the FrameMergeViewModel scope and
                        // EmptyCoroutineContext.
                        val scope = p1 as dq.i0_2
                        val recorderService = p2 as RecorderService
                        val debugMenuHost = arg as DebugMenuHost
                        val frameMergeViewModel = debugMenuHost.viewModel.value as FrameMergeViewModel
                        val screenshotNames = (debugMenuHost.config as DebugMenuConfig).screenshotNames
                        val flowOfInProgress = (recorderService.controller.value as RecorderController).flowOfInProgress
                        val viewModelScope = frameMergeViewModel.scope()
                        val context = EmptyCoroutineContext
                        // progressState comes from dq.l0_2.z0 applied to the in-progress flow.
                        // RecorderStopCoroutine receives it along with false, the view model, the
                        // service and the screenshot names.
                        val progressState = dq.l0_2.z0(flowOfInProgress)
                        tm.a_2.W(
                            viewModelScope, context, null,
                            RecorderStopCoroutine(progressState, false, null, frameMergeViewModel, recorderService, screenshotNames),
                            2
                        )
                    }
                }
                // Every kind except 8 returns Unit, whether it rendered content or started the
                // recorder work.
                return Unit
            }
        }
    };
}
