/*
 * Joins two modifiers into one chain. all must hold on both sides, and foldIn visits left's
 * elements before right's, so element order is preserved when chains are nested.
 */
package ui.modifier

class CombinedModifier(
    val left: Modifier,
    val right: Modifier
) : Modifier {

    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean {
        // The && short-circuits, so right is not consulted once left fails.
        return left.all(predicate) && right.all(predicate)
    }

    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R {
        return right.foldIn(left.foldIn(initial, operation), operation)
    }

    override fun equals(other: Any?) = other is CombinedModifier && left == other.left && right == other.right

    /**
     * Order-sensitive, like equals: swapping left and right normally changes the hash.
     */
    override fun hashCode() = right.hashCode() * 31 + left.hashCode()

    override fun toString(): String {
        // Joins elements in fold order with commas. For example, elements a then b give "[a, b]".
        return "[" + foldIn("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
    }
}
