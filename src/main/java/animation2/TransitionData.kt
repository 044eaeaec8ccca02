/*
 * Immutable set of optional fade, slide, size and scale settings, a hold flag and extra effects.
 */
package animation2

data class TransitionData(
    val fade: FadeData? = null,
    val slide: SlideData? = null,
    val changeSize: ChangeSizeData? = null,
    val scale: ScaleData? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any?, Any?> = emptyMap()
)
