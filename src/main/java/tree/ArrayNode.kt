package tree

import app.collections.FlowBuilder
import app.compose.ComposableLambdaFactory
import app.state.ComposerState
import app.state.StateEqualityPolicy

/**
 * Each instance gets its own expanded state, starting from false.
 */
data class ArrayNode(
    val items: FlowBuilder,
    val expanded: ComposerState = ComposableLambdaFactory.stateOf(false, StateEqualityPolicy.instance),
) : JsonElementModel()
