package app.compose.lambda

import app.fasting.events.Meal
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

/**
 * Content of a swipeable meal row: a leading spacer and a clickable card holding
 * [PlanPreviewCardLambda].
 */
class SwipeableItemLambda(
  @JvmField val onSwipe: Function1<*, *>,
  @JvmField val item: Meal,
  @JvmField val threshold: Float
) : kotlin.jvm.internal.Lambda<Any?>(4), kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    p1 as e0.w_2
    val modifier = p2 as androidx.compose.ui.Modifier
    val composer = p3 as androidx.compose.runtime.Composer
    val changed = (p4 as Number).toInt()
    // When the caller left bits 0x70 empty, dirty gets 32 if g(modifier) returns true and 16
    // otherwise. In that case the other bits stay as passed.
    val dirty = if ((changed and 0x70) == 0) {
      changed or (if ((composer as androidx.compose.runtime.Composer).changed(modifier)) 32 else 16)
    } else {
      changed
    }
    // 0x2d1 is 721, which is 512 + 128 + 64 + 16 + 1. Skipping requires exactly 144, which is 128
    // + 16, so a dirty value carrying 32 always recomposes.
    if ((dirty and 0x2d1) == 144 && (composer as androidx.compose.runtime.Composer).skipping) {
      (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
    } else {
      val impl = composer as androidx.compose.runtime.Composer
      impl.startReplaceableGroup(693286680)
      val modifierCompanion = androidx.compose.ui.Modifier
      val measurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, impl, 0)
      impl.startReplaceableGroup(-1323940314)
      val keyHash = impl.compoundKeyHash
      val localMap = impl.currentCompositionLocalMap
      val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
      val materializer = androidx.compose.ui.layout.modifierMaterializerOf(modifierCompanion)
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
      ai.l1_2.r(16f, null, impl, 6, 2)
      // The click handler receives onSwipe and item with variant 1.
      val onClick = MealClickLambda(onSwipe, item, 1)
      val clipped = androidx.compose.ui.draw.a_2.b(
          modifier.fillMaxWidth(1.0f), androidx.compose.material3.MaterialTheme.shapes.medium)
      androidx.compose.material3.MaterialTheme.colorScheme
      // The extended theme colors must be provided by the surrounding theme.
      val colors = impl.consume(p70.c_2.a) as? fw.c_2
          ?: throw IllegalStateException(sw.j_2.i("No instance of ",
              kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(fw.c_2::class.java).f(),
              " provided. Check your ExtendedMaterialTheme declaration"))
      val rectangle = androidx.compose.ui.graphics.RectangleShape
      // threshold becomes the card's height in PlanPreviewCardLambda.
      u0.j3_2.b(onClick,
          androidx.compose.foundation.a_2.e(clipped, colors.d, rectangle).padding(start = Dp(12f)), false, null, 0L, 0L, 0.0f, 0.0f, null, null,
          androidx.compose.runtime.internal.composableLambda(impl, -808646338, true, PlanPreviewCardLambda(threshold, item)), impl, 0, 1020)
      app.util.sparse.ViewStringUtils.endFourGroups(impl, false, true, false, false)
    }
    return Unit
  }
}
