/*
 * Base UiState type for the meal-plan screen. It supplies a shared starting state.
 */
package app.mealplan3;

import app.core2.EmptyLabel;
import app.recipe.compose.ToggleValues;
import app.state4.UiState;

public abstract class MealPlanStateHolder implements UiState {

    /**
     * A LoadingState whose header labels are all EmptyLabel.INSTANCE, with a default ToggleValues
     * and a false flag.
     */
    public static final LoadingState DEFAULT = new LoadingState(new MealPlanHeader(
            EmptyLabel.INSTANCE,
            EmptyLabel.INSTANCE,
            EmptyLabel.INSTANCE,
            "",
            new ToggleValues(
            ),
            EmptyLabel.INSTANCE,
            EmptyLabel.INSTANCE,
            EmptyLabel.INSTANCE,
            false
    ));

}
