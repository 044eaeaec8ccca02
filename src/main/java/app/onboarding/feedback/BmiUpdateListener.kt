package app.onboarding.feedback

import android.animation.ValueAnimator
import android.view.View
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.onboarding.zenleto.feedback_summary.BmiFormView

/**
 * Stand-in: the tree shows only its construction in BmiFormView.startAnimation (kind 0). It moves
 * the BMI pointer along the graph to the animated offset, which BmiLabelPositionRunnable works out
 * from the BMI band as a share of the graph width.
 */
internal class BmiUpdateListener(
    private val view: BmiFormView,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 0) {
            view.findViewById<View>(R.id.iv_point)?.translationX = (animation.animatedValue as Int).toFloat()
        }
    }
}
