/*
 * Applies a captured items list to whatever receiver invoke is given, with the integer kind
 * choosing the branch. Depending on kind, invoke places layout entries, runs a list of callbacks,
 * records load types whose state is a LoadStateHolder, looks up or tests fasting plans, or builds
 * a new screen state that carries items as its list. The kind and items fields are fixed at
 * construction, so one instance follows the same branch on every call. The helper methods are
 * called from invoke and rely on the receiver and item types that the chosen branch casts to.
 */
package animation2

import app.course.intent.CoursesListState
import app.courses.CoursesState
import app.courses.Data
import fasting.FastingPlan
import app.fasting.plans.FastingPlansState
import app.ingredient.IngredientsConfigurationsState
import app.loadingscreen.AccessorState
import app.loadingscreen.BlockState
import app.loadingscreen.LoadStateHolder
import app.loadingscreen.LoadStates
import app.loadingscreen.LoadType
import app.meal3.Ingredient
import app.mealplan.PlanContentState
import app.mealplan.PlanState
import app.mealplan3.DataState
import app.mealplan3.ErrorState
import app.mealplan3.MealPlanStateHolder
import app.model.Course
import app.recipes.mvi.SavedRecipeListState
import app.insights.readmode.InsightsReadModeState
import core.callback.LayoutMeasureScope
import core.callback.PlacementEntry
import functions.LambdaBase
import geometry.IntOffset

/**
 * kind selects the branch both in invoke and in the helpers; items is passed into the new states
 * as it is, and kind 7 appends to it.
 */
class ListStateFunction(
    @JvmField val kind: Int,
    @JvmField val items: MutableList<Any?>?,
) : LambdaBase(1), Function1<Any?, Any?> {

    /**
     * Kind 15 keeps the receiver's scroll index and reuses items unchanged; any other kind
     * (reached from invoke only with 16) resets the index to -1 and wraps each item, which must be
     * a Course, in Data.
     */
    fun updateCourses(state: CoursesState): CoursesState = when (kind) {
        15 -> CoursesState(state.scrollToCourseIndex, items)
        else -> CoursesState(-1, items!!.map { Data(it as Course) })
    }

    /**
     * Matches by equals against the plan's fastingWindow; throws when items is null.
     */
    fun isSelected(entity: FastingPlan): Boolean = items!!.contains(entity.fastingWindow)

    // Only reads the item so that an invalid index still fails.
    fun checkIndex(i: Int): Any? {
        // Throws IndexOutOfBoundsException for i outside 0 until size and NullPointerException
        // when items is null; on success the result is null.
        items!![i]
        return null
    }

    /**
     * Kind 26 installs items as the group list and sets errorMessageResId to -1; kind 27 installs
     * items as the full list, derives the popular subset and hides save.
     */
    fun updateIngredients(state: IngredientsConfigurationsState): IngredientsConfigurationsState = when (kind) {
        26 -> state.copy(ingredientGroupList = items, errorMessageResId = -1)
        else -> {
            // Each item must be an Ingredient; three items with only the second popular give a
            // one-element popular list, keeping list order.
            val popularIngredientList = items!!.filter { (it as Ingredient).isPopular }
            state.copy(
                ingredientList = items,
                popularIngredientList = popularIngredientList,
                isSaveVisible = false
            )
        }
    }

    /**
     * From invoke, kinds 0 to 3, 5 and 6 take their own branch here and kind 11 takes the stacking
     * branch.
     */
    fun layoutItems(scope: LayoutMeasureScope) {
        when (kind) {
            0 -> {
                val list = items!!
                for (index in 0 until list.size) {
                    LayoutMeasureScope.place(list[index] as PlacementEntry, 0, 0, 0f)
                }
            }

            1 -> {
                val list = items!!
                for (index in 0 until list.size) {
                    LayoutMeasureScope.placeRelative(scope, list[index] as PlacementEntry, 0, 0)
                }
            }

            // Kind 2 alone tolerates a null items list, and then places nothing.
            2 -> if (items != null) {
                for (index in 0 until items.size) {
                    // Each item must be a Pair of a PlacementEntry and an IntOffset; the offset's
                    // packed Long is passed on unchanged.
                    val pair = items[index] as Pair<*, *>
                    LayoutMeasureScope.placeAtOffset(
                        pair.first as PlacementEntry,
                        (pair.second as IntOffset).packedValue,
                        0f
                    )
                }
            }

            3 -> {
                val list = items!!
                for (index in 0 until list.size) {
                    LayoutMeasureScope.place(list[index] as PlacementEntry, 0, 0, 0f)
                }
            }

            5 -> {
                val list = items!!
                for (index in 0 until list.size) {
                    LayoutMeasureScope.placeRelativeWithLayer(scope, list[index] as PlacementEntry, 0, 0)
                }
            }

            6 -> {
                val list = items!!
                for (index in 0..list.lastIndex) {
                    LayoutMeasureScope.placeRelative(scope, list[index] as PlacementEntry, 0, 0)
                }
            }

            // Stacks the items vertically.
            else -> {
                // Each entry goes at x 0 and the running y, which then grows by its height;
                // heights 10, 20 and 5 give y positions 0, 10 and 30.
                var y = 0
                for (item in items!!) {
                    val placeable = item as PlacementEntry
                    LayoutMeasureScope.placeRelative(scope, placeable, 0, y)
                    y += placeable.height
                }
            }
        }
    }

    /**
     * The receiver type each branch casts to is its precondition, and a mismatch throws
     * ClassCastException; branches with only side effects return Unit.
     */
    override fun invoke(receiver: Any?): Any? = when (kind) {

        1, 11, 5, 3, 2, 6, 0 -> {
            layoutItems(receiver as LayoutMeasureScope)
        }

        // Runs each item as a one-argument function with the same receiver, in list order.
        4 -> {
            val list = items!!
            for (index in 0 until list.size) {
                (list[index] as (Any?) -> Any?).invoke(receiver)
            }
            Unit
        }

        7 -> {
            val accessorState = receiver as AccessorState
            val endOfList = accessorState.computeLoadState(LoadType.REFRESH)
            val newLoadStates = LoadStates(
                refresh = endOfList,
                append = accessorState.computeLoadState(LoadType.APPEND),
                prepend = accessorState.computeLoadState(LoadType.PREPEND)
            )

            // When refresh is a LoadStateHolder, only REFRESH is recorded; append and prepend
            // still get their requests cleared. With refresh not a holder but both others holders,
            // items gains APPEND then PREPEND.
            val refreshLoading = endOfList is LoadStateHolder
            // Error states are cleared on every call, before any type is recorded.
            accessorState.errorStates.fill(null)
            if (refreshLoading) {
                items!!.add(LoadType.REFRESH)
                accessorState.setBlockState(LoadType.REFRESH, BlockState.UNBLOCKED)
            }
            if (newLoadStates.append is LoadStateHolder) {
                if (!refreshLoading) {
                    items!!.add(LoadType.APPEND)
                }
                accessorState.clearRequest(LoadType.APPEND)
            }
            if (newLoadStates.prepend is LoadStateHolder) {
                if (!refreshLoading) {
                    items!!.add(LoadType.PREPEND)
                }
                accessorState.clearRequest(LoadType.PREPEND)
            }
            Unit
        }

        8 -> {
            val id = (receiver as Number).toInt()
            // Returns the first plan with a matching id; requireNotNull throws
            // IllegalArgumentException when none matches.
            requireNotNull(items!!.firstOrNull { (it as FastingPlan).id == id }) as FastingPlan
        }

        10, 9 -> isSelected(receiver as FastingPlan)

        12 -> run {
            val contentState = receiver as CoursesListState
            contentState.copy(coursesList = items)
        }

        // The receiver is only type-checked; both indices become -1.
        13 -> run {
            receiver as CoursesListState
            CoursesListState(-1, -1, items)
        }

        14 -> run {
            receiver as FastingPlansState
            FastingPlansState(items)
        }

        15, 16 -> updateCourses(receiver as CoursesState)

        17 -> run {
            val state = receiver as InsightsReadModeState
            state.copy(contentList = items)
        }

        18 -> run {
            val state = receiver as MealPlanStateHolder
            // A null or empty items list yields an ErrorState with a server error message
            // resource; otherwise the current state, with the button enabled, is paired with items
            // in a DataState.
            if (!items.isNullOrEmpty()) {
                DataState(state.getState().copy(buttonEnabled = true), items)
            } else
                ErrorState(state.getState(), fasteasy.dailyburn.fastingtracker.R.string.server_error_message)
        }

        20 -> run {
            // Only sourceType is kept from the receiver.
            val state = receiver as PlanState
            PlanContentState(state.sourceType, items)
        }

        24 -> run {
            val state = receiver as SavedRecipeListState
            state.copy(savedRecipeItemList = items, errorMessageResId = -1)
        }

        26, 27 -> updateIngredients(receiver as IngredientsConfigurationsState)

        else -> {
            // Any other kind treats the receiver as an index into items, so the call only has an
            // effect by throwing when the index is out of range.
            checkIndex((receiver as Number).toInt())
            null
        }
    }
}
