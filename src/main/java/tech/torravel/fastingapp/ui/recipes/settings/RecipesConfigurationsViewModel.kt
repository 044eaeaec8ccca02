/*
 * Maps each screen event one-to-one onto a navigation effect, and handleEvent never updates state.
 * Events are handled on Dispatchers.Default, and the logger comes from the ViewModelConfig passed
 * in.
 */
package tech.torravel.fastingapp.ui.recipes.settings

import app.state4.ReducerBase
import kotlinx.coroutines.Dispatchers
import app.state4.ViewModelHelper
import app.state4.ViewModelConfig

internal class RecipesConfigurationsViewModel(
    vmConfig: ViewModelConfig,
) : ViewModelHelper<
        RecipesConfigurationsState,
        RecipesConfigurationsEvent,
        RecipesConfigurationsEffect,
        >(
    initialState = RecipesConfigurationsState(),
    dispatcher = Dispatchers.Default,
    logger = vmConfig.logger,
) {
    /**
     * Runs with ReducerBase as receiver, which supplies the current event. Every branch only sends
     * an effect, and RecipesConfigurationsFragment.handleEffect turns that effect into navigation.
     */
    override fun ReducerBase<RecipesConfigurationsState, RecipesConfigurationsEvent>.handleEvent() {
        when (event) {
            RecipesConfigurationsEvent.Back -> {
                sendEffect(RecipesConfigurationsEffect.NavigateBack, true)
            }

            RecipesConfigurationsEvent.DietClicked -> {
                sendEffect(RecipesConfigurationsEffect.NavigateToDietConfigurations, true)
            }

            RecipesConfigurationsEvent.IngredientsGroupClicked -> {
                sendEffect(
                    RecipesConfigurationsEffect.NavigateToIngredientsGroupConfigurations,
                    true,
                )
            }

            RecipesConfigurationsEvent.AllergiesClicked -> {
                sendEffect(
                    RecipesConfigurationsEffect.NavigateToAllergiesConfigurations,
                    true,
                )
            }
        }
    }
}
