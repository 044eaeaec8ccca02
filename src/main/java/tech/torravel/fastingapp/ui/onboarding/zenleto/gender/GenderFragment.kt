package tech.torravel.fastingapp.ui.onboarding.zenleto.gender

import analytics.RetenoClient
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import ui.selector.BaseSelectorFragment
import javax.inject.Inject
import app.fasting.model.Gender
import app.flow2.OnboardingQuestion
import app.selector.SingleSelectorCallback
import tracking.sendEvent
import ui.selector.SelectEmojiView

@AndroidEntryPoint
class GenderFragment : BaseSelectorFragment<Gender>(), SingleSelectorCallback {
    @Inject
    lateinit var pelvenoClient: RetenoClient
    override val titleRes: Int = R.string.gender_title
    override val options: List<Gender> = listOf(Gender.MALE, Gender.FEMALE, Gender.OTHER)
    /**
     * When the question is skipped, the gender in the sign-up state stays null.
     */
    override val skippable: Boolean = true

    override fun getAnswerParams(): Map<String, String?> {
        val currentGender = getSignUpViewModel().getCurrentState().gender
        // The value is null when no gender has been chosen.
        return mapOf("gender" to currentGender?.apiKey)
    }

    override fun trackScreenOpen() {
        super.trackScreenOpen()
        // Sent after the base tracking, on every screen open.
        pelvenoClient.sendEvent("ob_gender__screen__load")
    }

    override fun getSelectedOption(): Gender? {
        return getSignUpViewModel().getCurrentState().gender
    }

    override fun onOptionSelected(option: Gender) {
        getSignUpViewModel().apply {
            // State is written only when the choice changes, so picking the same option again
            // leaves the state as it was.
            if (option != getCurrentState().gender) {
                setState(getCurrentState().copy(gender = option))
            }
        }
        trackScreenView()
        // The pregnancy question is skipped for male users
        when (option) {
            // Any choice other than MALE restores skipped questions, so switching away from MALE
            // brings the pregnancy question back.
            Gender.MALE -> getViewModel().skipQuestion(OnboardingQuestion.PREGNANT.id)
            else -> getViewModel().restoreSkippedQuestions()
        }
        getViewModel().getState()
    }

    override fun createOptionView(option: Gender): View {
        val view = SelectEmojiView(requireContext())
        view.setRightEmojiRes(option.emojiCodeRes)
        view.setTitleTextRes(option.titleRes)
        return view
    }
}
