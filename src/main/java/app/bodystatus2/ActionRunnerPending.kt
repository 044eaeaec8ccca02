package app.bodystatus2

import allergy.AllergyItem
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import cards.DashboardCard
import choice.ItemChoice
import androidx.compose.foundation.lazy.LazyListState
import content.Insight
import dashboard.CardClicked
import dashboard.OpenWeightPicker
import app.dashboard.DashboardFragment
import app.binding.FragmentInsightsBinding
import debugmenu.ViewModelHolder
import fasteasy.dailyburn.fastingtracker.R
import fasting.FastingPlan
import app.insights4.InsightsFragment
import insightsevents.ReloadInsights
import kotlinx.coroutines.launch
import hydration.model.Liquid
import hydration.model.LiquidRequest
import hydration.model.LiquidType
import app.analytics.LogTags
import mealdata.MealAction
import mealdata.MealEntry
import mealevents.MealItemClicked
import mealitems.MealItem
import mealitems.MealOption
import app.state4.ReducerBase
import app.state4.Effect
import app.state4.UiEvent
import navigation.navigateSafe
import picker.DefaultPickerState
import planlist.PlanClickEvent
import planmodel.SelectablePlan
import profile.UserField
import readmode.ReadModeSource
import recipeevents.RecipeClicked
import recipes.Recipe
import renew.RenewMealPlanEffect
import scroll.ScrollStateHolder
import selection.OptionSelection
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import tech.torravel.fastingapp.ui.fasting.details.FastingPlanDetailsFragment
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowFragment
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment
import tech.torravel.fastingapp.ui.insights.read_mode.InsightsReadModeFragment
import tech.torravel.fastingapp.ui.meal_plan.details.MealPlanDetailsViewModel
import tech.torravel.fastingapp.ui.meal_plan.renew.RenewMealPlanViewModel
import tech.torravel.fastingapp.ui.profile.personal.user_field.compose.UserFieldPickerComposeDialog
import tracking.UserIdentityTracker
import tracking.setUserProperties
import viewmodel.launchSafe
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Runs one of several captured actions, selected by [switchId], on [receiver] and [argument].
 */
@Suppress("UNCHECKED_CAST")
class ActionRunner(
    @JvmField val receiver: Any?,
    @JvmField val switchId: Int,
    @JvmField val argument: Any?
) : () -> Any {

    /**
     * Only id 23 reads argument as the event itself. Every other id reads receiver as the effect
     * and argument as an ReducerBase, so they throw ClassCastException on other types.
     */
    fun describe(): String {
        return when (switchId) {
            23 -> {
                val event = argument as UiEvent?
                "received event: $event"
            }

            else -> {
                val effect = receiver as Effect?
                val event = (argument as ReducerBase).event
                "post effect $effect after event $event"
            }
        }
    }

    /**
     * Each id expects fixed receiver and argument types. A mismatched pair throws
     * ClassCastException at the cast.
     */
    fun perform() {
        when (switchId) {
            // Wraps the plan in a click event before handing it to the receiver.
            2 -> (receiver as (PlanClickEvent) -> Unit)
                .invoke(PlanClickEvent(argument as SelectablePlan))

            3 -> (receiver as (Liquid?) -> Unit).invoke(argument as Liquid?)

            4 -> (receiver as (LiquidRequest?) -> Unit).invoke(argument as LiquidRequest?)

            5 -> (receiver as (LiquidType?) -> Unit).invoke(argument as LiquidType?)

            7 -> (receiver as InsightsFragment).findNavController()
                .navigateSafe(R.id.action_insights_to_read_mode, argument as Bundle?)

            8 -> {
                val fragment = receiver as InsightsCategoryFragment
                // Null placeholders from the paged snapshot are dropped before passing to read
                // mode.
                val insights = fragment.adapter.snapshot().toList().filterNotNull()
                // The favorites category is identified by the id "-1".
                val args = InsightsReadModeFragment.createArgs(
                    argument as Insight?,
                    insights,
                    if (fragment.viewModel.categoryId == "-1") ReadModeSource.FAVORITES else ReadModeSource.INSIGHTS,
                    totalCount = if (fragment.viewModel.categoryId == "-1") insights.size else 0
                )
                fragment.findNavController()
                    .navigateSafe(R.id.action_insights_category_to_read_mode, args)
            }

            // A null receiver makes this a no-op.
            9 -> (receiver as ((AllergyItem?) -> Unit)?)?.invoke(argument as AllergyItem?)

            10 -> {
                val model = receiver as MealPlanDetailsViewModel
                val scope = argument as ReducerBase
                model.launchEvent(scope) { model.loadDetails() }
            }

            11 -> (receiver as (MealItemClicked) -> Unit)
                .invoke(MealItemClicked(argument as MealItem))

            // Only the wrapped meal is passed on, not the entry.
            12 -> (receiver as (Any?) -> Unit).invoke((argument as MealEntry).meal)

            13 -> {
                val scope = receiver as ReducerBase
                // The Continue effect is posted before the renewal and the log event are launched.
                scope.postEffect(RenewMealPlanEffect.Continue)
                val model = argument as RenewMealPlanViewModel
                model.launchEvent(scope) { model.renewPlan() }
                model.launchEvent(scope) { model.logEvent("meal_plan__continue__click") }
            }

            14 -> (receiver as ((MealOption?) -> Unit)?)?.invoke(argument as MealOption?)

            15 -> (receiver as (RecipeClicked) -> Unit)
                .invoke(RecipeClicked(argument as Recipe))

            16 -> {
                // Each pair's second element is a picker column state. The first column holds the
                // whole part.
                val list = receiver as List<Pair<*, *>>
                val value = (list.first().second as DefaultPickerState).selectedValue.value
                // Spaces are stripped before parsing, so "1 200" parses as 1200. No selection
                // gives 0. Any other non-digit text throws NumberFormatException.
                val whole = if (value != null) Integer.parseInt(value.replace(" ", "")) else 0
                var fraction = 0
                // A second picker column holds the fractional part.
                if (list.size > 1) {
                    val secondState = list.lastOrNull()?.second as DefaultPickerState?
                    if (secondState != null) {
                        val secondValue = secondState.selectedValue.value
                        if (secondValue != null) {
                            fraction = Integer.parseInt(secondValue)
                        }
                    }
                }
                val dialog = argument as UserFieldPickerComposeDialog
                val result = dialog.valueConverter.toValue(whole, fraction)
                // Only weight fields fire the first-weight insight trigger and update the user
                // property.
                if (dialog.userField == UserField.WEIGHT || dialog.userField == UserField.START_WEIGHT) {
                    dialog.insightTriggerViewModel.onTrigger("first_weight_logged")
                    dialog.analyticsTracker.setUserProperties(mapOf("weight" to result))
                }
                val bundle = bundleOf(
                    "arg_user_field" to dialog.userField,
                    "arg_value" to result
                )
                // The result is delivered under this key before dismissing. Listeners on the
                // parent fragment manager get the field and the converted value.
                dialog.parentFragmentManager.setFragmentResult("key_picker_user_field", bundle)
                dialog.dismiss()
            }

            17 -> (receiver as (Any?) -> Unit).invoke((argument as OptionSelection).option)

            18 -> (receiver as (Any?) -> Unit).invoke((argument as ItemChoice).item)

            19 -> {
                // Spreads the action's three parts into the three-argument receiver.
                val action = argument as MealAction
                (receiver as (Any?, Any?, Any?) -> Any?).invoke(action.first, action.second, action.third)
            }

            20 -> {
                val action = receiver as OpenWeightPicker
                // The picker opens on the weight field with the current value and unit system from
                // the action.
                val args = UserFieldPickerComposeDialog.createArgs(
                    UserField.WEIGHT,
                    action.initialValue,
                    action.unitSystem
                )
                (argument as DashboardFragment).findNavController()
                    .navigateSafe(R.id.action_dashboard_to_user_field_picker_compose, args)
            }

            21 -> (receiver as (CardClicked) -> Unit)
                .invoke(CardClicked(argument as DashboardCard))

            22 -> (receiver as UserIdentityTracker).logger
                .log("Set user id: " + argument as String?, LogTags.DEFAULT)

            26 -> {
                // Stop snapping while the user scrolls, otherwise snap to the closest item.
                if ((receiver as ScrollStateHolder).isScrolling()) {
                    (argument as DefaultPickerState).snapJob?.cancel(null)
                } else {
                    // The running snap job is cancelled before launching a new one, so only one
                    // snap runs at a time. An index of -1 means there is no closest item, and
                    // nothing is snapped.
                    val state = argument as DefaultPickerState
                    val index = state.closestIndex()
                    if (index != -1) {
                        state.snapJob?.cancel(null)
                        state.snapJob = state.scope.launch { state.snapTo(index) }
                    }
                }
            }

            else -> {
                // The date comes from a shared mutable reference. History is generated only once a
                // start date has been set.
                val fromDate = (receiver as Ref.ObjectRef<LocalDate?>).element
                if (fromDate != null) {
                    val viewModel = (argument as ViewModelHolder).viewModel as DebugMenuViewModel
                    viewModel.launchSafe { viewModel.generateHistory(fromDate) }
                }
            }
        }
    }

    override operator fun invoke(): Any {
        return when (switchId) {
            // True when the receiver's count is below the argument's, for example 2 < 5.
            0 -> (receiver as MutableIntState).intValue < (argument as MutableIntState).intValue

            23, 24 -> describe()

            25 -> {
                val holder = receiver as LazyListState
                val maxValue = (argument as State<Float>).value
                // Mode 0 caps the value at the holder's limit: with limit 0.8 and max 1.0 this
                // gives 0.8. Other modes pass the max through.
                if (holder.mode == 0) min(holder.limit, maxValue) else maxValue
            }

            else -> {
                perform()
                // Actions return Unit because invoke must return a non-null Any.
                Unit
            }
        }
    }
}
