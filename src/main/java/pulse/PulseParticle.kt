package pulse

import android.animation.FloatEvaluator
import android.graphics.Paint
import tech.torravel.fitapps_pulseanimator.PulseAnimationContainer

/**
 * One wave of a PulseAnimationContainer: shown from [delay] for [duration] ms of the cycle, growing from the child's
 * size to the container's largest pulse scale while its alpha goes from the start to the end alpha (as the
 * container's animator update evaluates it in ui.listeners.AnimatorUpdateDispatcher).
 */
class PulseParticle(val container: PulseAnimationContainer, val delay: Long, val duration: Long) {

    val startProgress: Long = delay
    val endProgress: Long = delay + duration
    val evaluator = FloatEvaluator()
    val paint = Paint()
    var alpha: Float = container.configuration.startAlpha
    var scaleX: Float = 1f
    var scaleY: Float = 1f

    fun evaluate(currentDuration: Int) {
        val progress = currentDuration.toLong()
        if (progress < startProgress || progress > endProgress) {
            alpha = container.configuration.startAlpha
            scaleX = 1f
            scaleY = 1f
        } else {
            val fraction = (progress - startProgress) / duration.toFloat()
            alpha = evaluator.evaluate(fraction, container.configuration.startAlpha, container.configuration.endAlpha)
            scaleX = evaluator.evaluate(fraction, 1f, container.maxPulseScaleX)
            scaleY = evaluator.evaluate(fraction, 1f, container.maxPulseScaleY)
        }
    }
}
