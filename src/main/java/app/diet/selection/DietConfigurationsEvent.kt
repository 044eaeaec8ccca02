package app.diet.selection

import app.state4.UiEvent

/**
 * The diet settings' events (tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsViewModel): load
 * the saved diet, revert to it, save the selection; a picked diet is OnDietClicked.
 */
abstract class DietConfigurationsEvent : UiEvent {
    object DEFAULT : DietConfigurationsEvent()

    object CLEAR : DietConfigurationsEvent()

    object SAVE : DietConfigurationsEvent()
}
