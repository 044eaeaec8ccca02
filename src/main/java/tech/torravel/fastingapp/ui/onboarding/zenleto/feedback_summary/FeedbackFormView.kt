/*
 * Fills the summary form with four verdicts taken from a FeedbackForm. The activity level key
 * picks a lifestyle label and icon, the diet key picks a diet label, the occasion key picks a
 * motivation label and level icon, and the BMI range together with the flow picks a figure icon.
 * Each choice compares string api keys from the model enums, so a null or unknown key falls to the
 * else branch of that block. setData calls setDietTypeText and setLevelIcon, and they can also be
 * called on their own to override a single element.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.feedback_summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FeedbackFormBinding
import fasteasy.dailyburn.fastingtracker.R
import app.onboarding.feedback.FeedbackForm
import dimens.dpToPx
import app.fasting.model.ActivityLevel
import app.fasting.model.Diet
import app.fasting.model.Occasion
import app.util.roundToScale
import extensions.getStringFrom
import java.math.RoundingMode

class FeedbackFormView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val binding = FeedbackFormBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The same 8 dp padding is applied to all four sides of the inflated root.
        8.dpToPx.toInt().let { paddingValue ->
            binding.root.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
        }
    }

    fun setDietTypeText(@StringRes resId: Int) {
        binding.tvDietType.text = getStringFrom(resId)
    }

    fun setLevelIcon(@DrawableRes resId: Int) {
        binding.ivPerson.setImageResource(resId)
    }

    fun setData(feedbackForm: FeedbackForm) {
        // The BMI is rounded to one decimal, half-up, before the range checks, so 24.96 becomes
        // 25.0 and selects the second range, not the first.
        val roundedBmi = feedbackForm.bmi.roundToScale(1, RoundingMode.HALF_UP)

        // Lightly and moderately active share the active label. Very and extremely active get the
        // energetic label but reuse the same active icon. Any other key, including null, gets the
        // lazy label and icon.
        when {
            feedbackForm.activityLevel == ActivityLevel.LIGHTLY_ACTIVE.apiKey ||
                feedbackForm.activityLevel == ActivityLevel.MODERATELY_ACTIVE.apiKey -> {
                binding.tvLifestyle.text =
                    getStringFrom(R.string.feedback_summary_bmi_lifestyle_active)
                binding.ivLifetime.setImageResource(R.drawable.ic_active)
            }
            feedbackForm.activityLevel == ActivityLevel.VERY_ACTIVE.apiKey ||
                feedbackForm.activityLevel == ActivityLevel.EXTREMELY_ACTIVE.apiKey -> {
                binding.tvLifestyle.text =
                    getStringFrom(R.string.feedback_summary_bmi_lifestyle_energetic)
                binding.ivLifetime.setImageResource(R.drawable.ic_active)
            }
            else -> {
                binding.tvLifestyle.text =
                    getStringFrom(R.string.feedback_summary_bmi_lifestyle_lazy)
                binding.ivLifetime.setImageResource(R.drawable.ic_lazy)
            }
        }

        // Each listed diet key maps to its own label, while null or an unlisted key shows the
        // no-diet label.
        when (feedbackForm.diet) {
            Diet.VEGETARIAN.apiKey -> setDietTypeText(R.string.feedback_summary_bmi_diet_type_vegetarian)
            Diet.VEGAN.apiKey -> setDietTypeText(R.string.feedback_summary_bmi_diet_type_vegan)
            Diet.KETO.apiKey -> setDietTypeText(R.string.feedback_summary_bmi_diet_type_keto)
            Diet.MEDITERRANEAN.apiKey -> setDietTypeText(R.string.feedback_summary_bmi_diet_type_mediterranean)
            Diet.LOW_CARDS.apiKey -> setDietTypeText(R.string.feedback_summary_bmi_diet_type_low_carb)
            Diet.LOW_FAT.apiKey -> setDietTypeText(R.string.feedback_summary_bmi_diet_type_low_fat)
            Diet.CLEAN_EATING.apiKey -> setDietTypeText(R.string.feedback_summary_bmi_diet_type_clean_eating)
            Diet.LACTOSE_FREE.apiKey -> setDietTypeText(R.string.feedback_summary_bmi_diet_type_lactose_free)
            Diet.SCANDINAVIAN.apiKey -> setDietTypeText(R.string.feedback_summary_bmi_diet_type_scandinavian)
            Diet.PALEO.apiKey -> setDietTypeText(R.string.feedback_summary_bmi_diet_type_paleo)
            else -> setDietTypeText(R.string.feedback_summary_bmi_diet_type_no)
        }

        // Every occasion key listed here counts as high motivation with the level-5 icon; only
        // null or an unlisted key gives the low text with the level-1 icon.
        when (feedbackForm.occasion) {
            Occasion.HOLIDAY.apiKey,
            Occasion.WEDDING.apiKey,
            Occasion.SPORT.apiKey,
            Occasion.BEACH.apiKey,
            Occasion.FRIENDS.apiKey,
            Occasion.OTHER.apiKey,
            Occasion.FAMILY.apiKey -> {
                binding.tvMotivation.text = getStringFrom(
                    R.string.feedback_summary_bmi_fasting_motivation_high
                )
                binding.ivMotivation.setImageResource(R.drawable.ic_level_5)
            }
            else -> {
                binding.tvMotivation.text = getStringFrom(
                    R.string.feedback_summary_bmi_fasting_motivation_low
                )
                binding.ivMotivation.setImageResource(R.drawable.ic_level_1)
            }
        }

        // Drawable resource ids of the figure icon for each BMI range, one per flow
        when {
            // The ranges are half-open: below 25, from 25 up to but not including 28, from 28 up
            // to but not including 31, and 31 or more. Within each range the male flow uses the
            // first id and the other flow the second.
            roundedBmi < 25.0 -> {
                if (feedbackForm.isMaleFlow) {
                    setLevelIcon(2131231435)
                } else {
                    setLevelIcon(2131231434)
                }
            }
            roundedBmi >= 25.0 && roundedBmi < 28.0 -> {
                if (feedbackForm.isMaleFlow) {
                    setLevelIcon(2131231438)
                } else {
                    setLevelIcon(2131231437)
                }
            }
            roundedBmi >= 28.0 && roundedBmi < 31.0 -> {
                if (feedbackForm.isMaleFlow) {
                    setLevelIcon(2131231425)
                } else {
                    setLevelIcon(2131231424)
                }
            }
            else -> {
                // This branch covers 31.0 and above, so a rounded 31.0 lands here rather than in
                // the previous range.
                if (feedbackForm.isMaleFlow) {
                    setLevelIcon(2131231423)
                } else {
                    setLevelIcon(2131231422)
                }
            }
        }
    }

}
