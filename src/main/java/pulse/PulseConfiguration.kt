package pulse

/**
 * How PulseAnimationContainer pulses its child: one cycle of [duration] ms holds [pulseWavesAmount] waves, each
 * fading from [startAlpha] to [endAlpha] as it grows. Written from its callers; the defaults are the cycle its
 * comments work through (3000 ms, 3 waves), the alphas a fade-out.
 */
data class PulseConfiguration(
    val duration: Long = 3000L,
    val pulseWavesAmount: Int = 3,
    val startAlpha: Float = 1f,
    val endAlpha: Float = 0f,
)
