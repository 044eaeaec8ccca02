package app.compose.layout

import app.recipe2.Recipe
import app.recipes.mvi.SavedRecipeListState
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

class SemanticsLambda(private val item: Recipe, private val arity: Int) : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (this.arity) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).selected = item.isSaved
                return Unit
            }

            else -> {
                // Any arity other than 0 expects a SavedRecipeListState; another type fails the
                // cast.
                val savedRecipeListState = p1 as SavedRecipeListState
                val result = ArrayList<Recipe>()

                // Drops every item sharing this recipe's id, duplicates included; a new list is
                // built.
                for (element in savedRecipeListState.savedRecipeItemList) {
                    if (element.id != item.id) {
                        result.add(element)
                    }
                }

                return savedRecipeListState.copy(savedRecipeItemList = result)
            }
        }
    }
}
