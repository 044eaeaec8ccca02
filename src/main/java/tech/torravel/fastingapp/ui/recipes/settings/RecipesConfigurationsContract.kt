package tech.torravel.fastingapp.ui.recipes.settings

import app.state4.Effect
import app.state4.UiEvent
import app.state4.UiState

/**
 * The recipe settings screen has no state of its own: every event only leads to another screen.
 */
class RecipesConfigurationsState : UiState

sealed interface RecipesConfigurationsEvent : UiEvent {
    data object Back : RecipesConfigurationsEvent
    data object DietClicked : RecipesConfigurationsEvent
    data object IngredientsGroupClicked : RecipesConfigurationsEvent
    data object AllergiesClicked : RecipesConfigurationsEvent
}

sealed interface RecipesConfigurationsEffect : Effect {
    data object NavigateBack : RecipesConfigurationsEffect
    data object NavigateToDietConfigurations : RecipesConfigurationsEffect
    data object NavigateToIngredientsGroupConfigurations : RecipesConfigurationsEffect
    data object NavigateToAllergiesConfigurations : RecipesConfigurationsEffect
}
