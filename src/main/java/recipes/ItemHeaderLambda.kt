package recipes

import base.Appliers
import base.LambdaBase
import androidx.compose.runtime.Updater
import functions.TriFunction
import groups.GroupHelpers
import layout.BoxPolicies
import androidx.compose.ui.node.ComposeUiNode
import mealplan.RecipeListState
import app.core.RenderHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.SkippableUpdater
import shared.CoroutineUtils
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import units.SizeValues
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Grid header cell: a box whose height is nine tenths of SizeValues.height(width), holding the
 * header for state.headerId.
 */
class ItemHeaderLambda(
    val width: Long,
    val state: RecipeListState,
    val onClick: (Any) -> Unit,
) : LambdaBase(3), TriFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()

        // Renders unless the masked bits equal exactly 0b0001_0000 and the composer can skip. For
        // example, flags 0x10 with canSkip true skips, while flags 0x11 always renders.
        if (flags and 0b0101_0001 xor 0b0001_0000 != 0 || !(composer as androidx.compose.runtime.Composer).canSkip()) {
            val alignment = Alignment.Companion.boxAlignment
            val boxModifier = Modifier.fillMaxWidth(1.0f).height(Dp(SizeValues.height(width) * 0.9f))
            val impl = composer as androidx.compose.runtime.Composer
            impl.startGroup(733328855)
            val measurePolicy = BoxPolicies.box(alignment, false, impl)
            impl.startGroup(-1323940314)
            val keyHash = impl.keyHash
            val locals = impl.currentLocals()
            val factory = ComposeUiNode.Constructor
            val content = androidx.compose.ui.layout.modifierMaterializerOf(boxModifier)
            if (impl.applier !is Applier) {
                Appliers.invalidApplier()
            }
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            Updater(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, content, SkippableUpdater(impl), impl, 2058660585)
            val links = state.headerId
            val headerModifier = Modifier.width(Dp(186f))
            // The click action is rebuilt only when onClick changes or the slot still holds the
            // empty marker.
            impl.startGroup(1157296644)
            val click = onClick
            val clickChanged = impl.changed(click)
            val remembered = impl.rememberedValue()
            val clickAction =
                if (clickChanged || remembered === Composer.Empty) RenderHelpers.rememberAction(25, click, impl)
                else remembered
            impl.endGroup(false)
            CoroutineUtils.header(links, headerModifier, clickAction as Function0<*>, impl, 48, 0)
            // Closes the box node and groups opened above. It must stay paired with startContent.
            GroupHelpers.endContent(impl, false, true, false, false)
        } else {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        }
        return Unit
    }
}
