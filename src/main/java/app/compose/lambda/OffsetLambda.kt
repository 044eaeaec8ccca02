package app.compose.lambda

/**
 * Offset taken from the current value of [offset]: horizontal for variant 0, vertical otherwise.
 */
class OffsetLambda(
  @JvmField val offset: p0.k4_2,
  @JvmField val variant: Int
) : kn.r_2(1), (z2.b_2) -> z2.j_2 {

  fun toOffset(density: z2.b_2): Long {
    return when (variant) {
      // Only one axis carries the value, and the other axis is always 0.
      0 -> ok.q_2.v(mn.c_2.b((offset.e.value as Number).toFloat()), 0)
      else -> ok.q_2.v(0, mn.c_2.b((offset.e.value as Number).toFloat()))
    }
  }

  override fun invoke(p1: z2.b_2): z2.j_2 {
    val packed = toOffset(p1)
    return z2.j_2(packed)
  }
}
