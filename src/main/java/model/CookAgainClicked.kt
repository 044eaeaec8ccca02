package model

import app.event.UiAction

/**
 * The "cook again" tap on a recipe's details (RecipeDetailsViewModel saves the recipe on it).
 */
object CookAgainClicked : UiAction()
