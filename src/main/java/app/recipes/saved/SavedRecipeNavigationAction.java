/*
 * Sends one fixed UI event to a callback when run, with the event chosen by an index set at
 * construction. invoke calls dispatchSelection and returns Unit whatever the index, and
 * dispatchSelection maps indices 0 to 24 onto events, sending CloseClicked for every other index.
 * The events come from recipe browsing, allergy and diet selection, ingredients, meal plan,
 * launch, statistics and overlay packages.
 */
package app.recipes.saved;

import allergy.AllergyEvent;

import app.diet.selection.DietSelectionEvent;
import app.ingredient.IngredientEvents;
import app.launch.OnGetStartClickedAction;
import app.launch.OnLoginClickedAction;
import app.mealplan.OnMealPlanClicked;
import app.overlay.CloseClicked;
import app.overlay.NextClicked;
import app.recipes.browse.OnFilterClicked;
import app.recipes.browse.OnRecipeClicked;
import app.recipes.browse.OnRefreshClicked;
import app.recipes.browse.OnSearchClicked;
import app.recipes.browse.OnSortClicked;
import app.recipes.mvi.OnBackClicked;
import app.recipes.mvi.OnReloadClicked;
import app.statistics.log.OnNextPeriodClicked;
import app.statistics.log.OnPreviousPeriodClicked;
import app.statistics.log.OnProfileClicked;
import app.statistics.log.OnStatisticsGraphClicked;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SavedRecipeNavigationAction extends Lambda implements Function0 {
    /**
     * Chooses the event; out-of-range values, negatives included, are not rejected and fall to the
     * default branch.
     */
    public final int index;
    /**
     * Receives the event object; it is invoked exactly once per run, and its return value is
     * ignored.
     */
    public final Function1 onSelected;

    public SavedRecipeNavigationAction(int index, Function1 onSelected) {
        // Arity 0 matches Function0: the action takes no arguments.
        super(0);
        this.index = index;
        this.onSelected = onSelected;

    }

    public final void dispatchSelection() {
        // Read up front because two indices send it.
        NextClicked nextClicked = NextClicked.INSTANCE;
        int index = this.index;
        Function1 selected = onSelected;
        switch (index) {
            case 0:
                // Indices 0 and 1 send the back and reload events.
                selected.invoke(OnBackClicked.instance);
                break;
            case 1:
                selected.invoke(OnReloadClicked.instance);
                break;
            case 2:
                // Indices 2 to 6 send the recipe browsing events in this order: recipe, filter,
                // search, sort, refresh.
                selected.invoke(OnRecipeClicked.INSTANCE);
                break;
            case 3:
                selected.invoke(OnFilterClicked.INSTANCE);
                break;
            case 4:
                selected.invoke(OnSearchClicked.INSTANCE);
                break;
            case 5:
                selected.invoke(OnSortClicked.INSTANCE);
                break;
            case 6:
                selected.invoke(OnRefreshClicked.INSTANCE);
                break;
            case 7:
                // The allergy events are not in name order: 7 sends FIRST, 8 sends THIRD and 9
                // sends SECOND.
                selected.invoke(AllergyEvent.FIRST);
                break;
            case 8:
                selected.invoke(AllergyEvent.THIRD);
                break;
            case 9:
                selected.invoke(AllergyEvent.SECOND);
                break;
            case 10:
                // 10 and 11 send the two diet selection events.
                selected.invoke(DietSelectionEvent.FIRST);
                break;
            case 11:
                selected.invoke(DietSelectionEvent.SECOND);
                break;
            case 12:
                // 12 to 15 send ingredient events: select all, retry, clear all, refresh.
                selected.invoke(IngredientEvents.selectAll);
                break;
            case 13:
                selected.invoke(IngredientEvents.retry);
                break;
            case 14:
                selected.invoke(IngredientEvents.clearAll);
                break;
            case 15:
                selected.invoke(IngredientEvents.refresh);
                break;
            case 16:
                // 16 to 18 send the meal plan, get-started and login clicks.
                selected.invoke(OnMealPlanClicked.INSTANCE);
                break;
            case 17:
                selected.invoke(OnGetStartClickedAction.INSTANCE);
                break;
            case 18:
                selected.invoke(OnLoginClickedAction.INSTANCE);
                break;
            case 19:
                // 19 to 22 send statistics events: graph, previous period, next period, profile.
                selected.invoke(OnStatisticsGraphClicked.INSTANCE);
                break;
            case 20:
                selected.invoke(OnPreviousPeriodClicked.INSTANCE);
                break;
            case 21:
                selected.invoke(OnNextPeriodClicked.INSTANCE);
                break;
            case 22:
                selected.invoke(OnProfileClicked.INSTANCE);
                break;
            case 23:
                // 23 and 24 both send NextClicked, so they behave the same.
                selected.invoke(nextClicked);
                break;
            case 24:
                selected.invoke(nextClicked);
                break;
            default:
                // Any index above 24 or below 0 closes; for example, 25 or -1 sends CloseClicked.
                selected.invoke(CloseClicked.INSTANCE);
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch, default included, runs dispatchSelection and returns Unit, so the index is
        // acted on only inside dispatchSelection.
        switch (this.index) {
            case 0:
                dispatchSelection();
                return Unit.INSTANCE;
            case 1:
                dispatchSelection();
                return Unit.INSTANCE;
            case 2:
                dispatchSelection();
                return Unit.INSTANCE;
            case 3:
                dispatchSelection();
                return Unit.INSTANCE;
            case 4:
                dispatchSelection();
                return Unit.INSTANCE;
            case 5:
                dispatchSelection();
                return Unit.INSTANCE;
            case 6:
                dispatchSelection();
                return Unit.INSTANCE;
            case 7:
                dispatchSelection();
                return Unit.INSTANCE;
            case 8:
                dispatchSelection();
                return Unit.INSTANCE;
            case 9:
                dispatchSelection();
                return Unit.INSTANCE;
            case 10:
                dispatchSelection();
                return Unit.INSTANCE;
            case 11:
                dispatchSelection();
                return Unit.INSTANCE;
            case 12:
                dispatchSelection();
                return Unit.INSTANCE;
            case 13:
                dispatchSelection();
                return Unit.INSTANCE;
            case 14:
                dispatchSelection();
                return Unit.INSTANCE;
            case 15:
                dispatchSelection();
                return Unit.INSTANCE;
            case 16:
                dispatchSelection();
                return Unit.INSTANCE;
            case 17:
                dispatchSelection();
                return Unit.INSTANCE;
            case 18:
                dispatchSelection();
                return Unit.INSTANCE;
            case 19:
                dispatchSelection();
                return Unit.INSTANCE;
            case 20:
                dispatchSelection();
                return Unit.INSTANCE;
            case 21:
                dispatchSelection();
                return Unit.INSTANCE;
            case 22:
                dispatchSelection();
                return Unit.INSTANCE;
            case 23:
                dispatchSelection();
                return Unit.INSTANCE;
            case 24:
                dispatchSelection();
                return Unit.INSTANCE;
            default:
                dispatchSelection();
                return Unit.INSTANCE;
        }
    }
}
