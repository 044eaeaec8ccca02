/*
 * Renders one composable slot whose branch is picked by mode: mode 0 draws a recipe cell in a lazy
 * grid, mode 1 draws a selectable statistic row in a lazy list, and any other mode draws a row
 * holding a spacer and a button for a Hydration value. The four invoke arguments arrive untyped
 * and are cast per branch. In modes 0 and 1, source is the list indexed by the item position; in
 * the last branch it is the Hydration. Each branch first merges the caller's change flags with its
 * own change checks and skips the whole slot when the composer allows it.
 */
package recipes

import app.bodystatus2.ActionRunner
import base.Appliers
import base.ClassNames
import base.LambdaBase
import app.fasting.typography.FastingExtraColorSchema
import composables.ComposableLambdaFactory
import functions.QuadFunction
import groups.GroupHelpers
import app.bundling.ComposeHelpers
import app.fasting.events.Hydration
import items.ClickableItem
import app.compose.lambda.UnitReceiverLambda
import layout.Arrangements
import layout.MeasurePolicies
import layout.SwipeableScope
import material.Button
import app.coroutines2.MaterialTheme
import node.ComposeUiNodeKt
import app.recipe2.Recipe
import recipes.AppUtils
import app.ui.BundlingScreens
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerMarkers
import runtime.NodeApplier
import runtime.NodeUpdater
import app.debugmenu3.ScreenLambda
import shapes.Shapes
import statistics.StatisticType
import theme.ExtendedDimensKey
import ui.modifier.AlignmentConstants
import ui.modifier.EmptyModifier
import ui.UiModifier

class ContentSlotLambda private constructor(
  val mode: Int,
  val source: Any,
  val callback: (Any) -> Unit,
) : LambdaBase(4), QuadFunction {

  /**
   * Serves the list modes; the mode chosen here decides how each element is cast in invoke, so the
   * items must be Recipe values for mode 0 and StatisticType values for mode 1.
   */
  constructor(mode: Int, items: List<*>, callback: (Any) -> Unit) : this(mode, items as Any, callback)

  /**
   * Fixes mode at 2, so invoke takes the else branch and treats source as the Hydration.
   */
  constructor(callback: (Any) -> Unit, hydration: Hydration) : this(2, hydration, callback)

  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    when (mode) {
      0 -> {
        val itemScope = p1 as androidx.compose.foundation.lazy.grid.a_2
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()

        var changed = flags
        // When bits 0xE are zero the caller gave no change information for p1, so the composer is
        // asked: 0x4 means changed and 0x2 means unchanged. Bits 0x70 do the same for the index,
        // with 0x20 and 0x10.
        if (flags and 0xE == 0) {
          changed =
            changed or if ((composer as ComposerImpl).changed(itemScope)) 0b0000_0100 else 0b0000_0010
        }
        if (flags and 0x70 == 0) {
          changed = changed or if ((composer as ComposerImpl).changedInt(index)) 0b0010_0000 else 0b0001_0000
        }
        // Nothing changed and the composer may skip this item
        if (changed and 0x2DB == 0b1001_0010
          && (composer as ComposerImpl).canSkip()
        ) {
          (composer as ComposerImpl).skipToGroupEnd()
          // The skip test needs bits 0x80, 0x10 and 0x2 set and bits 0x200, 0x40, 0x8 and 0x1
          // clear. For example, flags 0x80 with both arguments unchanged gives 0x92, so the item
          // is skipped. A changed index gives 0x82 after masking, so the item is redrawn.
          return Unit
        }

        // The index is used directly, so it must lie within the source list.
        val recipe = (source as List<*>)[index] as Recipe
        val impl = composer as ComposerImpl
        // A new click handler with id 13 is built only when callback differs from the last
        // composition or nothing is stored yet; otherwise the stored handler is reused.
        impl.startGroup(1157296644)
        val clickChanged = impl.changed(callback)
        val rememberedClick = impl.rememberedValue()
        val empty = ComposerMarkers.empty
        val clickAction =
          if (clickChanged || rememberedClick === empty) ComposeHelpers.rememberLambda(13, callback, impl)
          else rememberedClick
        impl.endGroup(false)
        val onRecipeClicked = clickAction as Function1<*, *>
        // The delete handler is cached the same way with id 14. Each group reads the value stored
        // at its own position, so the two blocks must keep this order.
        impl.startGroup(1157296644)
        val deleteChanged = impl.changed(callback)
        val rememberedDelete = impl.rememberedValue()
        val deleteAction =
          if (deleteChanged || rememberedDelete === empty) ComposeHelpers.rememberLambda(14, callback, impl)
          else rememberedDelete
        impl.endGroup(false)
        val onSaveDeleteClick = deleteAction as Function1<*, *>
        // Even indices give column 0, which passes 16 as the first value and 0 as the third. Odd
        // indices, such as 3, give column 1 and swap these two values. Both columns pass 14 as the
        // fourth value.
        val column = index % 2

        AppUtils.ClickableSaveRow(
          recipe,
          onRecipeClicked,
          onSaveDeleteClick,
          androidx.compose.foundation.layout.a_2.w(
            EmptyModifier.instance,
            if (column == 0) 16f else 0f,
            0.0f,
            if (column != 0) 16f else 0f,
            14f,
            2
          ),
          impl,
          8,
          0
        )

        return Unit
      }

      1 -> {
        val itemScope = p1 as androidx.compose.foundation.lazy.a_2
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()

        var changed = flags
        if (flags and 0xE == 0) {
          changed =
            changed or if ((composer as ComposerImpl).changed(itemScope)) 0b0000_0100 else 0b0000_0010
        }
        if (flags and 0x70 == 0) {
          changed = changed or if ((composer as ComposerImpl).changedInt(index)) 0b0010_0000 else 0b0001_0000
        }
        // Nothing changed and the composer may skip this item
        if (changed and 0x2DB == 0b1001_0010
          && (composer as ComposerImpl).canSkip()
        ) {
          (composer as ComposerImpl).skipToGroupEnd()
          return Unit
        }

        val displayStatistics = (source as List<*>)[index] as StatisticType

        // The runner bundles callback, id 21 and this statistic. The label is resolved from the
        // category's titleId, and the selected state comes from isSelected.
        ClickableItem.render(
          ActionRunner(
            callback,
            21,
            displayStatistics
          ),
          BundlingScreens.resolveString(
            displayStatistics.category.titleId,
            composer
          ),
          null,
          displayStatistics.isSelected,
          0L,
          0L,
          null,
          null,
          0.0f,
          null,
          composer,
          0,
          0b0000_0011_1111_0100
        )

        return Unit
      }

      else -> {
        val scope = p1 as SwipeableScope
        val modifier = p2 as UiModifier
        val composer = p3 as Composer
        val flags = (p4 as Number).toInt()

        var changed = flags
        // Only the modifier's bits are checked here. The mask 0x2D1 must equal 0x90, so bits 0x80
        // and 0x10 must be set and bits 0x200, 0x40 and 0x1 clear.
        if (flags and 0x70 == 0) {
          changed = changed or if ((composer as ComposerImpl).changed(modifier)) 0b0010_0000 else 0b0001_0000
        }
        // Nothing changed and the composer may skip this content
        if (changed and 0x2D1 == 0b1001_0000
          && (composer as ComposerImpl).canSkip()
        ) {
          (composer as ComposerImpl).skipToGroupEnd()
          return Unit
        }

        val hydration = source as Hydration
        val impl = composer as ComposerImpl
        impl.startGroup(693286680)
        val measurePolicy = MeasurePolicies.row(Arrangements.defaultArrangement, AlignmentConstants.rowAlignment, impl)
        impl.startGroup(-1323940314)
        val keyHash = impl.keyHash
        val locals = impl.currentLocals()
        val factory = ComposeUiNodeKt.factory
        val content = androidx.compose.ui.layout.a_2.j(EmptyModifier.instance)
        // The applier is checked before any node is started.
        if (impl.applier !is NodeApplier) {
          Appliers.invalidApplier()
        }
        impl.startNode()
        // A node is created from the factory only while inserting; on recomposition the existing
        // node is reused and updated below.
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        ComposableLambdaFactory.updateNode(impl, measurePolicy, ComposeUiNodeKt.setMeasurePolicy)
        ComposableLambdaFactory.updateNode(impl, locals, ComposeUiNodeKt.setLocals)
        val setKeyHash = ComposeUiNodeKt.setKeyHash
        // The key hash is written only on first insertion or when it differs from the stored
        // value.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
          GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        GroupHelpers.startContent(0, content, NodeUpdater(impl), impl, 2058660585)
        BundlingScreens.spacer(16f, null, impl, 6, 2)
        // A click passes hydration to callback through the lambda with id 1.
        val onClick = UnitReceiverLambda(callback, hydration, 1)
        val clipped = androidx.compose.ui.draw.a_2.b(
          androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
          MaterialTheme.shapes(impl).defaultShape
        )
        MaterialTheme.colors(impl)
        // The consumed value must be a FastingExtraColorSchema. If it is missing or of another
        // type, as? yields null and an IllegalStateException naming the class is thrown.
        val extraColors = impl.consume(ExtendedDimensKey.local) as? FastingExtraColorSchema
          ?: throw IllegalStateException(
            ComposeHelpers.concat(
              "No instance of ",
              ClassNames.factory.classOf(FastingExtraColorSchema::class.java).simpleName(),
              " provided. Check your ExtendedMaterialTheme declaration"
            )
          )
        val shape = Shapes.rectangle
        Button.render(
          onClick,
          androidx.compose.foundation.layout.a_2.w(
            androidx.compose.foundation.a_2.e(clipped, extraColors.background, shape),
            12f,
            0.0f,
            0.0f,
            0.0f,
            14
          ),
          false,
          null,
          0L,
          0L,
          0.0f,
          0.0f,
          null,
          null,
          ComposableLambdaFactory.composableLambda(impl, -1915919510, ScreenLambda(8, hydration)),
          impl,
          0,
          1020
        )
        // Closes the content and node groups opened above, so it must stay paired with those
        // starts.
        GroupHelpers.endContent(impl, false, true, false, false)

        return Unit
      }
    }
  }
}
