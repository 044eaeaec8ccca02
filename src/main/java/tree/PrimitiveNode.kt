/*
 * Models a JSON leaf whose text is held in mutable Compose state.
 */
package tree

import androidx.compose.runtime.MutableState

data class PrimitiveNode(val state: MutableState<String>) : JsonElementModel()
