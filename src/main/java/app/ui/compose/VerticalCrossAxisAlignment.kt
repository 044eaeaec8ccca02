/*
 * Adapts a vertical alignment into a cross-axis alignment by asking the wrapped value, cast to
 * i1.f_2, for an offset from 0 and the size; layout direction is ignored.
 */
package app.ui.compose

internal class VerticalCrossAxisAlignment(
    val vertical: i1.c_2
) : ColorRole() {

    override fun calculateAlignment(size: Int, layoutDirection: z2.m_2): Int {
        // The cast throws ClassCastException when the wrapped alignment is not an i1.f_2.
        return (vertical as i1.f_2).a(0, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerticalCrossAxisAlignment) {
            return false
        }
        return vertical == other.vertical
    }

    override fun hashCode(): Int {
        return ((vertical as i1.f_2).a.hashCode())
    }

    override fun toString(): String {
        return "VerticalCrossAxisAlignment(vertical=$vertical)"
    }
}
