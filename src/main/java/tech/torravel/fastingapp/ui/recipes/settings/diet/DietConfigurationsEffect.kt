package tech.torravel.fastingapp.ui.recipes.settings.diet

import app.state4.Effect

/**
 * The diet settings' effects (written from DietConfigurationsViewModel and the diet kind of the effect hub): a
 * failure's message, and the saved diet's confirmation.
 */
sealed class DietConfigurationsEffect : Effect {
    data class ShowError(val messageRes: Int) : DietConfigurationsEffect()

    object Saved : DietConfigurationsEffect()
}
