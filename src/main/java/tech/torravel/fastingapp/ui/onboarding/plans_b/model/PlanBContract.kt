package tech.torravel.fastingapp.ui.onboarding.plans_b.model

import app.familiarity.FastingFamiliarityLevel
import app.meal3.User
import app.state4.Effect
import app.state4.UiEvent
import app.state4.UiState
import com.google.common.collect.ImmutableList
import fasting.FastingPlan
import java.time.LocalTime
import units.UnitSystem

/**
 * The plan onboarding B's state, in the order PlanBViewModel builds it: the levels, the two values
 * it starts at zero and never changes, the chosen level's title and icon, the plan's windows, the
 * fasting and eating starts, the weight with its unit's string and the unit system.
 */
data class PlanBState(
    val levels: ImmutableList<FastingLevelItem>,
    val selectedPlanIndex: Int,
    val targetWeight: Double,
    val selectedLevelTitle: Int,
    val selectedLevelIcon: Int,
    val fastingHours: Int,
    val eatingHours: Int,
    val fastingStart: LocalTime,
    val eatingStart: LocalTime,
    val weight: Float,
    val weightDisplayValue: Int,
    val units: UnitSystem,
) : UiState

/** A level of the familiarity step: whether its save is running or done, and whether it is the chosen one. */
data class FastingLevelItem(val level: FastingFamiliarityLevel, val status: ItemState, val selected: Boolean) {
    enum class ItemState { None, Loading, Succeeded }
}

/** What the plan onboarding B's screens send to PlanBViewModel. */
sealed interface PlanBAction : UiEvent {
    data object Start : PlanBAction
    data object Initialize : PlanBAction
    data object ShowLevels : PlanBAction
    data class LevelSelected(val item: FastingLevelItem) : PlanBAction
    data class CalculatePlan(val profile: User, val plan: FastingPlan) : PlanBAction
    data object EditEating : PlanBAction
    data object EditFasting : PlanBAction
    data class TimeSelected(val start: LocalTime, val end: LocalTime) : PlanBAction
    data object ContinuePlan : PlanBAction
    data object ContinueWelcome : PlanBAction
}

/** What PlanBViewModel sends back to the screens. */
sealed interface PlanBEffect : Effect {
    data object Next : PlanBEffect
    data object Back : PlanBEffect
    data object ServerError : PlanBEffect
    data object NoInternet : PlanBEffect
    data object EditFasting : PlanBEffect
    data class EditEating(val start: LocalTime, val end: LocalTime) : PlanBEffect
}
