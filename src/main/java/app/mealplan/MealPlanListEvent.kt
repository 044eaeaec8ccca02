package app.mealplan

import app.state4.UiEvent

/**
 * The meal-plan list's events (OnPlansLoaded, OnPlanClicked), declared nowhere: written from them and
 * MealPlanListViewModel's handling.
 */
sealed class MealPlanListEvent : UiEvent
