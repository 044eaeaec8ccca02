/*
 * Shows a coloured verdict card for the BMI: setData rounds the BMI and picks one of three styles,
 * and applyResultStyle sets the tinted rounded background, emoji, title and description.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.feedback_summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ViewFeedbackBinding
import fasteasy.dailyburn.fastingtracker.R
import dimens.dpToPx
import app.util.roundToScale
import app.util2.UiHelpers.Companion.getColorFrom
import extensions.getStringFrom
import java.math.RoundingMode

class FeedbackView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val binding = ViewFeedbackBinding.inflate(LayoutInflater.from(context), this)

    init {
        8.dpToPx.toInt().let { paddingValue ->
            binding.root.setPadding(paddingValue, paddingValue, paddingValue, paddingValue)
        }
    }

    fun applyResultStyle(
        @StringRes title: Int,
        @StringRes description: Int,
        @StringRes emoji: Int,
        @ColorRes colorRes: Int
    ) {
        // The rounded drawable is loaded and tinted with the verdict colour; if getDrawable
        // returns null, the background is cleared.
        binding.root.background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_12_surface)?.apply {
            setTint(getColorFrom(colorRes))
        }
        binding.tvEmoji.text = getStringFrom(emoji)
        binding.tvTitle.text = getStringFrom(title)
        binding.tvFeedback.text = getStringFrom(description)
    }

    fun setData(bmi: Double) {
        // The BMI is rounded half-up to one decimal first, so 24.95 shows as 25.0 and gets the
        // yellow style.
        val roundedBmi = bmi.roundToScale(1, RoundingMode.HALF_UP)

        // Below 25 gives the good title in the salad colour. From 25 up to but not including 28,
        // and from 28 upward, both use the unhealthy title and description and differ only in
        // emoji and colour: yellow versus light red.
        when {
            roundedBmi < 25.0 -> {
                applyResultStyle(
                    title = R.string.feedback_summary_good_bmi,
                    description = R.string.feedback_summary_good_bmi_description,
                    emoji = R.string.emoji_hand_making_ok,
                    colorRes = R.color.salad
                )
            }
            roundedBmi >= 25.0 && roundedBmi < 28.0 -> {
                applyResultStyle(
                    title = R.string.feedback_summary_unhealthy_bmi,
                    description = R.string.feedback_summary_unhealthy_bmi_description,
                    emoji = R.string.emoji_index_pointing_up,
                    colorRes = R.color.yellow
                )
            }
            else -> {
                // This branch covers 28.0 and above, so a rounded 28.0 lands here.
                applyResultStyle(
                    title = R.string.feedback_summary_unhealthy_bmi,
                    description = R.string.feedback_summary_unhealthy_bmi_description,
                    emoji = R.string.emoji_pensive_face,
                    colorRes = R.color.red_light
                )
            }
        }
    }

}
