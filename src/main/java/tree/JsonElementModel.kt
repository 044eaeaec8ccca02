package tree

/**
 * An editable node of the remote config tree: an object, an array or a primitive.
 */
sealed class JsonElementModel
