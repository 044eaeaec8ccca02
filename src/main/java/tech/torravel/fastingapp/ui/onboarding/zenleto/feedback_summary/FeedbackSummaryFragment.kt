/*
 * Builds the feedback summary screen from the sign-up state. The raw BMI goes to the BMI card and
 * the feedback card. A FeedbackForm that combines BMI, activity, diet, occasion and sex goes to
 * the form view. Each view rounds the BMI itself.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.feedback_summary

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.FeedbackSummaryBinding
import restrictions.OnboardingBindingFragment
import app.onboarding.feedback.FeedbackForm
import tech.torravel.fastingapp.ui.onboarding.zenleto.occasion.OccasionViewModel

class FeedbackSummaryFragment: OnboardingBindingFragment<FeedbackSummaryBinding>() {

    /**
     * The view model is activity-scoped, so it shares its occasion value with the other fragments
     * of the same activity.
     */
    private val occasionViewModel by activityViewModels<OccasionViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mealUser = signUpViewModel.currentState

        binding.ivBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        val usersBmi = mealUser.bmi
        binding.viewBmi.setData(usersBmi)

        // An unset activity, diet or occasion becomes a null key here, which FeedbackFormView maps
        // to its fallback texts.
        val form = FeedbackForm(
            bmi = mealUser.bmi,
            activityLevel = mealUser.activityLevel?.apiKey,
            diet = mealUser.dietType?.apiKey,
            occasion = occasionViewModel.occasion.value?.apiKey,
            isMaleFlow = mealUser.isMale()
        )
        binding.viewForm.setData(form)
        binding.viewFeedback.setData(mealUser.bmi)
    }

    override fun createBinding(parent: ViewGroup?): FeedbackSummaryBinding {
        return parent?.let {
            FeedbackSummaryBinding.inflate(layoutInflater, it, false)
        } ?: FeedbackSummaryBinding.inflate(layoutInflater)
    }
}
