/*
 * Drives several unrelated views from one ValueAnimator.AnimatorUpdateListener: kind picks the
 * branch run on every frame, and target is cast to the type that branch expects, so a mismatched
 * pair throws ClassCastException on the first update. Each branch reads animatedValue as the Float
 * or Int its animator produces, writes it into the target, then redraws or requests layout.
 */
package ui.listeners

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.widget.ProgressBar
import tech.torravel.fastingapp.ui.payment.upgrade_plan.UpgradePlanView
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer
import tech.torravel.fitapps_valuepicker.ValuePicker
import app.ui3.SnackbarHelper
import widget.DrawableFadeView

class AnimatorUpdateDispatcher(val kind: Int, val target: Any) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val timeBar = target as f_2
                timeBar.v0 = (animator.animatedValue as Float)
                timeBar.invalidate(timeBar.d)
            }
            1 -> {
                val view = target as DrawableFadeView
                val factor = animator.animatedValue as Float
                // Drawable alpha is an Int in 0..255, so a factor of 0.5 becomes 127 after
                // truncation, while fadeFraction keeps the raw float.
                view.drawable.alpha = (factor * 255).toInt()
                view.fadeFraction = factor
            }
            2 -> {
                val inputField = target as sg.k_2
                val alpha = animator.animatedValue as Float
                inputField.d.alpha = alpha
            }
            4 -> {
                val planView = target as UpgradePlanView
                val value = animator.animatedValue as Int
                planView.binding.expandingLayout.layoutParams.height = value
                planView.binding.expandingLayout.requestLayout()
                // Past itemHeight only the outer layout keeps growing; the spacer and both faded
                // views keep the last values they got. With itemHeight 200 and value 100, both
                // alphas become 0.5.
                if (value <= planView.itemHeight) {
                    planView.binding.expandingSpacer.layoutParams.height = value
                    planView.binding.expandingSpacer.requestLayout()
                    val goal = value * 1.0f / planView.itemHeight * 1f
                    planView.binding.fadingHeader.alpha = goal
                    planView.binding.fadingBody.alpha = goal
                }
            }
            5 -> {
                val progressBar = target as ProgressBar
                progressBar.progress = animator.animatedValue as Int
            }
            6 -> {
                val pulseView = target as PulseAnimationContainer
                val baseProgress = animator.animatedValue as Int
                for (pulse in pulseView.pulses) {
                    val progress = baseProgress.toLong()
                    // Outside its own progress window a pulse is reset to the start alpha and
                    // scale 1, so pulses that have not started or have ended stay idle.
                    if (progress < pulse.startProgress || progress > pulse.endProgress) {
                        pulse.alpha =
                            pulse.container.configuration.startAlpha
                        pulse.scaleX = 1.0f
                        pulse.scaleY = 1.0f
                    } else {
                        // Position inside the window: startProgress 100, duration 200 and progress
                        // 150 give 0.25, since the Long difference is divided as a Float.
                        val fraction = (progress - pulse.startProgress) / pulse.duration.toFloat()
                        pulse.alpha = pulse.evaluator.evaluate(
                            fraction,
                            pulse.container.configuration.startAlpha,
                            pulse.container.configuration.endAlpha
                        ).toFloat()
                        pulse.scaleX =
                            pulse.evaluator.evaluate(fraction, 1f, pulse.container.maxPulseScaleX)
                                .toFloat()
                        pulse.scaleY =
                            pulse.evaluator.evaluate(fraction, 1f, pulse.container.maxPulseScaleY)
                                .toFloat()
                    }
                }
                // A single invalidate after all pulses are updated redraws the container once per
                // frame.
                pulseView.invalidate()
            }
            else -> {
                // Reached by kind 3 and by any other kind not listed above, so such animators must
                // produce Float values.
                val valuePicker = target as ValuePicker
                val value = animator.animatedValue as Float
                valuePicker.updateValue(value, true)
            }
        }
    }
}
