/*
 * Passes fling velocities up to the nested-scroll node read from the attached parent node, and
 * exposes a coroutine scope supplied by that parent. With no parent or no node found, both
 * dispatch calls return Velocity.Zero, and reading nestedScrollScope throws.
 */
package app.nestedscroll

import androidx.compose.ui.unit.Velocity
import app.modifier.ModifierNode
import kotlinx.coroutines.CoroutineScope

class NestedFlingDispatcher {
    var parentNode: ModifierNode? = null

    var scopeProvider: () -> CoroutineScope? = { parentNode?.coroutineScope }
    var scope: CoroutineScope? = null

    val nestedScrollScope: CoroutineScope
        get() = scopeProvider() ?: throw IllegalStateException(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        )

    /**
     * Null when no parent is attached.
     */
    fun findParentNode(): NestedScrollModifierNode? =
        parentNode?.readLocal(NestedScrollModifierLocal)

    suspend fun dispatchPreFling(available: Velocity): Velocity =
        findParentNode()?.preFling(available)
            ?: Velocity.Zero

    suspend fun dispatchPostFling(
        consumed: Velocity,
        available: Velocity
    ): Velocity =
        findParentNode()?.postFling(consumed, available)
            ?: Velocity.Zero

}
