/*
 * Holds the selected content tab and an optional applied date.
 */
package app.navigation

import app.state4.UiState
import java.time.LocalDate

data class MealPlanNavHostState(val tab: ContentTab, val appliedAt: LocalDate?):UiState
