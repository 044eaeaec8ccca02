package tech.torravel.fastingapp.ui.recipes.settings

import k00.RecipesConfigurationsEffect
import k00.RecipesConfigurationsEvent
import k00.RecipesConfigurationsState
import kotlinx.coroutines.Dispatchers
import app.state4.ViewModelHelper
import z10.ViewModelConfig

internal class RecipesConfigurationsViewModel(
    vmConfig: ViewModelConfig,
) : ViewModelHelper<
        RecipesConfigurationsState,
        RecipesConfigurationsEvent,
        RecipesConfigurationsEffect,
        >(
    initialState = RecipesConfigurationsState(),
    dispatcher = Dispatchers.Default,
    vmConfig = vmConfig,
) {
    /**
     * Every event maps one-to-one to a navigation effect and no branch changes state, so the
     * initial RecipesConfigurationsState stays as it is.
     */
    override fun handleEvent(action: Action) {
        when (action.event) {
            RecipesConfigurationsEvent.Back -> {
                sendEffect(action, RecipesConfigurationsEffect.NavigateBack, addToHistory = true)
            }

            RecipesConfigurationsEvent.DietClicked -> {
                sendEffect(action, RecipesConfigurationsEffect.NavigateToDietConfigurations, addToHistory = true)
            }

            RecipesConfigurationsEvent.IngredientsGroupClicked -> {
                sendEffect(
                    action,
                    RecipesConfigurationsEffect.NavigateToIngredientsGroupConfigurations,
                    addToHistory = true,
                )
            }

            RecipesConfigurationsEvent.AllergiesClicked -> {
                sendEffect(
                    action,
                    RecipesConfigurationsEffect.NavigateToAllergiesConfigurations,
                    addToHistory = true,
                )
            }
        }
    }
}
