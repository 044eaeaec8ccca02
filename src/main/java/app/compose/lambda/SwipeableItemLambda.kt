/*
 * Composes the content of a swipeable meal row. r receives four arguments: the first is only cast,
 * the second is the modifier for the clickable surface, then the composer and the changed flags.
 * The flags are widened into dirty bits and checked for skipping. After that, a row is built
 * holding a 16-unit leading element and a surface whose content is PlanPreviewCardLambda. The
 * surface needs an fw.c_2 color set, which it reads from the composer.
 */
package app.compose.lambda

import app.fasting.events.Meal

/**
 * Content of a swipeable meal row: a leading spacer and a clickable card holding
 * [PlanPreviewCardLambda].
 */
class SwipeableItemLambda(
  @JvmField val onSwipe: Function1<*, *>,
  @JvmField val item: Meal,
  @JvmField val threshold: Float
) : kn.r_2(4), jn.m_2 {

  override fun r(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    p1 as e0.w_2
    val modifier = p2 as i1.p_2
    val composer = p3 as w0.n_2
    val changed = (p4 as Number).toInt()
    // If no bits in 0x70 are set, bit 32 or 16 is added depending on g(modifier). For example,
    // changed 0 becomes 32 when g returns true and 16 when it returns false.
    val dirty = if ((changed and 0x70) == 0) {
      changed or (if ((composer as w0.r_2).g(modifier)) 32 else 16)
    } else {
      changed
    }
    // Skipping needs dirty masked with 0x2d1 to equal 144 and B() true. Dirty 16 masks to 16, so
    // it composes, while dirty 144 masks to 144 and may skip.
    if ((dirty and 0x2d1) == 144 && (composer as w0.r_2).B()) {
      (composer as w0.r_2).P()
    } else {
      val impl = composer as w0.r_2
      impl.V(693286680)
      val modifierCompanion = i1.m_2.b
      val measurePolicy = e0.p1_2.a(e0.m_2.a, i1.a_2.M, impl)
      impl.V(-1323940314)
      val keyHash = impl.P
      val localMap = impl.p()
      val factory = d2.k_2.b
      val materializer = androidx.compose.ui.layout.a_2.j(modifierCompanion)
      if (impl.a !is w0.e_2) {
        kn.q_2.q()
        throw NullPointerException()
      }
      impl.Y()
      if (impl.O) {
        impl.o(factory)
      } else {
        impl.k0()
      }
      rn.e0_2.Z(impl, measurePolicy, d2.k_2.f)
      rn.e0_2.Z(impl, localMap, d2.k_2.e)
      val setKeyHash = d2.k_2.i
      if (impl.O || impl.K() != keyHash) {
        d4.g_2.s(keyHash, impl, keyHash, setKeyHash)
      }
      d4.g_2.r(0, materializer, w0.m2_2(impl), impl, 2058660585)
      ai.l1_2.r(16f, null, impl, 6, 2)
      // A new click handler wrapping onSwipe and the item is built on each composition.
      val onClick = MealClickLambda(onSwipe, item, 1)
      val clipped = androidx.compose.ui.draw.a_2.b(
          androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), u0.e1_2.e(impl).c)
      u0.e1_2.c(impl)
      // The extended theme colors must be provided by the surrounding theme.
      val colors = impl.m(p70.c_2.a) as? fw.c_2
          ?: throw IllegalStateException(sw.j_2.i("No instance of ",
              kn.j0_2.a.b(fw.c_2::class.java).f(),
              " provided. Check your ExtendedMaterialTheme declaration"))
      val rectangle = o1.h0_2.a
      // The surface content is a composable lambda keyed by -808646338. threshold becomes that
      // card's height, and colors.d fills the surface behind it.
      u0.j3_2.b(onClick,
          androidx.compose.foundation.layout.a_2.w(
              androidx.compose.foundation.a_2.e(clipped, colors.d, rectangle), 12f,
              0.0f, 0.0f, 0.0f, 14), false, null, 0L, 0L, 0.0f, 0.0f, null, null,
          rn.e0_2.F(impl, -808646338, PlanPreviewCardLambda(threshold, item)), impl, 0, 1020)
      // B closes the row opened by the V and Y calls above, after both children are emitted.
      d4.g_2.B(impl, false, true, false, false)
    }
    return Unit
  }
}
