/*
 * Shows a personalised fasting plan: a horizontal strip of three benefit cards, a fasting:eating
 * timer, a description, a footer and highlighted guide text. onViewCreated picks the recommended
 * fasting hours from the sign-up user profile and derives the eating window from a 24-hour day. It
 * then formats the texts with that value and writes it back to the profile when it differs. One
 * second after setup it posts a DelayedAction to the main thread.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.plan_a

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import cg.applySpan
import fasteasy.dailyburn.fastingtracker.R
import hv.DelayedAction
import j30.ScreenLoadingListener
import tech.torravel.fastingapp.databinding.FragmentPlanABinding
import mx.PlanBaseFragment
import nx.BenefitsAdapter
import tech.torravel.fastingapp.domain.model.enums.Restriction
import tr.BenefitItem
import ur.Confirmation
import app.fasting.model.Gender
import app.fasting.model.YesNoAnswer

class PlanAFragment : PlanBaseFragment(), ScreenLoadingListener {

    override fun createBinding(container: ViewGroup?): ViewBinding {
        // The binding is inflated through the generated static inflate methods
        val inflater = layoutInflater
        val inflated = if (container == null) {
            FragmentPlanABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater)
        } else {
            FragmentPlanABinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        }
        @Suppress("UNCHECKED_CAST")
        return inflated as FragmentPlanABinding
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The top inset is dropped and replaced by 0, while left, right and bottom are applied as
        // given.
        contentView?.setPadding(left, 0, right, bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding as FragmentPlanABinding) {
            val benefitsAdapter = BenefitsAdapter()
            recyclerView.adapter = benefitsAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            val targetWeightTitle = getString(R.string.plan_a_target_weight)
            val healthyLifeTitle = getString(R.string.plan_a_healthy_life)
            val peacefulMindTitle = getString(R.string.plan_a_peaceful_mind)
            val benefits = listOf(
                BenefitItem(
                    title = targetWeightTitle,
                    iconRes = R.drawable.ic_target_weight
                ),
                BenefitItem(
                    title = healthyLifeTitle,
                    iconRes = R.drawable.ic_healthy_life
                ),
                BenefitItem(
                    title = peacefulMindTitle,
                    iconRes = R.drawable.ic_peaceful_mind
                )
            )
            benefitsAdapter.submitList(benefits)

            val userProfile = signUpViewModel().userProfile
            // Pregnancy or lactation is assumed only for a female profile whose hasCondition
            // answer is YES.
            val isPregnantOrLactating = userProfile.gender == Gender.FEMALE &&
                userProfile.hasCondition == YesNoAnswer.YES
            // A null restrictions list makes the safe call yield null, and null == false is false.
            // Only a non-null list lacking Restriction.NO therefore counts as restricted.
            val hasRestrictions = userProfile.restrictions?.contains(Restriction.NO) == false
            // Cases are tried in order and the first match wins, so the pregnant or lactating case
            // beats restrictions. A female profile with neither and consent other than YES gets
            // 14, while a female with consent YES, or any other gender, gets 16.
            val recommendedFastingHours = when {
                isPregnantOrLactating -> PregnantLactatingFastingHours
                hasRestrictions -> RestrictionsFastingHours
                userProfile.gender == Gender.FEMALE &&
                    userProfile.consent != Confirmation.YES -> FemaleFastingHours
                else -> MaleFastingHours
            }
            val fastingHours = recommendedFastingHours.toString()
            // Eating hours are the rest of the day: for 14 fasting hours this gives 24 - 14 = 10,
            // so the timer reads 14:10, and for 16 it reads 16:8.
            val eatingHours = (OneDayHours - recommendedFastingHours).toString()
            timerView.text = "$fastingHours:$eatingHours"

            descriptionView.text = getString(
                R.string.plan_a_description,
                recommendedFastingHours
            )

            footerView.text = getString(
                R.string.plan_a_footer,
                recommendedFastingHours
            )

            val guideText = getString(R.string.plan_a_guide)
            val spannable = SpannableStringBuilder(guideText)
            // The word from plan_a_bold_word and a primary-colour foreground span are handed to
            // applySpan on the guide text.
            spannable.applySpan(
                groupValue = getString(R.string.plan_a_bold_word),
                span = ForegroundColorSpan(requireContext().getColor(R.color.color_primary))
            )
            guideView.text = spannable

            val viewModel = signUpViewModel()
            // The profile is updated only when the stored value differs, so reopening the screen
            // with an unchanged recommendation triggers no update.
            if (recommendedFastingHours != viewModel.userProfile.fastingHours) {
                val newUserProfile = viewModel.userProfile.copy(
                    fastingHours = recommendedFastingHours
                )
                viewModel.updateUserProfile(newUserProfile)
            }

            // Runs on the main looper after 1000 ms, and the posted action receives this fragment.
            Handler(Looper.getMainLooper()).postDelayed(DelayedAction(1, this@PlanAFragment), 1000L)
        }
    }

    private companion object {

        /**
         * Hour values for each case; every eating window is OneDayHours minus one of these, and
         * all of them are below 24, so the window stays positive.
         */
        private const val PregnantLactatingFastingHours = 12
        private const val RestrictionsFastingHours = 12
        private const val FemaleFastingHours = 14
        private const val MaleFastingHours = 16
        private const val OneDayHours = 24
    }
}
