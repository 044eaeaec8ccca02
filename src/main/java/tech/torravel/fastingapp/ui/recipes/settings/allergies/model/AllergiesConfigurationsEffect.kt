package tech.torravel.fastingapp.ui.recipes.settings.allergies.model

import app.state4.Effect

/**
 * The allergies settings' effects (written from the allergies kind of app.mealplan4's effect hub): back, the
 * save-changes warning, a changed selection, the saved message, and an error's message.
 */
interface AllergiesConfigurationsEffect : Effect

enum class AllergiesAction : AllergiesConfigurationsEffect { BACK, SHOW_SAVE_WARNING, CHANGED, SAVED }

data class AllergiesError(val messageRes: Int) : AllergiesConfigurationsEffect
