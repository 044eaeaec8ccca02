/*
 * Adapts a horizontal alignment into a cross-axis alignment by asking the wrapped value for an
 * offset from 0, the child size and the layout direction; equality compares the wrapped value.
 */
package app.ui.compose

internal class HorizontalCrossAxisAlignment(
    val horizontal: i1.b_2
) : ColorRole() {

    override fun calculateAlignment(size: Int, layoutDirection: z2.m_2): Int {
        // The cast throws ClassCastException when the wrapped alignment is not an i1.e_2.
        return (horizontal as i1.e_2).a(0, size, layoutDirection)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HorizontalCrossAxisAlignment) {
            return false
        }
        return horizontal == other.horizontal
    }

    override fun hashCode(): Int {
        return ((horizontal as i1.e_2).a.hashCode())
    }

    override fun toString(): String {
        return "HorizontalCrossAxisAlignment(horizontal=$horizontal)"
    }
}
