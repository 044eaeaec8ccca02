package app.compose.lambda

import kotlin.math.roundToInt

/**
 * Offset taken from the current value of [offset]: horizontal for variant 0, vertical otherwise.
 */
class OffsetLambda(
  @JvmField val offset: p0.k4_2,
  @JvmField val variant: Int
) : kotlin.jvm.internal.Lambda<z2.j_2>(1), (androidx.compose.ui.unit.Density) -> z2.j_2 {

  fun toOffset(density: androidx.compose.ui.unit.Density): Long {
    return when (variant) {
      // Only one axis carries the value, and the other axis is always 0.
      0 -> ok.q_2.v(((offset.e.value as Number).toFloat()).roundToInt(), 0)
      else -> ok.q_2.v(0, ((offset.e.value as Number).toFloat()).roundToInt())
    }
  }

  override fun invoke(p1: androidx.compose.ui.unit.Density): z2.j_2 {
    val packed = toOffset(p1)
    return z2.j_2(packed)
  }
}
