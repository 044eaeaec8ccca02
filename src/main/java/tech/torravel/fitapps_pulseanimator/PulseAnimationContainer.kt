/*
 * Draws fading, growing copies of its first child's background behind that child, and gives the
 * child a small bounce at the end of each cycle. postStart waits for layout, then animateView
 * takes a bitmap of the background and works out how far a wave may grow. It then builds the wave
 * list and starts one repeating animator. Each frame, that animator passes the elapsed
 * milliseconds to every wave and calls invalidate, so onDraw paints one scaled, translucent copy
 * per wave. The window and lifecycle callbacks pause, resume or rebuild that animator.
 */
package tech.torravel.fitapps_pulseanimator

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.animation.addListener
import androidx.core.animation.addPauseListener
import pulse.PulseConfiguration
import pulse.PulseParticle

class PulseAnimationContainer constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    /**
     * The child's position, centre and largest wave scale are stored by animateView and read by
     * onDraw on every frame.
     */
    private var viewX: Float = 0F
    private var viewY: Float = 0F
    private var pivotX: Float = 0F
    private var pivotY: Float = 0F
    private var pulseScaleX: Float = 1F
    private var pulseScaleY: Float = 1F

    /** The scale a wave grows to: the child's size plus the smallest gap to the container's edges on each side. */
    val maxPulseScaleX: Float get() = pulseScaleX
    val maxPulseScaleY: Float get() = pulseScaleY

    private var targetView: View? = null

    private var pulseAnimator: ValueAnimator? = null

    private var backgroundBitmap: Bitmap? = null

    /**
     * Only read inside animateView, so changing it takes effect the next time the animation is
     * rebuilt.
     */
    var configuration: PulseConfiguration = PulseConfiguration()

    private val pulses: ArrayList<PulseParticle> = ArrayList()

    init {
        // FrameLayout skips onDraw unless setWillNotDraw(false) is set, and the waves are painted
        // in onDraw.
        clipChildren = false
        clipToPadding = false
        setWillNotDraw(false)
    }

    fun postStart(configuration: PulseConfiguration = PulseConfiguration()) {
        // Posting defers the setup until after layout, so the child's position and size are known.
        post {
            this.configuration = configuration
            targetView = getChildAt(0)
            targetView?.let(::animateView)
        }
    }

    private fun animateView(view: View) {
        // A BitmapDrawable's own bitmap is reused. Any other drawable is drawn into a new bitmap
        // sized from its bounds, or from its intrinsic size when the bounds are empty, with a
        // floor of 1 px.
        backgroundBitmap = when (val background = view.background) {
            null -> null
            is BitmapDrawable -> background.bitmap
            else -> {
                val w = if (background.bounds.isEmpty) background.intrinsicWidth.coerceAtLeast(1)
                else background.bounds.width()
                val h = if (background.bounds.isEmpty) background.intrinsicHeight.coerceAtLeast(1)
                else background.bounds.height()
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
                    val canvas = android.graphics.Canvas(this)
                    background.setBounds(0, 0, canvas.width, canvas.height)
                    background.draw(canvas)
                }
            }
        }
        viewX = view.x
        viewY = view.y
        pivotX = view.width / 2F
        pivotY = view.height / 2F

        // Example: gaps of left 20, top 30, right 40 and bottom 25 give a minimum of 20. For a
        // child 100×50, that yields scaleX (100+40)/100 = 1.4 and scaleY (50+40)/50 = 1.8.
        listOf(
            view.left,
            view.top,
            width - view.right,
            height - view.bottom,
        ).minOrNull()?.let { pulseTransformMax ->
            pulseScaleX = (view.width + pulseTransformMax * 2).toFloat() / view.width
            pulseScaleY = (view.height + pulseTransformMax * 2).toFloat() / view.height
        }

        // This cancels any earlier run, which also cancels its bounce through the onCancel
        // listener, so a rebuild never leaves two animators going.
        pulseAnimator?.cancel()
        pulses.clear()

        // pulseWavesAmount must be at least 1, because it divides here. Example: duration 1000 and
        // 3 waves give spread 250 and delay 166. The waves then start at 0, 250 and 500 and last
        // 668, 834 and 1000.
        val spread = configuration.duration / (configuration.pulseWavesAmount + 1)
        val delay = configuration.duration / (configuration.pulseWavesAmount * 2)

        pulses.addAll(
            (1..configuration.pulseWavesAmount).map { waveNumber ->
                PulseParticle(
                    container = this,
                    delay = spread * (waveNumber - 1),
                    duration = configuration.duration - (configuration.pulseWavesAmount - waveNumber) * delay
                )
            }
        )

        // SCALE_X and SCALE_Y follow the path together, from 1 to 1.05 and back. Example: with
        // 1000 ms and 3 waves the bounce lasts 333 ms and starts after 667 ms, so it ends with the
        // cycle.
        val bounceAnimator = ObjectAnimator.ofFloat(
            view,
            View.SCALE_X,
            View.SCALE_Y,
            Path().apply {
                moveTo(1F, 1F)
                lineTo(1.05F, 1.05F)
                lineTo(1F, 1F)
            },
        ).apply {
            interpolator = AccelerateInterpolator()
            duration = configuration.duration / configuration.pulseWavesAmount
            startDelay = configuration.duration - duration
        }

        // The animated value counts milliseconds from 0 to duration within each cycle. onRepeat
        // restarts the bounce, so it runs once per cycle.
        pulseAnimator = ValueAnimator.ofInt(0, configuration.duration.toInt()).apply {
            interpolator = LinearInterpolator()
            duration = configuration.duration
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { updateAnimator ->
                val currentDuration = updateAnimator.animatedValue as Int
                pulses.forEach { it.evaluate(currentDuration) }
                invalidate()
            }
            addPauseListener(onPause = { bounceAnimator.pause() })
            addPauseListener(onResume = { bounceAnimator.resume() })
            addListener(onCancel = { bounceAnimator.cancel() })
            addListener(onStart = { bounceAnimator.start() })
            addListener(onRepeat = { bounceAnimator.start() })
        }
        pulseAnimator?.start()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After a detach the animator is null, so this does nothing; only postStart or a size
        // change builds a new one.
        pulseAnimator?.resume()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pulseAnimator?.apply {
            // Cancelling before dropping the reference makes sure the bounce is cancelled as well.
            cancel()
            pulseAnimator = null
        }
        pulses.clear()
    }

    public override fun onDraw(canvas: Canvas) {
        // Children are drawn after onDraw, so the waves sit underneath the child. Each wave is
        // translated to the child's stored position and scaled about the child's centre.
        backgroundBitmap?.let { bitmap ->
            canvas.save()
            canvas.translate(viewX, viewY)
            pulses.forEach { wave ->
                canvas.save()
                canvas.scale(
                    wave.scaleX,
                    wave.scaleY,
                    wave.container.pivotX,
                    wave.container.pivotY
                )
                // Converts the wave's alpha to Paint's 0–255 scale, for example 0.5 becomes 127.
                wave.paint.alpha = (wave.alpha * 255).toInt()
                canvas.drawBitmap(bitmap, 0F, 0F, wave.paint)
                canvas.restore()
            }
            canvas.restore()
        }
        super.onDraw(canvas)
    }

    public override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        // Position, centre and maximum scale all depend on the layout, so the whole animation is
        // rebuilt.
        targetView?.let(::animateView)
    }

    public override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) {
            pulseAnimator?.resume()
        } else {
            pulseAnimator?.pause()
        }
    }
}
