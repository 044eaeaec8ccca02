/*
 * Keeps the inputs for laying out a plain string, and caches the paragraph built from them and the
 * last measured height. Any layout needs a non-null density from setTextInput first, because
 * getParagraph uses density!!. layoutWithConstraints gets or builds the paragraph and wraps it in
 * an l2.b_2. heightFor runs that path with an unbounded height and keeps the result per width.
 */
package text

internal class TextDelegate(
    text: String,
    textStyle: l2.j0_2,
    fontFamilyResolver: q2.r_2,
    maxLines: Int,
    softWrap: Boolean,
    overflow: Int,
    minLines: Int,
) {
    var text: String = text
    var textStyle: l2.j0_2 = textStyle
    var fontFamilyResolver: q2.r_2 = fontFamilyResolver
    var maxLines: Int = maxLines
    var softWrap: Boolean = softWrap
    var overflow: Int = overflow
    var minLines: Int = minLines

    private var density: z2.b_2? = null
    /**
     * Value built from the density's b() and r(); setTextInput compares against it to notice a
     * density change.
     */
    private var cachedSize: Long = n0.a_2.a
    private var textLayoutResult: l2.b_2? = null
    private var hasLayout: Boolean = false
    private var cachedTextLayoutConstraints: Long = z8.f_2.e(0, 0)
    private var textLayoutCache: n0.b_2? = null
    private var paragraphIntrinsics: l2.q_2? = null
    private var layoutDirection: z2.m_2? = null
    private var cachedConstraints: Long = n40.b_2.N(0, 0)
    private var cachedWidth: Int = -1
    private var cachedHeight: Int = -1

    /**
     * Two calls to heightFor(300, dir) lay out once and the second returns cachedHeight. Only the
     * width is compared, so a different direction with the same width also gets the stored height.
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
                )
                    .b()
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
    ): l2.b_2 {
        val p = getParagraph(layoutDirection)
        val finalConstraints = cf.a_2.J(
            constraints,
            softWrap,
            maxLines,
            p.c()
        )
        // With softWrap off and w2.s_2.a(maxLines, 2) true this is 1; otherwise it is overflow
        // raised to at least 1, so 0 gives 1 and 3 gives 3.
        val finalMaxLines = if (
            !softWrap && w2.s_2.a(
                maxLines,
                2
            )
        ) 1 else if (overflow < 1) 1 else overflow
        val ellipsis = w2.s_2.a(maxLines, 2)
        // The cast holds because getParagraph is the only place that stores into
        // paragraphIntrinsics, and it stores only t2.d_2 instances.
        return l2.b_2(
            p as t2.d_2,
            finalMaxLines,
            ellipsis,
            finalConstraints
        )
    }

    fun setTextInput(newDensity: z2.b_2?) {
        val localSize = if (newDensity != null) {
            n0.a_2.a(newDensity.b(), newDensity.r())
        } else {
            n0.a_2.a
        }

        // The first density is only recorded. After that, a null density or a different computed
        // value clears every cache, and an equal value keeps them.
        if (density == null) {
            density = newDensity
            cachedSize = localSize
        } else if (newDensity == null || cachedSize != localSize) {
            // the density has changed, reset all cached state
            density = newDensity
            cachedSize = localSize
            textLayoutResult = null
            paragraphIntrinsics = null
            layoutDirection = null
            cachedWidth = -1
            cachedHeight = -1
            cachedConstraints = n40.b_2.N(0, 0)
            cachedTextLayoutConstraints = z8.f_2.e(0, 0)
            hasLayout = false
        }

    }

    fun getParagraph(direction: z2.m_2): l2.q_2 {
        return (paragraphIntrinsics.takeUnless {
            // A stored paragraph is reused only if it exists, the direction is the same instance
            // and its b() is false; otherwise a new one is built and stored.
            it == null || direction !== layoutDirection || it.b()
        } ?: run {
            layoutDirection = direction
            return@run t2.d_2(
                ok.q_2.q1(textStyle, direction),
                fontFamilyResolver,
                density!!,
                text,
                emptyList<Any?>(),
                emptyList<Any?>()
            )
        }).also { paragraphIntrinsics = it }
    }
}
