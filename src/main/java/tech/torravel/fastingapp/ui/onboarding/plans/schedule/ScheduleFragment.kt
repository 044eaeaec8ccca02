/*
 * Shows a fixed, recommended daily fasting schedule during onboarding and then moves the user on.
 * The six rows are built here from drawable and string resources and submitted once to
 * ScheduleAdapter in onViewCreated, with no view model or flow behind them. The button sends the
 * user to the notification-permission screen when permission is missing, or straight to the finish
 * screen.
 */
package tech.torravel.fastingapp.ui.onboarding.plans.schedule

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import scheduleadapter.ScheduleAdapter
import scheduleadapter.ScheduleItem
import tech.torravel.fastingapp.databinding.FragmentScheduleBinding
import app.ui.compose2.BaseScreenFragment

@AndroidEntryPoint
class ScheduleFragment : BaseScreenFragment<FragmentScheduleBinding>() {

    /**
     * A null container inflates without a parent; otherwise the layout takes the container's
     * params without being attached, leaving that to the fragment framework.
     */
    override fun createBinding(container: ViewGroup?) = if (container == null) {
        FragmentScheduleBinding.inflate(layoutInflater)
    } else {
        FragmentScheduleBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the activity's navigation for this screen.
        requireOnboardingActivity().setNavigationVisible(false)

        // The adapter is set on the RecyclerView before any list is submitted, so the first
        // submitList has a target to display in.
        val scheduleAdapter = ScheduleAdapter().also {
            binding.recyclerView.adapter = it
        }
        // A row with only timeIcon and timeLabel, like the first, is a bare time-of-day marker
        // with no step text. A row with both step and time fields, such as "get ready" with "day",
        // shows a step and also starts a new period.
        val schedule = listOf(
            ScheduleItem(
                timeIcon = R.drawable.ic_morning,
                timeLabel = R.string.plan_onboarding_recommend_schedule_morning,
            ),
            ScheduleItem(
                icon = R.drawable.ic_first_meal,
                title = R.string.plan_onboarding_recommend_schedule_first_meal_title,
                text = R.string.plan_onboarding_recommend_schedule_first_meal_text,
            ),
            ScheduleItem(
                icon = R.drawable.ic_get_ready_to_fast,
                title = R.string.plan_onboarding_recommend_schedule_get_ready_title,
                text = R.string.plan_onboarding_recommend_schedule_get_ready_text,
                timeIcon = R.drawable.ic_day,
                timeLabel = R.string.plan_onboarding_recommend_schedule_day,
            ),
            ScheduleItem(
                icon = R.drawable.ic_last_meal,
                title = R.string.plan_onboarding_recommend_schedule_last_meal_title,
                text = R.string.plan_onboarding_recommend_schedule_last_meal_text,
            ),
            ScheduleItem(
                icon = R.drawable.ic_control_your_hunger,
                title = R.string.plan_onboarding_recommend_schedule_control_hunger_title,
                text = R.string.plan_onboarding_recommend_schedule_control_hunger_text,
                timeIcon = R.drawable.ic_evening,
                timeLabel = R.string.plan_onboarding_recommend_schedule_evening,
            ),
            ScheduleItem(
                icon = R.drawable.ic_fat_burning,
                title = R.string.plan_onboarding_recommend_schedule_enjoy_title,
                text = R.string.plan_onboarding_recommend_schedule_enjoy_text,
            ),
        )
        // The list is fixed and submitted once, so rows only change when this code changes.
        scheduleAdapter.submitList(schedule)

        binding.button.setOnClickListener {
            // When permission is not yet granted, the user sees the enable-notifications screen
            // before finishing; otherwise that step is skipped.
            if (!requireContext().isNotificationPermissionGranted()) {
                openScreen(OnboardingScreen.ENABLE_NOTIFICATIONS)
            } else {
                openScreen(OnboardingScreen.FINISH)
            }
        }
    }

}
