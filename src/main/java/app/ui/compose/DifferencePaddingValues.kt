/*
 * Reports the per-side difference of two insets. Each side asks the first insets for its padding,
 * subtracts what the second reports for the same density and layout direction, and turns any
 * negative result into 0. Equality, hash and string form come only from the pair of operands, so
 * two instances wrapping equal insets compare equal.
 */
package app.ui.compose

internal class DifferencePaddingValues(
    private val first: WindowInsets,
    private val second: WindowInsets,
) : WindowInsets {
    override fun calculateLeftPadding(density: z2.b_2, layoutDirection: z2.m_2): Int {
        val paddingAfter = first.calculateLeftPadding(density, layoutDirection) -
            second.calculateLeftPadding(density, layoutDirection)
        // Example: first left 24 and second left 32 gives -8, which is returned as 0; first 32 and
        // second 24 gives 8.
        return if (paddingAfter < 0) 0 else paddingAfter
    }

    override fun calculateTopPadding(density: z2.b_2): Int {
        val paddingAfter = first.calculateTopPadding(density) - second.calculateTopPadding(density)
        return if (paddingAfter < 0) 0 else paddingAfter
    }

    override fun calculateRightPadding(density: z2.b_2, layoutDirection: z2.m_2): Int {
        val paddingAfter = first.calculateRightPadding(density, layoutDirection) -
            second.calculateRightPadding(density, layoutDirection)
        return if (paddingAfter < 0) 0 else paddingAfter
    }

    override fun calculateBottomPadding(density: z2.b_2): Int {
        val paddingAfter = first.calculateBottomPadding(density) -
            second.calculateBottomPadding(density)
        return if (paddingAfter < 0) 0 else paddingAfter
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DifferencePaddingValues) return false
        return other.first == first && other.second == second
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        return result
    }

    override fun toString(): String {
        return "($first - $second)"
    }
}
