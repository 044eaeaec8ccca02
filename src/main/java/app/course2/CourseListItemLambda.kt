/*
 * Composes one lazy-list item. It takes items[index] and builds a layout node whose measure policy
 * comes from BoxPolicies with TopStart alignment. It then hands the item to
 * Switchers.switchContent with the CONTENT_TRANSITION spec and a CourseContentLambda that draws
 * the item's subtype. Before that it merges the caller's changed flags with its own checks of
 * scope and index, and skips the whole item when both report no change and the composer allows
 * skipping. The groups and node opened here are closed together by one endGroups call at the end.
 */
package app.course2

import boxes.BoxPolicies
import coursemodel.CourseUi
import functional.FourArgFunction
import groups.GroupHelpers
import kotlin.jvm.internal.Lambda
import lambdas.Failures
import nodes.NodeOps
import runtime.ApplierBase
import androidx.compose.runtime.Composer
import runtime.UpdaterScope
import support.Switchers
import androidx.compose.ui.Alignment
import ui.BaseModifier
import app.bundling.ComposeHelpers

class CourseListItemLambda(
    @JvmField val items: List<Any?>,
    @JvmField val padding: Long,
    @JvmField val onClick: Function1<Any?, Any?>,
    @JvmField val mode: Int
) : Lambda<Any?>(4), FourArgFunction {
    override fun call(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val scope = scopeArg as androidx.compose.foundation.lazy.LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // If the caller left the scope bits (0xe) unset, the composer compares scope itself: 4 if
        // it changed, 2 if it did not.
        var bits = if (changed and 0xe == 0) {
            (if ((composer as Composer).changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // The same is done for the index bits (0x70): 32 if the index changed, 16 if it did not.
        if (changed and 0x70 == 0) {
            bits = bits or if ((composer as Composer).changedValue(index)) 32 else 16
        }
        // Skipping requires scope unchanged (2), index unchanged (16) and bit 0x80 from the
        // caller. For example, changed 0x80 gives 0x80|2|16 = 146, which skips if canSkip.
        if (bits and 0x2db == 146 && (composer as Composer).canSkip()) {
            (composer as Composer).skipRemaining()
        } else {
            // The index must lie within items, or the list lookup throws. An entry that is not a
            // CourseUi fails at the cast below.
            val entry = items[index]
            val maskedBits = bits and 0xe
            val item = entry as CourseUi
            val modifier = androidx.compose.foundation.lazy.a_2.a(scope, BaseModifier.EMPTY)
            val state = composer as Composer
            state.startGroup(733328855)
            val box = BoxPolicies.policyFor(Alignment.TopStart, false, state)
            state.startGroup(-1323940314)
            val rootIndex = state.groupHash
            val values = state.currentValues()
            val measure = NodeOps.CONSTRUCTOR
            val node = androidx.compose.ui.layout.modifierMaterializerOf(modifier)
            // Composition stops here unless the applier is an ApplierBase.
            if (state.applier !is ApplierBase) {
                Failures.fail()
                throw NullPointerException()
            }
            state.startNode()
            // A new node is built only while inserting; on recomposition the existing node is
            // reused.
            if (state.inserting) {
                state.createNode(measure)
            } else {
                state.useNode()
            }
            ComposeHelpers.set(state, box, NodeOps.SET_MEASURE_POLICY)
            ComposeHelpers.set(state, values, NodeOps.SET_LOCALS)
            val setHash = NodeOps.SET_HASH
            // The hash is written only when inserting or when the stored slot differs from the
            // group hash.
            if (state.inserting || state.nextSlot() != rootIndex) {
                GroupHelpers.setHash(rootIndex, state, rootIndex, setHash)
            }
            // Materialises the modifier onto the node before the content is emitted inside it.
            GroupHelpers.materialize(0, node, UpdaterScope(state), state, 2058660585)
            val transition = CourseLayoutLambda.CONTENT_TRANSITION
            Switchers.switchContent(
                item,
                null,
                transition,
                null,
                "",
                null,
                ComposeHelpers.rememberLambda(state, -1024458433, CourseContentLambda(mode, padding, onClick)),
                state,
                maskedBits shr 3 and 0xe or 0x186180,
                42
            )
            // Closes the node and the groups opened above in a single call.
            GroupHelpers.endGroups(state, false, true, false, false)
        }
        return Unit
    }
}
