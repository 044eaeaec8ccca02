/*
 * Returns a copy of a RecipeListState in which only the chip for the given meal type is marked
 * selected, acting as a state-mapping function.
 */
package recipes

import app.recipe2.RecipeMealType
import app.recipe2.RecipeMealTypeItem
import mealplan.RecipeListState

class MealTypeSelectionUpdater(private val mealType: RecipeMealType?, private val kind: Int) : (Any?) -> Any? {

    fun update(state: RecipeListState): RecipeListState {
        return when (kind) {
            0 -> {
                // Kind 0 keeps the existing chips and their order and only recomputes isSelected.
                // A null mealType clears every chip unless a chip's own mealType is null.
                val mealTypes = state.mealTypes.map { it.copy(isSelected = it.mealType == mealType) }
                state.copy(mealTypes = mealTypes)
            }
            else -> {
                // Any other kind rebuilds the chip list from every RecipeMealType entry except
                // MID_MORNING_SNACK, in enum order.
                val mealTypes = RecipeMealType.entries
                    .filter { it != RecipeMealType.MID_MORNING_SNACK }
                    .map { RecipeMealTypeItem(it, it == mealType) }
                state.copy(mealTypes = mealTypes)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> update(p1 as RecipeListState)
            else -> update(p1 as RecipeListState)
        }
    }
}
