/*
 * Implements one Function1 whose field d picks which of many unrelated bodies runs. Fields i and v
 * hold that body's state and callback, and e is an integer passed through unchanged. invoke casts
 * its argument per case: it computes placement offsets (0), runs a three-stage consumption
 * sequence (1), prunes recorded reads (2), copies a recipe details state (12) or configures a
 * request builder (final case), and forwards list-scope cases to a and grid-scope cases to b.
 * Those two cast i and v to a screen state and a click callback, then emit headers, items and
 * footers in a fixed order. Each d must be paired with i and v of the types its branch casts to,
 * or the cast throws ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package a0

import allergy.AllergiesState
import allergiesui.AllergyItemLambdas
import coursecomposables.ActionContentLambda
import app.compose2.ComposableKeys
import coursepage.CoursePageState
import app.coursepage2.CoursePageStateHeader
import coursepage.RecipeState
import courselist.CourseListState
import courselistitems.CourseListKeys
import app.bundling.ContentLambda
import grid.GridScopeUtils
import app.ui7.ListItemLambda
import kotlin.collections.CollectionsKt
import lazyitems.IndexedItemContent
import lazyitems.IndexedItemLambda
import lazyitems.RowItemTypes
import listitems.ListContentTypeLambda
import listitems.MealQuestionItemProvider
import app.meal2.MealScreenLambda
import app.mealplan3.MealPlanHeader
import mealplancomposables.MealPlanComposables
import app.ui.events.MealState
import network.RequestInterceptor
import app.pager.StoryPagerContent
import planitems.PlanItemLambdas
import planitems.PlanSpanLambdas
import plans.PlansState
import app.event.RecipeDetailsState
import recipedetailsui.RecipeDetailsComposables
import app.recipe.compose.RecipeListItemLambda
import recipelist.RecipeItemContent
import app.recipe2.Recipe
import recipemodel.RecipeOption
import recipes.RecipeCollectionState
import app.recipes.mvi.SavedRecipeListState
import savedrecipesui.SavedRecipeItemLambdas
import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsViewModel
import app.util.CodeHelpers

/**
 * Lambda shared by several call sites; [d] selects which body runs.
 */
class y2_2(
    @JvmField val i: Any?,
    @JvmField val e: Int,
    @JvmField val v: Any?,
    @JvmField val d: Int,
) : kn.r_2(1), Function1<Any?, Any?> {

    /**
     * Takes v before e and only reorders the arguments into the primary constructor, so both call
     * shapes set identical fields.
     */
    constructor(i: Any?, v: Any?, e: Int, d: Int) : this(i, e, v, d)

    /**
     * Handles the list-scope values that invoke routes here: 4, 5, 6, 7, 9, 10, 11 and 15
     * explicitly, with 16 falling to the else branch. Calls to f0.a0_2.b that pass a string key
     * end with 2, and calls with no key end with 3.
     */
    fun a(scope: f0.a0_2) {
        when (d) {
            4 -> {
                // Case 4 emits a single entry that wraps the course page state and its callback,
                // with e and the selector 1 passed into ContentLambda.
                val content = ContentLambda(i as CoursePageState, v as Function1<Any?, Any?>, e, 1)
                f0.a0_2.b(scope, null, null, e1.c_2(content, true, -972021037), 3)
            }
            5 -> {
                // No key object is given (null), so entries are told apart only by position. The
                // same items list feeds both the content-type and content objects, which keeps
                // their index lookups aligned.
                val items = (i as RecipeState).items
                val onClick = v as Function1<Any?, Any?>
                val rowItem = RowItemTypes.rowItem
                val count = items.size
                val contentType = IndexedItemLambda(0, items, rowItem)
                val content = IndexedItemContent(e, 0, items, onClick)
                val composable = e1.c_2(content, true, -632812321)
                (scope as f0.g_2).h1(count, null, contentType, composable)
            }
            // The caller-supplied lambda in i runs against the same scope between the header and
            // ComposableKeys.footer, so whatever it emits lands between them; reordering these
            // three calls would move those entries.
            6 -> {
                val header = ListItemLambda(v as CoursePageStateHeader, e, 1)
                f0.a0_2.b(scope, null, null, e1.c_2(header, true, -191416447), 3)
                (i as Function1<Any?, Any?>).invoke(scope)
                f0.a0_2.b(scope, null, null, ComposableKeys.footer, 3)
            }
            7 -> {
                // Works like case 5 but also passes a key object built from
                // CourseListKeys.itemKey. The selectors 1 and 2 distinguish the key and
                // content-type lambdas over the same list.
                val items = (i as CourseListState).items
                val itemKey = CourseListKeys.itemKey
                val itemType = CourseListKeys.itemType
                val onClick = v as Function1<Any?, Any?>
                val count = items.size
                val key = IndexedItemLambda(1, items, itemKey)
                val contentType = IndexedItemLambda(2, items, itemType)
                val content = IndexedItemContent(e, 1, items, onClick)
                val composable = e1.c_2(content, true, -632812321)
                (scope as f0.g_2).h1(count, key, contentType, composable)
            }
            9 -> {
                val mealState = i as MealState
                val clickCallback = v as Function1<Any?, Any?>
                val calories = MealScreenLambda(mealState, clickCallback, e, 1)
                // Two fixed keys come first, then two keyed entries per question, then an unkeyed
                // footer; n questions give 2 + 2n keyed entries plus the footer.
                f0.a0_2.b(scope, "calories", null, e1.c_2(calories, true, 128098739), 2)
                val foodDetails = MealScreenLambda(mealState, clickCallback, e, 2)
                f0.a0_2.b(scope, "foodDetails", null, e1.c_2(foodDetails, true, -1491037092), 2)
                for (question in mealState.questions) {
                    // For a question with stringId 42 the prompt key is "question_42", and the
                    // title key joins "title_" with the same id, so two questions sharing a
                    // stringId produce equal key strings.
                    val titleKey = CodeHelpers.concatInt("title_", question.stringId)
                    val title = MealQuestionItemProvider(16, question)
                    f0.a0_2.b(scope, titleKey, null, e1.c_2(title, true, -488452358), 2)
                    val questionKey = "question_" + question.stringId
                    val prompt = r1_2(question, 5, clickCallback)
                    f0.a0_2.b(scope, questionKey, null, e1.c_2(prompt, true, -1771741071), 2)
                }
                val footer = MealQuestionItemProvider(17, mealState)
                f0.a0_2.b(scope, null, null, e1.c_2(footer, true, 847783291), 3)
            }
            10 -> {
                // Follows the same header, caller content, footer sequence as case 6, using a
                // MealPlanHeader and MealPlanComposables.footer.
                val header = ListItemLambda(v as MealPlanHeader, e, 3)
                f0.a0_2.b(scope, null, null, e1.c_2(header, true, -885657303), 3)
                (i as Function1<Any?, Any?>).invoke(scope)
                f0.a0_2.b(scope, null, null, MealPlanComposables.footer, 3)
            }
            11 -> {
                val recipeDetailsState = i as RecipeDetailsState
                val callbackFunction = v as Function1<Any?, Any?>
                val header = ContentLambda(recipeDetailsState, callbackFunction, e, 17)
                // The header is emitted in every state, and exactly one branch runs after it,
                // checked in order. isLoading wins even when isNoNetworkError or isError is also
                // set, and isNoNetworkError wins over isError.
                f0.a0_2.b(scope, null, null, e1.c_2(header, true, -12290069), 3)
                if (recipeDetailsState.isLoading) {
                    f0.a0_2.b(scope, null, null, RecipeDetailsComposables.loading, 3)
                } else if (recipeDetailsState.isNoNetworkError) {
                    val noNetwork = ActionContentLambda(e, 10, callbackFunction)
                    f0.a0_2.b(scope, null, null, e1.c_2(noNetwork, true, 452523212), 3)
                } else if (recipeDetailsState.isError) {
                    val error = ActionContentLambda(e, 11, callbackFunction)
                    f0.a0_2.b(scope, null, null, e1.c_2(error, true, 1046011883), 3)
                } else {
                    // The success layout runs in this order: ingredients title, one entry per
                    // ingredient, steps title, one entry per step, then the action footer with
                    // selector 12. Empty ingredient or step lists still emit their titles, with a
                    // count of 0.
                    f0.a0_2.b(scope, null, null, RecipeDetailsComposables.ingredientsTitle, 3)
                    val ingredientsList = recipeDetailsState.ingredients
                    val ingredientsSize = ingredientsList.size
                    val ingredientsItemProvider = ListContentTypeLambda(22, ingredientsList)
                    // The trailing 0 or 1 given to RecipeListItemLambda tells the ingredients list
                    // apart from the steps list. Both calls also pass the whole
                    // recipeDetailsState.
                    val ingredientsComposable = RecipeListItemLambda(ingredientsList, recipeDetailsState, 0)
                    val ingredientsContent = e1.c_2(ingredientsComposable, true, -1091073711)
                    val lazyListScope = scope as f0.g_2
                    lazyListScope.h1(ingredientsSize, null, ingredientsItemProvider, ingredientsContent)
                    f0.a0_2.b(lazyListScope, null, null, RecipeDetailsComposables.stepsTitle, 3)
                    val stepsList = recipeDetailsState.steps
                    val stepsSize = stepsList.size
                    val stepsItemProvider = ListContentTypeLambda(23, stepsList)
                    val stepsComposable = RecipeListItemLambda(stepsList, recipeDetailsState, 1)
                    lazyListScope.h1(stepsSize, null, stepsItemProvider, e1.c_2(stepsComposable, true, -1091073711))
                    val footer = ActionContentLambda(e, 12, callbackFunction)
                    f0.a0_2.b(lazyListScope, null, null, e1.c_2(footer, true, 1251062180), 3)
                }
            }
            15 -> {
                // Unlike the other cases, case 15 reads i directly as the item list and v as a
                // two-argument callback.
                val items = i as List<*>
                val onClick = v as Function2<Any?, Any?, Any?>
                val size = items.size
                val itemProvider = ListContentTypeLambda(25, items)
                val composable = StoryPagerContent(items, onClick, e, 4)
                val lambda = e1.c_2(composable, true, -1091073711)
                (scope as f0.g_2).h1(size, null, itemProvider, lambda)
            }
            else -> {
                // Reached for d = 16. The whole RecipeCollectionState goes into RecipeItemContent
                // along with its items.
                val state = i as RecipeCollectionState
                val items = state.items
                val onClick = v as Function1<Any?, Any?>
                val size = items.size
                val itemProvider = ListContentTypeLambda(28, items)
                val composable = RecipeItemContent(e, 3, items, state, onClick)
                val lambda = e1.c_2(composable, true, -1091073711)
                (scope as f0.g_2).h1(size, null, itemProvider, lambda)
            }
        }
    }

    /**
     * Handles the grid-scope values from invoke: 8, 13, and 14 through the else branch. Each ends
     * in one g1 call taking count, key, span, content type and content, where null means that
     * object is not supplied.
     */
    fun b(gridScope: g0.f0_2) {
        when (d) {
            8 -> {
                // Boundary items go both before and after the plan entries, so the plans are
                // bracketed even when items is empty.
                GridScopeUtils.addBoundaryItem(gridScope)
                val items = (i as PlansState).items
                val planKey = PlanItemLambdas.key
                val planSpan = PlanSpanLambdas.span
                val planType = PlanItemLambdas.contentType
                val onClick = v as Function1<Any?, Any?>
                val count = items.size
                val key = IndexedItemLambda(3, items, planKey)
                // Case 8 is the only grid case that supplies a span object; the other two pass
                // null.
                val span = b0.r0(planSpan, 21, items)
                val contentType = IndexedItemLambda(4, items, planType)
                val content = IndexedItemContent(e, 2, items, onClick)
                val composable = e1.c_2(content, true, 699646206)
                val lazyGridScope = gridScope as g0.l_2
                lazyGridScope.g1(count, key, span, contentType, composable)
                GridScopeUtils.addBoundaryItem(lazyGridScope)
            }
            13 -> {
                val recipesList = i as SavedRecipeListState
                // While loading, the list is six null placeholders, so count is 6. When errorRes
                // differs from -1 it is kotlin.collections.q0.d, and otherwise the saved items.
                // Loading is checked first, so errorRes is ignored while loading.
                val list: List<Any?> = if (recipesList.isLoading) {
                    // Placeholder items while loading
                    val placeholders = ArrayList<Any?>()
                    placeholders.addAll(kotlin.collections.g0_2.g(arrayOfNulls<Void>(6)))
                    CollectionsKt.k0(placeholders)
                } else if (recipesList.errorRes != -1) {
                    kotlin.collections.q0.d
                } else {
                    recipesList.savedRecipeItemList
                }
                // Any null entry disables keys. With the six loading placeholders, itemKey is null
                // and g1 receives a null key, while contentType is still built over the same list.
                val itemKey = if (list.contains(null)) null else SavedRecipeItemLambdas.key
                val onClick = v as Function1<Any?, Any?>
                val itemType = SavedRecipeItemLambdas.contentType
                val count = list.size
                val key = if (itemKey != null) IndexedItemLambda(18, list, itemKey) else null
                val contentType = IndexedItemLambda(19, list, itemType)
                val content = IndexedItemContent(e, 7, list, onClick)
                val composable = e1.c_2(content, true, 699646206)
                (gridScope as g0.l_2).g1(count, key, null, contentType, composable)
            }
            else -> {
                // Allergies supply neither key nor span, only content type and content over
                // allergiesList.
                val allergyList = (i as AllergiesState).allergiesList
                val onClick = v as Function1<Any?, Any?>
                val itemType = AllergyItemLambdas.contentType
                val count = allergyList.size
                val contentType = IndexedItemLambda(20, allergyList, itemType)
                val content = IndexedItemContent(e, 8, allergyList, onClick)
                val composable = e1.c_2(content, true, 699646206)
                (gridScope as g0.l_2).g1(count, null, null, contentType, composable)
            }
        }
    }

    /**
     * Only cases 1 and 12 return a value; every other case returns Unit. Values 4, 5, 6, 7, 9, 10,
     * 11, 15 and 16 go to a, values 8, 13 and 14 go to b, and the remaining values, including 3,
     * reach the final branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (d) {
            0 -> {
                val placementScope = p1 as b2.b1_2
                val node = i as z2_2
                val scrollValue = qn.s_2.f(node.Z.a.g(), 0, e)
                // With scrollValue 30 and e 100, position is -70 when node.b0_3 is set and -30
                // otherwise.
                val position = if (node.b0_3) {
                    scrollValue - e
                } else {
                    -scrollValue
                }
                // node.c0 picks the axis: when it is set the offset goes to y and x stays 0,
                // otherwise the offset goes to x and y stays 0.
                val xPosition = if (node.c0) 0 else position
                val yPosition = if (node.c0) position else 0
                b2.b1_2.h(placementScope, v as b2.c1_2, xPosition, yPosition)
                Unit
            }
            1 -> {
                val available = (p1 as n1.c_2).a
                val state = i as b0.t2_2
                // The parent from state.f.d() gets the first share through q before this node
                // acts. With no parent, n1.c_2.b stands in for what the parent consumed.
                val parent = state.f.d()
                val consumedBefore = if (parent != null) {
                    parent.q(available, e)
                } else {
                    n1.c_2.b
                }
                val remaining = n1.c_2.f(available, consumedBefore)
                // state.b picks one component of the remaining value (argument 1 for Horizontal, 2
                // otherwise). The same test later decides whether d or e builds the delta passed
                // to state.e.
                var axisDelta = if (state.b == b0.m1_2.Horizontal) {
                    n1.c_2.a(remaining, 1)
                } else {
                    n1.c_2.a(remaining, 2)
                }
                // When state.d is set, n1.c_2.h with -1.0f is applied both to the delta going into
                // state.e and to the consumed amount coming back, so the two calls must stay
                // paired.
                if (state.d) {
                    axisDelta = n1.c_2.h(-1.0f, axisDelta)
                }
                val scrollDelta = if (state.b == b0.m1_2.Horizontal) {
                    n1.c_2.d(axisDelta)
                } else {
                    n1.c_2.e(axisDelta)
                }
                var consumed = state.e((v as b0.z1_2).a(scrollDelta))
                if (state.d) {
                    consumed = n1.c_2.h(-1.0f, consumed)
                }
                val left = n1.c_2.f(remaining, consumed)
                // The parent is looked up again here instead of reusing the earlier one. It
                // receives e, what this node consumed and what is left, through T.
                val connection = state.f.d()
                val consumedAfter = if (connection != null) {
                    connection.T(e, consumed, left)
                } else {
                    n1.c_2.b
                }
                // The result combines three parts: the parent's share before, this node's
                // consumption, and the parent's share after.
                n1.c_2(n1.c_2.g(n1.c_2.g(consumedBefore, consumed), consumedAfter))
            }
            2 -> {
                val change = p1 as w0.u_2
                val scope = i as w0.x1_2
                // Pruning runs only when scope.e equals e, v equals scope.f and the change is a
                // w0.y_2; in every other case nothing is touched.
                if (scope.e == e) {
                    val reads = v as w.t_2
                    if (reads == scope.f && change is w0.y_2) {
                        // Drop every entry recorded with a token other than the current one
                        val metadata = reads.a
                        // Each metadata word covers eight slots. lastGroup is the size minus 2, so
                        // with fewer than two words no group is scanned.
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // This mask test on the whole word decides whether a group is
                                // scanned at all; a skipped group still advances toward lastGroup.
                                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                    // Before lastGroup, group - lastGroup is negative, its inv()
                                    // is non-negative and ushr 31 gives 0, so slotCount is 8. At
                                    // group == lastGroup, inv() of 0 is -1 and ushr 31 gives 1, so
                                    // slotCount is 7.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // The low byte of the shifted word belongs to the current
                                        // slot, and a value below 128 marks a slot whose entry is
                                        // examined.
                                        if ((slots and 0xffL) < 128L) {
                                            // Group 2, slot 3 gives index 19, which is used for
                                            // both reads.b and reads.c.
                                            val index = (group shl 3) + slot
                                            val key = reads.b[index]
                                            if (reads.c[index] != e) {
                                                change.B.b(key, scope)
                                                // Keys that are w0.k0_2 get extra handling.
                                                // change.L.c runs only when change.B.a.b(derived) is
                                                // false, and the key is also passed to the i of
                                                // scope.g, which is set to null once its e reaches
                                                // 0.
                                                val derived = key as? w0.k0_2
                                                if (derived != null) {
                                                    if (!change.B.a.b(derived)) {
                                                        change.L.c(derived)
                                                    }
                                                    val derivedStates = scope.g
                                                    if (derivedStates != null) {
                                                        derivedStates.i(derived)
                                                        if (derivedStates.e == 0) {
                                                            scope.g = null
                                                        }
                                                    }
                                                }
                                                reads.g(index)
                                            }
                                        }
                                        slots = slots shr 8
                                    }
                                    // A slotCount below 8 happens only at lastGroup, so this break
                                    // ends the scan after the final group; the group == lastGroup
                                    // check below ends it when that group failed the mask test.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                        // Once no entries remain, scope.f is cleared.
                        if (reads.e == 0) {
                            scope.f = null
                        }
                    }
                }
                Unit
            }
            4, 5, 6, 7, 9, 10, 11, 15, 16 -> {
                a(p1 as f0.a0_2)
                Unit
            }
            8, 13, 14 -> {
                b(p1 as g0.f0_2)
                Unit
            }
            12 -> {
                val state = p1 as RecipeDetailsState
                // Case 12 returns a new RecipeDetailsState rather than Unit. The recipe is copied
                // with i as its RecipeOption, and the items are rebuilt by the view model in v
                // from e, the state's config and sourceItems; e is also passed to
                // RecipeDetailsState.copyWith.
                val recipe = Recipe.copyWith(state.recipe, 0, null, false, i as RecipeOption, 3071)
                val items = RecipeDetailsViewModel.buildItems(v as RecipeDetailsViewModel, e, state.config, state.sourceItems)
                RecipeDetailsState.copyWith(state, recipe, null, false, false, false, e, items, null, 350)
            }
            else -> {
                val builder = p1 as zq.c0_2
                // The final case hands the builder's a one RequestInterceptor built from the
                // supplier in i, the string in v and e.
                builder.a(RequestInterceptor(i as Function0<Any?>, v as String, e))
                Unit
            }
        }
    }
}
