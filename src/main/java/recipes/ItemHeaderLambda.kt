/*
 * Draws one box item in a lazy grid. The box's height follows the given width, and the box holds a
 * header built from the list state plus a cached click action. The change flags first decide
 * whether the whole item can be skipped. Otherwise the box node is created or reused, filled and
 * closed in the same call.
 */
package recipes

import base.Appliers
import base.LambdaBase
import composables.ComposableLambdaFactory
import functions.TriFunction
import groups.GroupHelpers
import layout.BoxPolicies
import node.ComposeUiNodeKt
import mealplan.RecipeListState
import app.core.RenderHelpers
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerMarkers
import runtime.NodeApplier
import runtime.NodeUpdater
import shared.CoroutineUtils
import ui.modifier.AlignmentConstants
import ui.modifier.EmptyModifier
import units.SizeValues

class ItemHeaderLambda(
    val width: Long,
    val state: RecipeListState,
    val onClick: (Any) -> Unit,
) : LambdaBase(3), TriFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as androidx.compose.foundation.lazy.grid.a_2
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()

        // Kotlin applies and and xor left to right before !=, so the item is redrawn unless flags
        // masked with 0x51 equal exactly 0x10 and the composer can skip. For example, flags 0x10
        // gives 0 and may skip, while 0x11 gives 0x01 and redraws.
        if (flags and 0b0101_0001 xor 0b0001_0000 != 0 || !(composer as ComposerImpl).canSkip()) {
            val alignment = AlignmentConstants.boxAlignment
            // The value passed is 0.9 times SizeValues.height(width), so it scales with the width
            // given.
            val boxModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.d(EmptyModifier.instance, 1.0f),
                SizeValues.height(width) * 0.9f
            )
            val impl = composer as ComposerImpl
            impl.startGroup(733328855)
            val measurePolicy = BoxPolicies.box(alignment, false, impl)
            impl.startGroup(-1323940314)
            val keyHash = impl.keyHash
            val locals = impl.currentLocals()
            val factory = ComposeUiNodeKt.factory
            val content = androidx.compose.ui.layout.a_2.j(boxModifier)
            if (impl.applier !is NodeApplier) {
                Appliers.invalidApplier()
            }
            impl.startNode()
            // A node is created only while inserting; otherwise the existing one is reused.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            ComposableLambdaFactory.updateNode(impl, measurePolicy, ComposeUiNodeKt.setMeasurePolicy)
            ComposableLambdaFactory.updateNode(impl, locals, ComposeUiNodeKt.setLocals)
            val setKeyHash = ComposeUiNodeKt.setKeyHash
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            GroupHelpers.startContent(0, content, NodeUpdater(impl), impl, 2058660585)
            val links = state.headerId
            val headerModifier = androidx.compose.foundation.layout.c_2.o(EmptyModifier.instance, 186f)
            // The action with id 25 is rebuilt only when onClick differs from the last composition
            // or nothing is stored yet.
            impl.startGroup(1157296644)
            val click = onClick
            val clickChanged = impl.changed(click)
            val remembered = impl.rememberedValue()
            val clickAction =
                if (clickChanged || remembered === ComposerMarkers.empty) RenderHelpers.rememberAction(25, click, impl)
                else remembered
            impl.endGroup(false)
            CoroutineUtils.header(links, headerModifier, clickAction as Function0<*>, impl, 48, 0)
            // Closes the groups opened for the box node.
            GroupHelpers.endContent(impl, false, true, false, false)
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
        return Unit
    }
}
