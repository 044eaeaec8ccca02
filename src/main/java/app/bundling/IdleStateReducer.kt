/*
 * Maps any incoming bundling state to the single IdleState object and ignores its input.
 */
package app.bundling

import bundlingstate.BundlingState
import bundlingstate.IdleState
import kotlin.jvm.internal.Lambda

object IdleStateReducer : Lambda<IdleState>(1), (BundlingState) -> IdleState {
    override fun invoke(state: BundlingState): IdleState = IdleState
}
