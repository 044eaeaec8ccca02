/*
 * A zero-argument callback that navigates the meal-plan host view model through the given reducer.
 * Mode 0 opens saved recipes, and any other mode opens settings with false.
 */
package app.mealplan4;

import app.navigation.MoveToSavedRecipes;
import app.navigation.MoveToSettings;
import app.state4.ReducerBase;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tech.torravel.fastingapp.ui.meal_plan.host.MealPlanNavHostViewModel;

public final class MealPlanNavAction extends Lambda implements Function0 {
    public final int mode;
    public final MealPlanNavHostViewModel viewModel;
    public final ReducerBase route;

    public MealPlanNavAction(int mode, MealPlanNavHostViewModel model, ReducerBase route) {
        super(0);
        this.mode = mode;
        this.viewModel = model;
        this.route = route;
    }

    /**
     * Both routes pass the same reducer and true to navigate; only the destination differs.
     * MoveToSavedRecipes is a shared instance, while MoveToSettings is built fresh each time.
     */
    public final void run() {
        switch (mode) {
            case 0:
                viewModel.navigate(route, MoveToSavedRecipes.INSTANCE, true);
                return;
            default:
                viewModel.navigate(route, new MoveToSettings(false), true);
                return;
        }
    }

    /**
     * Every mode calls run and returns Unit.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                run();
                return Unit.INSTANCE;
            default:
                run();
                return Unit.INSTANCE;
        }
    }

}
