package tech.torravel.fastingapp.ui.meal_plan.details

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.core2.ToastUtils
import app.meal.MealPlan
import app.meal.SettingsSection
import app.mealplan3.MoveBack
import app.mealplan3.MoveToMealPlanEvent
import app.state4.CollectEffects
import app.theme.StoryTheme
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import mealplansettings.BaseMealPlanFragment

/**
 * A meal plan's details (R.id.meal_plan_details, reached by action_to_meal_plan_details from the meal plans' list),
 * declared nowhere: written from its callers (the host's and the settings' navigation with generateArgs,
 * ComposeContentLambda's Content call) and its effects as EffectFunction's pending variant handles them: back closes
 * the screen (with its message, if any); an applied plan shows meal_plan_changed_toast and returns to the main tabs.
 */
@AndroidEntryPoint
class MealPlanDetailsFragment : BaseMealPlanFragment() {

    val viewModel by viewModels<MealPlanDetailsViewModel>()

    @Composable
    override fun Content() {
        StoryTheme {
            MealPlanDetailsScreen(viewModel)
        }
        viewModel.CollectEffects { effect ->
            when (effect) {
                is MoveBack -> {
                    effect.toastResId?.let { ToastUtils.showDefaultToast(requireContext(), it) }
                    findNavController().popBackStack()
                }
                is MoveToMealPlanEvent -> {
                    ToastUtils.showDefaultToast(requireContext(), R.string.meal_plan_changed_toast)
                    findNavController().popBackStack(R.id.bottom_navigation, false, false)
                }
                else -> Unit
            }
        }
    }

    companion object {
        const val ARG_MEAL_PLAN = "arg_meal_plan"

        fun generateArgs(mealPlan: MealPlan, sourceType: SettingsSection) =
            bundleOf(ARG_MEAL_PLAN to mealPlan, "arg_source_type" to sourceType)
    }
}
