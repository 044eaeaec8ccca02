/*
 * Passes through only chosen sides of another insets value. sides is a bit mask: each side returns
 * the wrapped padding when its bit is set and 0 otherwise. Left and right test different bits
 * depending on layout direction, while top (0x10) and bottom (0x20) are fixed. Equality and hash
 * depend on the wrapped insets and the mask. toString lists the names of the set sides.
 */
package app.ui.compose

class SideFilteredPaddingValues(
    insets: PlatformInsets,
    private val sides: Int,
) : WindowInsets {
    private val insets: WindowInsets = insets

    override fun calculateLeftPadding(density: z2.b_2, layoutDirection: z2.m_2): Int {
        // Left tests bit 4 in left-to-right layout and bit 1 otherwise, so a mask of 5 keeps left
        // padding in both directions.
        val side = if (layoutDirection == z2.m_2.Ltr) 4 else 1
        return if ((side and sides) != 0) insets.calculateLeftPadding(density, layoutDirection) else 0
    }

    override fun calculateTopPadding(density: z2.b_2): Int {
        return if ((0x10 and sides) != 0) insets.calculateTopPadding(density) else 0
    }

    override fun calculateRightPadding(density: z2.b_2, layoutDirection: z2.m_2): Int {
        // Right tests bit 8 in left-to-right layout and bit 2 otherwise; a mask of 0x28 keeps
        // right and bottom in left-to-right but only bottom otherwise.
        val side = if (layoutDirection == z2.m_2.Ltr) 8 else 2
        return if ((side and sides) != 0) insets.calculateRightPadding(density, layoutDirection) else 0
    }

    override fun calculateBottomPadding(density: z2.b_2): Int {
        return if ((0x20 and sides) != 0) insets.calculateBottomPadding(density) else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SideFilteredPaddingValues) return false
        return other.insets == insets &&
            other.sides == sides
    }

    override fun hashCode(): Int {
        var result = insets.hashCode()
        result = 31 * result + sides.hashCode()
        return result
    }

    override fun toString(): String {
        // Each side whose full ColorRole bit pattern is present in the mask adds its name, giving
        // a form like "(insets only WindowInsetsSides(Top, Bottom))".
        val sideNames = StringBuilder()
        if ((sides and ColorRole.START_SIDE) == ColorRole.START_SIDE) {
            ColorRole.appendSideName("Start", sideNames)
        }
        if ((sides and ColorRole.LEFT_SIDE) == ColorRole.LEFT_SIDE) {
            ColorRole.appendSideName("Left", sideNames)
        }
        if ((sides and 0x10) == 0x10) {
            ColorRole.appendSideName("Top", sideNames)
        }
        if ((sides and ColorRole.END_SIDE) == ColorRole.END_SIDE) {
            ColorRole.appendSideName("End", sideNames)
        }
        if ((sides and ColorRole.RIGHT_SIDE) == ColorRole.RIGHT_SIDE) {
            ColorRole.appendSideName("Right", sideNames)
        }
        if ((sides and 0x20) == 0x20) {
            ColorRole.appendSideName("Bottom", sideNames)
        }
        val sb = StringBuilder()
            .append("(")
            .append(insets)
            .append(" only ")
            .append("WindowInsetsSides($sideNames)")
            .append(")")
        return sb.toString()
    }
}
