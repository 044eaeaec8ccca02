package app.mealplan

import app.meal.SettingsSection

/**
 * State when loading failed.
 */
data class ErrorState(
    override val sourceType: SettingsSection,
    val messageId: Int
) : PlanState()
