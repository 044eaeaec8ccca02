package runnables

import androidx.core.content.ContextCompat
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import tech.torravel.fastingapp.ui.payment.promo_v1_c.PromoUnlockC1Fragment

/**
 * Stand-in from its one call: posted on the promo paywall's confetti view ([kind] 22 is the promo's): a burst of the screen's stars from the top
 * middle of the view, falling and fading out (the counts, speeds and times are a guess: the tree shows only the post).
 */
class ConfettiRunnable(private val kind: Int, private val fragment: PromoUnlockC1Fragment) : Runnable {
    override fun run() {
        val confetti = fragment.viewBinding?.confetti ?: return
        val stars = fragment.starIcons.mapNotNull { ContextCompat.getDrawable(confetti.context, it) }
            .map { Shape.DrawableShape(it, false) }
        confetti.build()
            .setDirection(0.0, 180.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(2000L)
            .addShapes(*stars.toTypedArray())
            .addSizes(Size(16, 5f))
            .setPosition(confetti.width / 2f, 0f)
            .burst(100)
    }
}
