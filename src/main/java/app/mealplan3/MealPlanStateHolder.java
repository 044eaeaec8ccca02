package app.mealplan3;

import app.core2.EmptyLabel;
import app.recipe.compose.ToggleValues;
import app.state4.UiState;
import androidx.compose.ui.graphics.Color;

public abstract class MealPlanStateHolder implements UiState {

    /**
     * Starting state: a LoadingState whose header has only empty labels, an empty string, default
     * brush colours and false.
     */
    public static final LoadingState DEFAULT = new LoadingState(new MealPlanHeader(
            EmptyLabel.INSTANCE,
            EmptyLabel.INSTANCE,
            EmptyLabel.INSTANCE,
            "",
            new ToggleValues(
                    Color.defaultColor,
                    Color.defaultColor
            ),
            EmptyLabel.INSTANCE,
            EmptyLabel.INSTANCE,
            EmptyLabel.INSTANCE,
            false
    ));

    public abstract MealPlanHeader getState();
}
