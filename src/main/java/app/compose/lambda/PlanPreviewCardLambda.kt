/*
 * Wraps one meal in a preview card row. When invoked with a composer and changed flags, it either
 * skips or opens a row node on a card-styled modifier and emits MealHeader and MealTime for the
 * same item. Every non-skipped call runs a fixed order: open the node, write the measure policy
 * and local map, write the key hash if needed, emit the children, then close with B.
 */
package app.compose.lambda

import app.compose.items.MealHeader
import app.compose.items.MealTime
import app.fasting.events.Meal

/**
 * Row with a meal's header and time on a full-width card of the given height.
 */
class PlanPreviewCardLambda(
  @JvmField val height: Float,
  @JvmField val item: Meal
) : kn.r_2(2), Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as w0.n_2
    // Skips only when the flags masked with 0xb equal 2 and the composer's B() is true. For
    // example, flags 6 give 2 and may skip, while flags 1 give 1 and always compose.
    if (((p2 as Number).toInt() and 0xb) == 2 && (composer as w0.r_2).B()) {
      (composer as w0.r_2).P()
    } else {
      val arrangement = e0.m_2.g
      val modifier = i1.m_2.b
      val sized = androidx.compose.foundation.layout.c_2.e(
          androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), height)
      // The same radius goes into both the clip shape and two of the four values passed to v, so
      // changing it moves both together.
      val radius = 12f
      val card = androidx.compose.foundation.layout.a_2.v(
          androidx.compose.foundation.a_2.e(
              androidx.compose.ui.draw.a_2.b(sized, l0.f_2.c(0.0f, radius, radius, 9)),
              u0.e1_2.c(composer).p, o1.h0_2.a), 10f, radius, 16f, radius)
      val impl = composer as w0.r_2
      impl.V(693286680)
      val measurePolicy = e0.p1_2.a(arrangement, i1.a_2.M, impl)
      impl.V(-1323940314)
      val keyHash = impl.P
      val localMap = impl.p()
      val factory = d2.k_2.b
      val materializer = androidx.compose.ui.layout.a_2.j(card)
      // The composer's a must be a w0.e_2; otherwise kn.q_2.q() runs and a NullPointerException
      // stops this call before any node is built.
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
      // The key hash is written only for a new node (O true) or when K() no longer matches the
      // hash read earlier.
      if (impl.O || impl.K() != keyHash) {
        d4.g_2.s(keyHash, impl, keyHash, setKeyHash)
      }
      d4.g_2.r(0, materializer, w0.m2_2(impl), impl, 2058660585)
      val weighted = e0.r1_2.a.a(modifier, 1.0f, true)
      MealHeader(item, weighted, impl, 8, 0)
      MealTime(item, ef.g_2.E0(modifier, item.mealType.key), impl, 8, 0)
      // B runs after both children, matching the V and Y calls made before them.
      d4.g_2.B(impl, false, true, false, false)
    }
    return Unit
  }
}
