/*
 * Selects one of seven composable preview bodies, or a factory, by variant. invoke sends variants
 * 0 to 6 to compose with the composer and changed flags. Any other variant reads both arguments as
 * numbers and returns a fresh p0.a2_2. Each compose branch first runs the same skip check, then
 * either builds a layout node step by step (variants 0 and 1) or calls a list item with fixed
 * sample data (variants 2 to 6).
 */
package app.compose.lambda

import app.compose.items.BottomItem
import app.compose.items.FastingItem
import app.compose.items.HydrationItem
import app.compose.items.MealItem
import app.compose.items.SpacerRow
import app.compose.items.TopItem
import app.compose.items.WeightItem
import app.fasting.events.Fasting
import app.fasting.events.Hydration
import app.fasting.events.Meal
import app.fasting.events.Weight
import hydration2.HydrationCategory
import hydration2.HydrationSubtype
import app.meals.MealType
import app.fasting.complete.FastingMood
import app.units.UnitSystem

/**
 * Composable bodies selected by [variant]. Variants 0 to 6 take a composer and the changed
 * flags; variant 7 takes two numbers and returns a new [p0.a2_2].
 */
class PlanPreviewContentLambda(
  @JvmField val variant: Int
) : kn.r_2(2), Function2<Any?, Any?, Any?> {

  /**
   * Each branch returns right after its content, so one call emits at most one body.
   */
  fun compose(composer: w0.n_2, changed: Int) {
    val rectangle = o1.h0_2.a
    val modifier = i1.m_2.b
    when (variant) {
      0 -> {
        // Masking with 0xb keeps only the bits that decide skipping. Changed 2 or 6 both give 2
        // and skip when B() is true, while changed 1 gives 1 and always composes.
        if ((changed and 0xb) == 2) {
          val skipping = composer as w0.r_2
          if (skipping.B()) {
            skipping.P()
            return
          }
        }
        // The background is the theme's w color at 0.2 alpha, drawn on a rectangle shape.
        val background = androidx.compose.foundation.a_2.e(modifier,
            o1.r_2.b(u0.e1_2.c(composer).w, 0.2f), rectangle)
        val impl = composer as w0.r_2
        impl.V(733328855)
        val measurePolicy = e0.s_2.c(i1.a_2.d, false, impl)
        impl.V(-1323940314)
        val keyHash = impl.P
        val localMap = impl.p()
        val factory = d2.k_2.b
        val materializer = androidx.compose.ui.layout.a_2.j(background)
        // The composer's a must be a w0.e_2, or kn.q_2.q() runs and a NullPointerException ends
        // the call before the box is created.
        if (impl.a !is w0.e_2) {
          kn.q_2.q()
          throw NullPointerException()
        }
        impl.Y()
        // O picks between creating the node with factory and k0(). Either way, Z then writes the
        // measure policy and the local map.
        if (impl.O) {
          impl.o(factory)
        } else {
          impl.k0()
        }
        rn.e0_2.Z(impl, measurePolicy, d2.k_2.f)
        rn.e0_2.Z(impl, localMap, d2.k_2.e)
        val setKeyHash = d2.k_2.i
        // The key hash is written only for a new node or when K() differs from the hash read
        // above.
        if (impl.O || impl.K() != keyHash) {
          d4.g_2.s(keyHash, impl, keyHash, setKeyHash)
        }
        sw.j_2.z(impl, materializer, impl, 0, 2058660585)
        // The icon is placed by alignment i1.a_2.A inside the box, passed 24 as the third of its
        // four values, and sized to 18.
        val iconModifier = androidx.compose.foundation.layout.c_2.l(
            androidx.compose.foundation.layout.a_2.w(
                androidx.compose.foundation.layout.b_2.a.a(modifier, i1.a_2.A),
                0.0f, 0.0f, 24f, 0.0f, 11), 18f)
        u0.a1_2.a(ef.g_2.u0(fasteasy.dailyburn.fastingtracker.R.drawable.ic_delete, impl), null,
            iconModifier, o1.r_2.j, impl, 3128, 0)
        d4.g_2.B(impl, false, true, false, false)
        return
      }

      1 -> {
        if ((changed and 0xb) == 2) {
          val skipping = composer as w0.r_2
          if (skipping.B()) {
            skipping.P()
            return
          }
        }
        // Variant 1 stacks TopItem and BottomItem in a column on an o1.r_2.d background, with 40
        // and 20 passed to t and a 10-unit spacer between them.
        val padded = androidx.compose.foundation.layout.a_2.t(
            androidx.compose.foundation.a_2.e(modifier, o1.r_2.d, rectangle), 40f, 20f)
        val impl = composer as w0.r_2
        impl.V(-483455358)
        val measurePolicy = e0.z_2.a(e0.m_2.c, i1.a_2.Y, impl)
        impl.V(-1323940314)
        val keyHash = impl.P
        val localMap = impl.p()
        val factory = d2.k_2.b
        val materializer = androidx.compose.ui.layout.a_2.j(padded)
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
        // Both children are emitted between this call and B, so they end up inside the column.
        sw.j_2.z(impl, materializer, impl, 0, 2058660585)
        TopItem(null, impl, 0, 1)
        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.e(modifier, 10f),
            impl)
        BottomItem(null, impl, 0, 1)
        d4.g_2.B(impl, false, true, false, false)
        return
      }

      2 -> {
        if ((changed and 0xb) == 2) {
          val skipping = composer as w0.r_2
          if (skipping.B()) {
            skipping.P()
            return
          }
        }
        // Fixed green tea sample in metric units. Both UnitArgumentLambda callbacks ignore
        // whatever entry they get.
        HydrationItem(null,
            Hydration(1, "", HydrationCategory.TEA, HydrationSubtype.GREEN_TEA, 350.0f, 350.0f,
                28.0f, 28.0f, 28, 100, false, UnitSystem.METRIC, 27000000000000L),
            UnitArgumentLambda.TEXT_CLICK, UnitArgumentLambda.ICON_CLICK, composer, 3520, 1)
        return
      }

      3 -> {
        if ((changed and 0xb) == 2) {
          val skipping = composer as w0.r_2
          if (skipping.B()) {
            skipping.P()
            return
          }
        }
        // Fixed fasting sample with mood GOOD. The card and badge callbacks do nothing.
        FastingItem(null, Fasting(1, "id", 1, 0L, 0L, 270000000L, FastingMood.GOOD, false),
            UnitArgumentLambda.CARD_CLICK, UnitArgumentLambda.BADGE_CLICK, composer, 3456, 1)
        return
      }

      4 -> {
        if ((changed and 0xb) == 2) {
          val skipping = composer as w0.r_2
          if (skipping.B()) {
            skipping.P()
            return
          }
        }
        val mealType = MealType.MEAL_TYPE_MEAL
        // The snack type's drawable may be null. In that case 0 goes to Meal as its icon.
        val drawableRes: Int? = MealType.MEAL_TYPE_SNACK.drawableRes
        val icon = drawableRes ?: 0
        // The time is read from the clock on every composition, so the sample meal's time changes
        // between recompositions.
        val currentTimeMillis = System.currentTimeMillis()
        MealItem(Meal(1, currentTimeMillis, 100, null, mealType, "", emptyList(), emptyList(), icon),
            UnitArgumentLambda.ROW_CLICK, UnitArgumentLambda.FOOTER_CLICK, null, composer, 440, 8)
        return
      }

      5 -> {
        if ((changed and 0xb) == 2) {
          val skipping = composer as w0.r_2
          if (skipping.B()) {
            skipping.P()
            return
          }
        }
        // Fixed weight sample of 25.0 in metric units.
        WeightItem(null, Weight(25.0, UnitSystem.METRIC, 27000000000000L), composer, 64, 1)
        return
      }

      else -> {
        // Reached from invoke only for variant 6, which shows a 70-unit SpacerRow with a callback
        // that does nothing.
        if ((changed and 0xb) == 2) {
          val skipping = composer as w0.r_2
          if (skipping.B()) {
            skipping.P()
            return
          }
        }
        SpacerRow(androidx.compose.foundation.layout.c_2.l(modifier, 70f), NoOpLambda.INSTANCE,
            composer, 54)
        return
      }
    }
  }

  /**
   * For variants 0 to 6 the result is always Unit. For any other variant both arguments must be
   * Numbers or the casts throw ClassCastException. Their values are otherwise discarded.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (variant) {
      0, 1, 2, 3, 4, 5, 6 -> {
        compose(p1 as w0.n_2, (p2 as Number).toInt())
        return Unit
      }

      else -> {
        (p1 as Number).toInt()
        (p2 as Number).toInt()
        return p0.a2_2()
      }
    }
  }

  /**
   * Only variants 0 and 7 have shared instances here. Other variants are created where they are
   * used.
   */
  companion object {
    /** Tinted background with a delete icon at its end. */
    @JvmField
    val DELETE_BACKGROUND = PlanPreviewContentLambda(0)

    /** Returns a new [p0.a2_2] for any pair of states. */
    @JvmField
    val THRESHOLDS = PlanPreviewContentLambda(7)
  }
}
