/*
 * Shows the recommended fasting plan from the shared PlanBViewModel state and sends Initialize
 * once when the content first composes. Edit effects open either the eating window screen or the
 * fasting plans screen. The eating window comes back as a fragment result under key_fasting_plan.
 * The listener for that result is registered in onResume and turns the two returned LocalTime
 * values into a TimeSelected action. OnboardingViewModel handles moving forward or back in the
 * flow.
 */
package tech.torravel.fastingapp.ui.onboarding.plans_b.recommended_plan

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.activityViewModels
import app.state4.CollectEffects
import app.theme.AppTheme
import extensions.showToast
import tech.torravel.fastingapp.ui.onboarding.base.OnboardingViewModel
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBAction
import ui.base.BaseFragment as BaseComposeFragment
import androidx.fragment.app.setFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import java.time.LocalTime
import tech.torravel.fastingapp.ui.onboarding.plans_b.PlanBViewModel
import tech.torravel.fastingapp.ui.onboarding.plans_b.model.PlanBEffect
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.common.SharedHelpers

@AndroidEntryPoint
class RecommendedPlanFragment : BaseComposeFragment() {

    private val viewModel: PlanBViewModel by activityViewModels()

    private val onboardingViewModel: OnboardingViewModel by activityViewModels()

    @Composable
    override fun renderContent() {
        AppTheme {
            RecommendedPlanContent(
                state = viewModel.state.collectAsState().value,
                onClick = viewModel::sendEvent
            )

            viewModel.CollectEffects { handleEffect(it) }
            // With Unit as the key, this block runs when the content enters composition and not on
            // later recompositions. A recreated composition sends Initialize again.
            LaunchedEffect(key1 = Unit) {
                viewModel.sendEvent(PlanBAction.Initialize)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This is set on every resume, so the flag is true again after returning from the eating
        // window or plans screen.
        onboardingViewModel._toolbar.value = true
        // Registering again with the same key replaces the earlier listener. A result set while
        // this fragment was in the back stack is delivered once it is started again.
        setFragmentResultListener("key_fasting_plan") { _, bundle ->
            val sdkInt = Build.VERSION.SDK_INT
            // The typed getSerializable overload exists from API 33 on
            val startTimeFasting = (if (sdkInt >= 33) {
                bundle.getSerializable("arg_eating_start_start", LocalTime::class.java)
            } else {
                // On older APIs the untyped call is cast. A value of another type would throw
                // ClassCastException here.
                bundle.getSerializable("arg_eating_start_start") as LocalTime?
            }) ?: throw NullPointerException("${LocalTime::class.java.name} is null")
            val endTimeEating = (if (sdkInt >= 33) {
                bundle.getSerializable("arg_eating_end_time", LocalTime::class.java)
            } else {
                bundle.getSerializable("arg_eating_end_time") as LocalTime?
            }) ?: throw NullPointerException("${LocalTime::class.java.name} is null")

            // The start time is read from arg_eating_start_start and the end time from
            // arg_eating_end_time.
            viewModel.sendEvent(
                PlanBAction.TimeSelected(
                    start = startTimeFasting,
                    end = endTimeEating
                )
            )
        }
    }

    /**
     * EditEating and EditFasting navigate with this fragment's own nav controller, while Next and
     * Back go through OnboardingViewModel. Any other effect falls through and is ignored.
     */
    private fun handleEffect(effect: PlanBEffect) {
        when {
            effect == PlanBEffect.Next -> onboardingViewModel.openNextScreen()
            effect == PlanBEffect.Back -> onboardingViewModel.onBackPressed()
            // The eating window screen gets the shown window; its Set sends the new one back under key_fasting_plan.
            effect is PlanBEffect.EditEating -> findNavController().navigate(
                R.id.action_fasting_to_eating_window,
                SharedHelpers.eatingWindowArgs(effect.start, effect.end, "internal_fasting_plan__eating_window__load"),
            )
            // The fasting plans screen, opened as the plan onboarding opens it.
            effect == PlanBEffect.EditFasting -> findNavController().navigate(R.id.action_fasting_to_plans, bundleOf("open_from" to "internal"))
            // ServerError and NoInternet only show a toast and leave the screen where it is.
            effect == PlanBEffect.ServerError -> {
                requireContext().showToast(R.string.server_error)
            }
            effect == PlanBEffect.NoInternet -> {
                requireContext().showToast(R.string.no_internet_error)
            }
        }
    }
}
