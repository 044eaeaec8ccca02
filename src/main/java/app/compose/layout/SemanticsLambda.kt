/*
 * Serves two roles chosen by arity: with 0 it passes the recipe's saved flag to t_2.f for its
 * argument; otherwise it returns a copy of a saved-recipe state without the recipe.
 */
package app.compose.layout

import app.recipe2.Recipe
import app.recipes.mvi.SavedRecipeListState
import j2.t_2
import j2.w_2
import kn.r_2

class SemanticsLambda(private val item: Recipe, private val arity: Int) : r_2(1), Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (this.arity) {
            0 -> {
                t_2.f(p1 as w_2, item.isSaved)
                return Unit
            }

            else -> {
                // The cast throws if p1 is not a SavedRecipeListState.
                val savedRecipeListState = p1 as SavedRecipeListState
                val result = ArrayList<Recipe>()

                for (element in savedRecipeListState.savedRecipeItemList) {
                    // Every entry with the same id is dropped; if none match, the copy keeps all
                    // entries.
                    if (element.id != item.id) {
                        result.add(element)
                    }
                }

                return savedRecipeListState.copy(savedRecipeItemList = result)
            }
        }
    }
}
