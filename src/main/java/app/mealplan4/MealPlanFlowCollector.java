/*
 * A flow collector for MealPlanNavHostViewModel with two modes. Mode 0 receives a pair of a
 * meal-plan config and a force flag. It records the config through the reducer, then either clears
 * the keto force-open property or navigates to settings. Any other mode receives a Boolean and,
 * when it is true, records the recipes state and clears the recipes force-open property.
 */
package app.mealplan4;

import kotlin.coroutines.Continuation;

import app.meal.MealPlanConfig;
import app.navigation.MoveToSettings;
import app.state4.ReducerBase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Pair;
import kotlin.Unit;

import tech.torravel.fastingapp.ui.meal_plan.host.MealPlanNavHostViewModel;

public final class MealPlanFlowCollector implements FlowCollector {
    public final MealPlanNavHostViewModel viewModel;
    public final ReducerBase callback;
    public final int mode;

    public MealPlanFlowCollector(int mode, MealPlanNavHostViewModel viewModel, ReducerBase callback) {
        this.mode = mode;
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (mode) {
            case 0: {
                // ensureActive throws CancellationException when the collecting job is cancelled,
                // so nothing below runs for a cancelled collector.
                kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());

                Pair pair = (Pair) value;
                MealPlanConfig config = (MealPlanConfig) pair.getFirst();
                boolean force = ((Boolean) pair.getSecond()).booleanValue();
                // The dispatch happens before any branch, so the config is recorded even when it
                // is null.
                callback.dispatch(new MealPlanStateReducer(config, 0));

                Object result;
                // How the branch is chosen: a config with diet id 2 and force true writes false
                // and does not navigate. Diet id 5 with force true navigates to settings. A null
                // config or a null diet id with force false only dispatches.
                if (config != null && (config.getDietId() != null ? config.getDietId().intValue() == 2 : false)) {
                    result = viewModel.forceOpenKetoMealPlanPropertyInteractor.write(false, continuation);
                    // A suspended write returns COROUTINE_SUSPENDED straight to the caller, and
                    // emit finishes when the coroutine resumes.
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                } else if (force && config != null) {
                    if (config.getDietId() == null || config.getDietId().intValue() != 2) {
                        viewModel.navigate(callback, new MoveToSettings(true), true);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());

                Object result;
                // value must be a Boolean here. false does nothing but return Unit.
                if (((Boolean) value).booleanValue()) {
                    callback.dispatch(RecipesStateReducer.INSTANCE);
                    result = viewModel.forceOpenRecipesPropertyInteractor.write(false, continuation);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
