package tree

import app.collections.FlowBuilder
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * Each instance gets its own expanded state, starting from false.
 */
data class ObjectNode(
    val entities: FlowBuilder,
    val expanded: MutableState = mutableStateOf(false, structuralEqualityPolicy()),
) : JsonElementModel()
