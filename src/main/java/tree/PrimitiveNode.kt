package tree

import app.fasting.model.UnfortunatelyReason

/**
 * A leaf node: it has no children and no expanded state.
 */
data class PrimitiveNode(val state: UnfortunatelyReason) : JsonElementModel()
