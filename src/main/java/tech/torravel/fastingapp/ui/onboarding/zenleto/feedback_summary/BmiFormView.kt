/*
 * Shows the user's BMI card. setData rounds the BMI to one decimal, fills the "your BMI" text and
 * schedules BmiLabelPositionRunnable on the graph image. startAnimation runs separately: it drives
 * BmiUpdateListener and SwitchableAnimatorListener with a counting animator from 1 to the whole
 * part of the BMI.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.feedback_summary

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ViewBmiFormBinding
import fasteasy.dailyburn.fastingtracker.R
import app.onboarding.feedback.BmiLabelPositionRunnable
import app.onboarding.feedback.BmiUpdateListener
import app.onboarding.feedback.SwitchableAnimatorListener
import dimens.dpToPx
import app.util.roundToScale
import app.util2.UiHelpers.Companion.getStringFormatted
import java.math.RoundingMode

class BmiFormView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val binding = ViewBmiFormBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_12_surface)
        backgroundTintList = ContextCompat.getColorStateList(context, R.color.white)
        // The dpToPx value is cut to whole pixels before it becomes the elevation.
        elevation = 8.dpToPx.toInt().toFloat()
    }

    fun startAnimation(bmi: Float, textViewBMILabel: AppCompatTextView) {
        // toInt truncates, so a BMI of 23.7 animates from 1 to 23.
        val animator = ValueAnimator.ofInt(1, bmi.toInt())
        animator.duration = 1000
        animator.startDelay = 250
        animator.addUpdateListener(BmiUpdateListener(this, 0))
        animator.addListener(SwitchableAnimatorListener(textViewBMILabel, 0))
        animator.start()
    }

    fun setData(bmi: Double) {
        val roundedBmi = bmi.roundToScale(1, RoundingMode.HALF_UP)

        binding.tvYourBmi.text = getStringFormatted(R.string.feedback_summary_your_bmi, roundedBmi)
        // Posting queues the runnable on the UI thread to run after the current layout pass, not
        // during setData.
        binding.ivGraph.post(
            BmiLabelPositionRunnable(
                bmi = roundedBmi,
                view = this,
                binding = binding
            )
        )
    }
}
