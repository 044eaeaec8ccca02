/*
 * Keeps the text, style and line settings for one string, and caches the paragraph built from them
 * and the last measured height. The fields are public, so a caller can change the inputs and set
 * paragraph to null to force a rebuild. getParagraph and createTextLayout both use density!!, so
 * setTextInput must first supply a non-null density. layoutWithConstraints produces an l2.k_2, and
 * createTextLayout pairs that layout with a snapshot of the current inputs in an l2.g0_2.
 */
package text

internal class TextLayoutState(
    text: l2.f_2,
    textStyle: l2.j0_2,
    fontFamilyResolver: q2.r_2,
    maxLines: Int,
    softWrap: Boolean,
    overflow: Int,
    minLines: Int,
    placeholders: List<*>?
) {
    var text = text
    var textStyle = textStyle
    var fontFamilyResolver = fontFamilyResolver
    var maxLines = maxLines
    var softWrap = softWrap
    var overflow = overflow
    var minLines = minLines
    var placeholders = placeholders

    var textLayoutCache: n0.b_2? = null

    var density: z2.b_2? = null
    var paragraph: l2.m_2? = null
    private var layoutDirection: z2.m_2? = null
    var textLayoutResult: l2.g0_2? = null
    private var layoutSize: Long = n0.a_2.a
    private var cachedWidth = -1
    private var cachedHeight = -1

    /**
     * Lays out with width as the maximum and Int.MAX_VALUE as the height limit, then stores the
     * height read from the layout's e. A repeated width returns the stored value without a new
     * layout, even for another direction.
     */
    fun heightFor(
        width: Int,
        layoutDirection: z2.m_2
    ): Int {
        // The height is cached for the last requested width
        if (width != cachedWidth || cachedWidth == -1) {
            return dq.l0_2.b0(
                layoutWithConstraints(
                    z8.f_2.b(0, width, 0, Int.MAX_VALUE),
                    layoutDirection
                ).e
            )
                .also {
                    cachedWidth = width
                    cachedHeight = it
                }
        } else {
            return cachedHeight
        }
    }

    fun layoutWithConstraints(
        constraints: Long,
        layoutDirection: z2.m_2
    ): l2.k_2 {
        val paragraph = getParagraph(layoutDirection)
        val finalConstraints = cf.a_2.J(
            constraints,
            softWrap,
            maxLines,
            paragraph.c()
        )
        // Same line rule as the delegate: 1 when softWrap is off and w2.s_2.a(maxLines, 2) holds,
        // otherwise overflow with a floor of 1.
        val finalMaxLines = if (!softWrap && w2.s_2.a(maxLines, 2)) 1 else if (overflow < 1) 1 else overflow
        val ellipsis = w2.s_2.a(maxLines, 2)
        return l2.k_2(paragraph, finalConstraints, finalMaxLines, ellipsis)
    }


    fun setTextInput(newDensity: z2.b_2?) {
        val localSize = if (newDensity != null) {
            n0.a_2.a(newDensity.b(), newDensity.r())
        } else {
            n0.a_2.a
        }
        // The first density is only recorded. A later null or changed density clears the
        // paragraph, result and stored height, but layoutDirection is kept.
        if (density == null) {
            density = newDensity
            layoutSize = localSize
        } else if (newDensity == null || layoutSize != localSize) {
            // the density has changed, clear the cached results
            density = newDensity
            layoutSize = localSize
            paragraph = null
            textLayoutResult = null
            cachedWidth = -1
            cachedHeight = -1
        }
    }

    fun getParagraph(direction: z2.m_2): l2.m_2 {
        return (paragraph.takeUnless {
            // Rebuilds when no paragraph is stored, when the direction is a different instance or
            // when the stored paragraph's b() is true. A null placeholders list is passed as
            // empty.
            it == null || direction !== layoutDirection || it.b()
        } ?: run {
            layoutDirection = direction
            return@run l2.m_2(
                text,
                ok.q_2.q1(textStyle, direction),
                placeholders ?: emptyList<Any?>(),
                density!!,
                this@TextLayoutState.fontFamilyResolver
            )
        }).also { paragraph = it }
    }

    /**
     * The result snapshots the current fields, so a later change to text or style does not alter
     * an l2.g0_2 that was already built. Its width is the smaller of layout.a.c() and layout.d.
     */
    fun createTextLayout(
        layoutDirection: z2.m_2,
        constraints: Long,
        layout: l2.k_2
    ): l2.g0_2 {
        val width = minOf(layout.a.c(), layout.d)
        val textLayoutInput = l2.f0_2(
            text,
            textStyle,
            placeholders ?: emptyList<Any?>(),
            overflow,
            softWrap,
            maxLines,
            density!!,
            layoutDirection,
            fontFamilyResolver,
            constraints
        )

        return l2.g0_2(
            textLayoutInput,
            layout,
            z8.f_2.G(constraints, z8.f_2.e(dq.l0_2.b0(width), dq.l0_2.b0(layout.e)))
        )
    }

}
