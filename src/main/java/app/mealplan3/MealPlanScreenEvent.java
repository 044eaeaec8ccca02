/*
 * Base type for meal-plan screen input events, which marks them as UiEvent.
 */
package app.mealplan3;

import app.state4.UiEvent;

public abstract class MealPlanScreenEvent implements UiEvent {
}
