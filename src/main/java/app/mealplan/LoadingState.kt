package app.mealplan

import app.meal.SettingsSection

/**
 * State when plans are being loaded.
 */
data class LoadingState(
    override val sourceType: SettingsSection
) : PlanState()
