/*
 * Asks a single-choice question about push-ups or squats, with a title picked by the user's sex.
 * It stores the chosen answer in the sign-up data, then advances the onboarding.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.push_up_squats

import android.view.View
import answers.PushUpSquatsAnswer
import fasteasy.dailyburn.fastingtracker.R
import optionview.OptionItemView
import singlechoice.SingleListPickerContract
import singleselect.BaseSingleSelectFragment

class PushUpSquatsFragment : BaseSingleSelectFragment<PushUpSquatsAnswer>(),
    SingleListPickerContract.Delegate<PushUpSquatsAnswer> {

    /**
     * This is the fixed display order, and the base reads it through items.
     */
    private val options = listOf(
        PushUpSquatsAnswer.LESS_12,
        PushUpSquatsAnswer.ABOUT_13_20,
        PushUpSquatsAnswer.MORE_20,
        PushUpSquatsAnswer.UNKNOWN
    )
    override val value: PushUpSquatsAnswer?
        get() = signUpModel.currentData().pushUpSquats

    override val items: List<PushUpSquatsAnswer>
        get() = options

    override fun createItemView(item: PushUpSquatsAnswer): View = OptionItemView(requireContext()).apply {
        setTitleTextRes(item.titleRes)
    }

    override val titleRes: Int
        get() = if (signUpModel.currentData().isMale()) {
            R.string.push_up_squats_man_title
        } else {
            R.string.push_up_squats_woman_title
        }

    /**
     * The type property is the stored answer's apiKey, or null before any answer is given.
     */
    override fun getEventProperties(): Map<String, Any?> = mapOf(
        "type" to signUpModel.currentData().pushUpSquats?.apiKey
    )

    /**
     * The data is only rewritten when the answer changes. Tracking and moving on happen on every
     * tap, even when the user taps the current answer again.
     */
    override fun onItemSelected(item: PushUpSquatsAnswer) {
        with(signUpModel) {
            if (item != currentData().pushUpSquats) {
                updateData(currentData().copy(pushUpSquats = item))
            }

            trackAnswer()
            onboardingViewModel.openNextScreen()
        }
    }
}
