/*
 * Holds the RecipeRepository that other interactors reach into for user-ingredient calls.
 */
package app.coroutine

import app.recipe.RecipeRepository

class LoadUserIngredientsInteractor(val repository: RecipeRepository)
