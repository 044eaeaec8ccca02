/*
 * Picks a horizontal offset and a label from the BMI band, then hands both to the form view's
 * startAnimation when run.
 */
package app.onboarding.feedback

import app.binding.ViewBmiFormBinding
import tech.torravel.fastingapp.ui.onboarding.zenleto.feedback_summary.BmiFormView

/**
 * Runnable that positions BMI form labels.
 */
internal class BmiLabelPositionRunnable(
    private val bmi: Double,
    private val view: BmiFormView,
    private val binding: ViewBmiFormBinding
) : Runnable {
    override fun run() {
        // Offset is a fraction of the graph's width read at run time, e.g. bmi 29.0 on a 400px
        // graph gives 280.
        val textNormal = when {
            bmi < 25.0 -> binding.ivGraph.width * 0.13f
            bmi >= 25.0 && bmi < 28.0 -> binding.ivGraph.width * 0.5f
            bmi >= 28.0 && bmi < 31.0 -> binding.ivGraph.width * 0.7f
            else -> binding.ivGraph.width * 0.8f
        }

        // Label bands differ from offset bands: every bmi of 28 or more maps to tvObese, while
        // offsets split again at 31.
        val textView = when {
            bmi < 25.0 -> binding.tvNormal
            bmi >= 25.0 && bmi < 28.0 -> binding.tvOverweight
            else -> binding.tvObese
        }
        view.startAnimation(textNormal, textView)
    }
}
