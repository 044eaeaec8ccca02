/*
 * Onboarding step that offers four walking durations as options and shows the one saved in the
 * sign-up profile as selected. When the user picks one, it stores the choice, closes the step and
 * routes to the next one.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.walking

import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import optionlist.OptionList
import optionview.OptionItemView
import profile.WalkingDuration
import signupstep.SignUpStepFragment

class WalkingFragment : SignUpStepFragment(), OptionList.Host {

    override val titleResId: Int = R.string.walking_title
    private val durations = listOf(
        WalkingDuration.LESS_20_MINUTES,
        WalkingDuration.ABOUT_20_60_MINUTES,
        WalkingDuration.ABOUT_1_2_HOURS,
        WalkingDuration.MORE_2_HOURS,
    )

    override fun getItems(): List<WalkingDuration> = durations

    override fun createItemView(item: Any): View = OptionItemView(requireContext()).apply {
        item as WalkingDuration

        setTitleTextRes(item.titleRes)
    }

    override fun getSelectedItem(): Any? = signUpViewModel().userProfile.walkingDuration

    override fun onItemSelected(item: Any) {
        item as WalkingDuration

        val viewModel = signUpViewModel()

        // The profile is copied and updated only when the choice differs, but the step closes and
        // advances either way.
        if (item != viewModel.userProfile.walkingDuration) {
            viewModel.updateProfile(viewModel.userProfile.copy(walkingDuration = item))
        }

        closeStep()
        stepRouter().next()
    }

    /**
     * Reports the saved duration's apiKey, or null if none is set.
     */
    override fun getAnalyticsParams(): Map<String, Any?> = mapOf(
        "type" to signUpViewModel().userProfile.walkingDuration?.apiKey,
    )
}
