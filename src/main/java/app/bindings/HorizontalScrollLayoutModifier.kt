/*
 * Measures a single child, reports a width clamped to the constraints and hands placement to
 * HorizontalScrollPlacement. It passes itself along, so placement can read the scroller position,
 * cursor offset, transformed text and layout-result provider stored here. Equality and hashing
 * cover exactly those four fields.
 */
package app.bindings

import kotlin.math.min

class HorizontalScrollLayoutModifier(
    val scrollerPosition: SetPregnantInteractor,
    val cursorOffset: Int,
    val transformedText: r2.i0_2,
    val textLayoutResultProvider: () -> Any?,
) : b2.z_2 {
    override fun a(
        measureScope: b2.p0_2,
        measurable: b2.m0_2,
        constraints: Long
    ): b2.o0_2 {
        // Measures without a width limit when the text is wider than the available space
        val textFieldPlaceable =
            measurable.e(if (measurable.Z(z2.a_2.g(constraints)) < z2.a_2.h(constraints))
                constraints else z2.a_2.a(
                constraints,
                0, Int.MAX_VALUE, 0, 0, 13))
        // The reported width is the smaller of the measured width d and h(constraints). A child
        // measured at 800 with a bound of 300 reports 300 while the placeable keeps its 800; a
        // child measured at 200 reports 200.
        val placementWidth: Int = min(textFieldPlaceable.d, z2.a_2.h(constraints))

        return b2.p0_2.W(
            measureScope,
            placementWidth,
            textFieldPlaceable.e,
            HorizontalScrollPlacement(measureScope, this, textFieldPlaceable, placementWidth, 0),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalScrollLayoutModifier) return false

        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal modifiers hash alike.
     */
    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = result * 31 + cursorOffset
        result = result * 31 + transformedText.hashCode()
        result = result * 31 + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "HorizontalScrollLayoutModifier(scrollerPosition=$scrollerPosition, cursorOffset=$cursorOffset, transformedText=$transformedText, textLayoutResultProvider=$textLayoutResultProvider)"
    }
}
