/*
 * Base type for one-off meal-plan effects, which marks them as Effect.
 */
package app.mealplan3;

import app.state4.Effect;

public abstract class MealPlanAction implements Effect {
}
