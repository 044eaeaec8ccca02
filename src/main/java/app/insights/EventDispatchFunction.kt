/*
 * Adapts a screen's event handler to a plain Function1<Any, Any> by storing an integer kind
 * together with a receiver object. Each call to invoke casts the receiver and the argument to the
 * pair of types fixed by the kind, then forwards the event to that receiver's handler. Fragment
 * kinds route by the event's runtime type to one of several view models. Nothing is shared between
 * instances, and the kind and receiver must match, or the casts fail.
 */
package app.insights

import android.net.Uri
import allergy.AllergiesConfigurationsEvent
import debugmenu.LastActiveDayCheck
import deeplink.StringResolver
import deleteaccount.DeleteAccountEvent
import app.diet.selection.DietConfigurationsEvent
import app.ingredient.IngredientEvent
import journal.CalendarEvent
import legal.LegalViewEvent
import app.ui.webpage.LegalPopupPoliciesEvent
import library.UiEvent
import links.openUrl
import app.subscription.ProfileManageSubscriptionEvent
import app.ui.events.ScreenAction
import mealplan.MealPlanEvent
import app.mealplan3.MealPlanScreenEvent
import app.mealplan4.MealPlanHostFragment
import app.mealplan.MealPlanListEvent
import mealplan.RecipeListEvent
import mvi.MviEvent
import navhost.NavHostEvent
import plans.ScreenEvent
import app.insights.readmode.InsightsReadModeEvent
import app.event.UiAction
import recipesettings.ConfigurationsEvent
import renew.RenewMealPlanEvent
import savedrecipes.ViewEvent
import app.launch.OnboardingAction
import app.statistics.log.TrackerEvent
import app.web.links.ManageSubscriptionEvent2
import app.overlay.BaseEvent
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeViewModel
import tech.torravel.fastingapp.ui.journal.JournalViewModel
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesViewModel
import tech.torravel.fastingapp.ui.library.LibraryViewModel
import tech.torravel.fastingapp.ui.lordetec.ManageSubscriptionViewModel
import tech.torravel.fastingapp.ui.meal.MealViewModel
import tech.torravel.fastingapp.ui.meal_plan.details.MealPlanDetailsViewModel
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel
import tech.torravel.fastingapp.ui.profile.delete_account.DeleteAccountViewModel
import tech.torravel.fastingapp.ui.profile.legal.LegalViewModel
import tech.torravel.fastingapp.ui.profile.manage_subscription.ManageSubscriptionViewModel as ProfileManageSubscriptionViewModel
import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsViewModel
import tech.torravel.fastingapp.ui.recipes.saved_list.SavedRecipeListViewModel
import tech.torravel.fastingapp.ui.recipes.settings.ConfigurationsViewModel
import tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsViewModel
import tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsViewModel
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel
import tech.torravel.fastingapp.ui.recipes.settings.meal_plan.MealPlanConfigurationsFragment
import tech.torravel.fastingapp.ui.start.StartViewModel
import tech.torravel.fastingapp.ui.statistic.StatisticViewModel
import tech.torravel.fastingapp.ui.tooltip.TutorialViewModel
import java.util.Locale

/**
 * Bound event handler of a screen, selected by [kind] and applied to [receiver].
 */
class EventDispatchFunction(
    private val kind: Int,
    private val receiver: Any
) : Function1<Any, Any> {

    /**
     * Both casts are unchecked against the kind, so a wrong receiver or a wrong event type throws
     * ClassCastException rather than being ignored.
     */
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> (receiver as InsightsReadModeViewModel).handleEvent(p1 as InsightsReadModeEvent)
            1 -> (receiver as JournalViewModel).handleEvent(p1 as CalendarEvent)
            2 -> (receiver as LegalPopupPoliciesViewModel).handleEvent(p1 as LegalPopupPoliciesEvent)
            3 -> (receiver as LibraryViewModel).handleEvent(p1 as UiEvent)
            4 -> (receiver as TutorialViewModel).handleEvent(p1 as BaseEvent)
            5 -> (receiver as ManageSubscriptionViewModel).handleEvent(p1 as ManageSubscriptionEvent2)
            6 -> (receiver as MealViewModel).handleEvent(p1 as ScreenAction)
            7 -> (receiver as MealPlanDetailsViewModel).handleEvent(p1 as MealPlanScreenEvent)
            // The fragment is the receiver here, so routing to its view models happens in the
            // private extension below, not at this call.
            8 -> (receiver as MealPlanHostFragment).dispatchMealPlanEvent(p1 as MviEvent)
            // All five kinds reach the same PlanViewModel.handleEvent, because both branches of
            // dispatchPlanEvent call it.
            9, 10, 11, 12, 13 -> (receiver as PlanViewModel).dispatchPlanEvent(p1 as ScreenEvent)
            15 -> (receiver as DeleteAccountViewModel).handleEvent(p1 as DeleteAccountEvent)
            16 -> (receiver as LegalViewModel).handleEvent(p1 as LegalViewEvent)
            17 -> (receiver as ProfileManageSubscriptionViewModel).handleEvent(p1 as ProfileManageSubscriptionEvent)
            18 -> (receiver as RecipeDetailsViewModel).handleEvent(p1 as UiAction)
            19 -> (receiver as SavedRecipeListViewModel).handleEvent(p1 as ViewEvent)
            20 -> (receiver as ConfigurationsViewModel).handleEvent(p1 as ConfigurationsEvent)
            21 -> (receiver as AllergiesConfigurationsViewModel).handleEvent(p1 as AllergiesConfigurationsEvent)
            22 -> (receiver as DietConfigurationsViewModel).handleEvent(p1 as DietConfigurationsEvent)
            23 -> (receiver as IngredientsConfigurationsViewModel).dispatchIngredientsEvent(p1 as IngredientEvent)
            24 -> (receiver as IngredientsConfigurationsViewModel).dispatchIngredientsEvent(p1 as IngredientEvent)
            // A separate fragment type with the same extension name, resolved by the receiver
            // cast, so it uses the single-case routing below.
            25 -> (receiver as MealPlanConfigurationsFragment).dispatchMealPlanEvent(p1 as MviEvent)
            26 -> (receiver as StartViewModel).handleEvent(p1 as OnboardingAction)
            // This branch returns the resolved string from the StringResolver; every other branch
            // falls through and returns Unit.
            27 -> return (receiver as StringResolver).get(p1 as String)
            28 -> (receiver as StatisticViewModel).handleEvent(p1 as TrackerEvent)
            else -> (receiver as DebugMenuViewModel).launch(
                false,
                null,
                LastActiveDayCheck(receiver as DebugMenuViewModel, (p1 as Number).toInt(), null)
            )
        }
        // Unit satisfies the Any return type of Function1 for handlers that produce no value.
        return Unit
    }

    /**
     * Both branches call handleEvent, so the kind has no effect on the result here.
     */
    private fun PlanViewModel.dispatchPlanEvent(event: ScreenEvent) {
        when (kind) {
            9, 10, 11, 12 -> handleEvent(event)
            else -> handleEvent(event)
        }
    }

    /**
     * Only MealPlanListEvent is forwarded to viewModel; any other MviEvent matches no branch and
     * is dropped without error.
     */
    private fun MealPlanConfigurationsFragment.dispatchMealPlanEvent(uiEvent: MviEvent) {
        when (uiEvent) {
            is MealPlanListEvent -> viewModel.value.handleEvent(uiEvent)
        }
    }

    /**
     * The first matching type wins, so an event implementing several of these interfaces goes only
     * to the earliest listed view model; events matching none are dropped.
     */
    private fun MealPlanHostFragment.dispatchMealPlanEvent(uiEvent: MviEvent) {
        when (uiEvent) {
            is NavHostEvent -> hostViewModel.value.handleEvent(uiEvent)
            is MealPlanListEvent -> listViewModel.value.handleEvent(uiEvent)
            is MealPlanEvent -> planViewModel.value.handleEvent(uiEvent)
            is RecipeListEvent -> recipeListViewModel.value.handleEvent(uiEvent)
            is RenewMealPlanEvent -> renewViewModel.value.handleEvent(uiEvent)
        }
    }

    /**
     * Kinds 23 and 24 behave the same, because both branches call handleEvent with the unchanged
     * event.
     */
    private fun IngredientsConfigurationsViewModel.dispatchIngredientsEvent(
        event: IngredientEvent
    ) {
        // Any other kind, including 14 and negative values, reaches the else branch in invoke,
        // which treats the receiver as DebugMenuViewModel and p1 as a Number; for example, 3.7 is
        // truncated to 3 by toInt.
        when (kind) {
            23 -> handleEvent(event)
            else -> handleEvent(event)
        }
    }
}
