package allergy

import app.state4.UiEvent

/**
 * The allergies settings' events (tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsViewModel):
 * load the allergies and the saved ones, clear the selection, save it, load again after a failure; a tapped allergy is
 * OnAllergyClicked.
 */
abstract class AllergiesConfigurationsEvent : UiEvent {
    object DEFAULT : AllergiesConfigurationsEvent()

    object CLEAR : AllergiesConfigurationsEvent()

    object SAVE : AllergiesConfigurationsEvent()

    object RETRY : AllergiesConfigurationsEvent()
}
