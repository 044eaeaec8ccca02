/*
 * Measures the three tagged children of the text-field decoration: the optional "leadingIcon" and
 * "trailingIcon", then the required "label". The label comes last because its constraints depend
 * on both icon widths. The result is sized to the sum of the three widths and the tallest height,
 * and u0.s_2 receives the placeables and sizes for placement.
 */
package app.coroutines2

object TextFieldLayoutMeasurePolicy : b2.n0_2 {
    override fun i(
        measureScope: b2.p0_2,
        measurables: List<*>,
        constraints: Long,
    ): b2.o0_2 {
        val leadingMeasurable = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.f(it as b2.m0_2) == "leadingIcon"
        } as b2.m0_2?

        val leadingPlaceable = leadingMeasurable?.e(
            z2.a_2.a(constraints, 0, 0, 0, 0, 10)
        )

        val leadingIconWidth = u0.c4_2.e(leadingPlaceable)
        val leadingIconHeight = u0.c4_2.d(leadingPlaceable)

        val trailingMeasurable = measurables.firstOrNull {
            androidx.compose.ui.layout.a_2.f(it as b2.m0_2) == "trailingIcon"
        } as b2.m0_2?

        val trailingPlaceable = trailingMeasurable?.e(
            z2.a_2.a(constraints, 0, 0, 0, 0, 10)
        )

        val trailingIconWidth = u0.c4_2.e(trailingPlaceable)
        val trailingIconHeight = u0.c4_2.d(trailingPlaceable)

        // first throws NoSuchElementException when no child carries the "label" tag, while the
        // icon lookups use firstOrNull and allow those children to be absent.
        val labelMeasurable = measurables.first {
            androidx.compose.ui.layout.a_2.f(it as b2.m0_2) == "label"
        } as b2.m0_2

        // The label gets the width left over by both icons
        val labelPlaceable = labelMeasurable.e(
            z8.f_2.j1(-(leadingIconWidth + trailingIconWidth), 0, 2, constraints)
        )

        // E.g. icons 24 and 24 wide and a label 100 wide give a width of 148; heights of 24, 20
        // and 24 give a height of 24.
        val parentWidth = labelPlaceable.d + leadingIconWidth + trailingIconWidth

        val labelHeight = labelPlaceable.e
        val parentHeight = maxOf(
            leadingIconHeight,
            maxOf(labelHeight, trailingIconHeight)
        )

        return b2.p0_2.W(
            measureScope,
            parentWidth,
            parentHeight,
            u0.s_2(
                leadingPlaceable,
                leadingIconHeight,
                parentHeight,
                labelPlaceable,
                leadingIconWidth,
                trailingPlaceable,
                trailingIconHeight,
            ),
        )
    }
}
