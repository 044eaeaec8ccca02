package ui.listeners

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import app.binding.PlanReadyBinding
import app.ui3.SnackbarHelper
import tech.torravel.fastingapp.ui.onboarding.zenleto.plan_ready.PlanReadyFragment

/**
 * AnimatorUpdateDispatcher's kinds whose screens are in the build while the hub is still out
 * (moved whole from it); they move back into it when the hub compiles.
 */
class AnimatorUpdateDispatcherPart(val kind: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            3 -> {
                val fragment = target as PlanReadyFragment
                // A null animated value skips the whole frame instead of failing the Float cast.
                val value = animator.animatedValue ?: return
                val progress = value as Float
                if (fragment.buttonVisible as Boolean) {
                    // The pulse starts on the first frame past 0.4. The stored animatorSet then
                    // blocks it from restarting on later frames.
                    if (fragment.animatorSet == null && progress > 0.4) {
                        (fragment.viewBinding!! as PlanReadyBinding).btnContinue.isEnabled = true
                        val scaleUp = SnackbarHelper.animateScale(
                            (fragment.viewBinding!! as PlanReadyBinding).btnContinue,
                            1.05f
                        )
                        val scaleDown = SnackbarHelper.animateScale(
                            (fragment.viewBinding!! as PlanReadyBinding).btnContinue,
                            1.0f
                        )
                        val pulse = AnimatorSet()
                        // scaleUp runs to completion before scaleDown, so the button grows to 1.05
                        // and then settles back to 1.0.
                        pulse.play(scaleUp).before(scaleDown)
                        pulse.start()
                        fragment.animatorSet = pulse
                    }
                } else if (progress > 0.5) {
                    val animationView = (fragment.viewBinding!! as PlanReadyBinding).lottieChart
                    animationView.pauseAnimation()
                    fragment.viewModel.openNextScreen()
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
