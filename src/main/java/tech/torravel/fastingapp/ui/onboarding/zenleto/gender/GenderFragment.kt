/*
 * Asks for gender as a single choice among three options that may be skipped, stores the pick in
 * the shared sign-up state and moves on. Picking male marks the pregnancy question as skipped,
 * while any other pick restores skipped questions, so changing the answer away from male brings
 * that question back.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.gender

import pelveno.PelvenoClient
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import ui.hilt2.BaseHiltFragment
import javax.inject.Inject
import app.fasting.model.Gender
import app.flow2.OnboardingQuestion
import app.selector.SingleSelectorCallback
import pelveno.logEvent
import ui.selector.SelectEmojiView

@AndroidEntryPoint
class GenderFragment : BaseHiltFragment<Gender>(), SingleSelectorCallback<Gender> {
    @Inject
    lateinit var pelvenoClient: PelvenoClient
    override val titleRes: Int = R.string.gender_title
    override val options: List<Gender> = listOf(Gender.MALE, Gender.FEMALE, Gender.OTHER)
    override val skippable: Boolean = true

    override fun getAnalyticsProperties(): Map<String, Any?> {
        val currentGender = signUpViewModel.currentState.gender
        // The value is null when no gender has been chosen yet.
        return mapOf("gender" to currentGender?.apiKey)
    }

    override fun trackScreenOpen() {
        super.trackScreenOpen()
        // Logs the load event after the base tracking has run.
        pelvenoClient.logEvent("ob_gender__screen__load")
    }

    override fun getSelectedOption(): Gender? {
        return signUpViewModel.currentState.gender
    }

    override fun onOptionSelected(option: Gender) {
        signUpViewModel.apply {
            // State is set only on a real change, so tapping the same answer again creates no new
            // copy.
            if (option != currentState.gender) {
                setState(currentState.copy(gender = option))
            }
        }
        trackScreenView()
        // The pregnancy question is skipped for male users
        when (option) {
            Gender.MALE -> viewModel.onScreenSkipped(OnboardingQuestion.PREGNANT.id)
            else -> viewModel.restoreSkippedQuestions()
        }
        // Navigation comes last, after the state and the skipped questions are updated.
        viewModel.openNextScreen()
    }

    override fun createOptionView(option: Gender): View {
        val view = SelectEmojiView(requireContext())
        view.rightEmojiRes = option.emojiCodeRes
        view.titleTextRes = option.titleRes
        return view
    }
}
