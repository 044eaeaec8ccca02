package app.compose.lambda

import app.compose.items.MealHeader
import app.compose.items.MealTime
import app.fasting.events.Meal
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Row with a meal's header and time on a full-width card of the given height.
 */
class PlanPreviewCardLambda(
  @JvmField val height: Float,
  @JvmField val item: Meal
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as androidx.compose.runtime.Composer
    // The card is skipped only when the 0xb-masked bits equal 2 and B() returns true. Otherwise
    // the whole row is emitted.
    if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
      (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
    } else {
      val arrangement = e0.m_2.g
      val modifier = androidx.compose.ui.Modifier
      // A fraction of 1.0 plus a fixed height means the card's size does not depend on the header
      // or time.
      val sized = modifier.fillMaxWidth(1.0f).height(Dp(height))
      // The same 12 is used for the corners and for two of the four padding values. The other two
      // padding values are 10 and 16.
      val radius = 12f
      val card = androidx.compose.foundation.a_2.e(
              androidx.compose.ui.draw.a_2.b(sized, l0.f_2.c(0.0f, radius, radius, 9)),
              androidx.compose.material3.MaterialTheme.colorScheme.surface, androidx.compose.ui.graphics.RectangleShape).padding(Dp(10f), Dp(radius), Dp(16f), Dp(radius))
      val impl = composer as androidx.compose.runtime.Composer
      impl.startReplaceableGroup(693286680)
      val measurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Top, impl, 0)
      impl.startReplaceableGroup(-1323940314)
      val keyHash = impl.compoundKeyHash
      val localMap = impl.currentCompositionLocalMap
      val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
      val materializer = androidx.compose.ui.layout.modifierMaterializerOf(card)
      if (impl.applier !is androidx.compose.runtime.Applier) {
        androidx.compose.runtime.invalidApplier()
        throw NullPointerException()
      }
      impl.startReusableNode()
      if (impl.inserting) {
        impl.createNode(factory)
      } else {
        impl.useNode()
      }
      androidx.compose.runtime.Updater(impl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
      androidx.compose.runtime.Updater(impl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
      val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
      if (impl.inserting || impl.rememberedValue() != keyHash) {
        app.util.sparse.ViewStringUtils.rememberAndSet(keyHash, impl, keyHash, setKeyHash)
      }
      app.util.sparse.ViewStringUtils.invokeAndStartGroup(0, materializer, androidx.compose.runtime.SkippableUpdater(impl), impl, 2058660585)
      // Only the header gets the weighted modifier. MealTime keeps its own size.
      val weighted = androidx.compose.foundation.layout.RowScopeInstance.a(modifier, 1.0f, true)
      MealHeader(item, weighted, impl, 8, 0)
      MealTime(item, ef.g_2.E0(modifier, item.mealType.key), impl, 8, 0)
      app.util.sparse.ViewStringUtils.endFourGroups(impl, false, true, false, false)
    }
    return Unit
  }
}
