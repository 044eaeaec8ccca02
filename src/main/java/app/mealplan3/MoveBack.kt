package app.mealplan3

/** Action to move back, with an optional toast message resource. */
data class MoveBack(val toastResId: Int?) : MealPlanAction()
