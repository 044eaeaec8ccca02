/*
 * Measures, draws and describes a plain text string. Measuring and drawing both go through a
 * TextDelegate. While the cache state is present and reports hasLayout, its textLayoutResult is
 * used; otherwise one delegate built from the node's own fields is created lazily and kept.
 * Measure stores the paragraph, the packed size and the overflow flag on that delegate, and draw
 * reads them back. Semantics expose the text, plus the cache state's hasLayout and substitution
 * when a state exists.
 */
package text

import core.callback.c1_2
import core.callback.m0_2
import core.callback.o0_2
import core.callback.p0_2
import core.callback.p_2
import d2.d0_2
import d2.s_2
import d2.z1_2
import coroutine.core.l0_2
import ui.modifier.o_2
import j2.v_2
import l2.b0_2
import l2.j0_2
import l2.q_2
import m2.t_2
import graphics.canvas.n_2
import app.flow.transform.m4_2
import q2.r_2
import rn.e0_2
import w0.o1_2
import w0.p3_2
import animation2.z_2
import density.m_2
import kotlin.math.min

class TextLayoutNode(

    var text: String,

    var textStyle: j0_2,

    var fontFamilyResolver: r_2,

    var overflow: Int,

    var softWrap: Boolean,

    var maxLines: Int,

    var minLines: Int,

    var color: m4_2?,
) : o_2(), d0_2, s_2, z1_2 {

    /**
     * The alignment lines handed to the measure result. The map is allocated on the first
     * layout and refilled whenever the text is laid out again.
     */
    var alignmentLinesOwner: MutableMap<p_2, Int>? = null

    /**
     * Built on first use by getOrCreateParagraph and not rebuilt there, so later changes to text,
     * textStyle or the other var fields do not reach an existing delegate through that method.
     */
    var paragraph: TextDelegate? = null

    /**
     * Created on the first semantics pass and reused on later ones.
     */
    var semanticsCallback: TextNodeSemanticsAction? = null

    /**
     * Starts null; while it is null or has no layout, the node's own delegate is used.
     */
    val cacheState: o1_2<CacheState?> = e0_2.Q(null, p3_2.a)

    fun getOrCreateParagraph(): TextDelegate {
        if (paragraph == null) {
            paragraph = TextDelegate(
                text,
                textStyle,
                fontFamilyResolver,
                overflow,
                softWrap,
                maxLines,
                minLines
            )
        }

        return paragraph!!
    }

    /**
     * Picks the delegate for measuring and intrinsics: the cached state's layout when it has one,
     * else the node's own. Either way the current density is passed to setTextInput before the
     * delegate is returned.
     */
    fun paragraphFor(density: z2.b_2): TextDelegate {
        val data = currentCacheState()
        if (data != null && data.hasLayout) {
            val layout = data.textLayoutResult

            // Use the layout of the cached state while it is active.
            if (layout != null) {
                layout.setTextInput(density)
                return layout
            }
        }

        val layout = getOrCreateParagraph()
        layout.setTextInput(density)
        return layout
    }

    fun currentCacheState(): CacheState? {
        return cacheState.value
    }

    /**
     * Measures the text. The previous layout is reused while it still fits the constraints,
     * otherwise the text is laid out again and the alignment lines are recalculated.
     */
    override fun a(scope: p0_2, measurable: m0_2, constraints: Long): o0_2 {
        // Create or update the paragraph with density change.
        val data = paragraphFor(scope)
        val layoutDirection: m_2 = scope.layoutDirection
        var layoutConstraints = constraints
        // With minLines of 1 or less the constraints pass through unchanged. Otherwise the
        // constrainer kept on the delegate is handed back in each time, and the result is stored
        // again.
        if (data.minLines > 1) {
            val constrainer = og.e_2.i(
                data.minLinesConstrainer,
                layoutDirection,
                data.style,
                data.density!!,
                data.fontFamilyResolver
            )
            data.minLinesConstrainer = constrainer
            layoutConstraints = constrainer.constrain(layoutConstraints, data.minLines)
        }

        val current: l2.b_2? = data.paragraph
        val intrinsics: q_2? = data.paragraphIntrinsics
        val didLayout: Boolean
        // Both the old paragraph and its intrinsics must exist, and the layout direction must
        // match. Equal constraints always qualify; otherwise the three remaining checks must all
        // pass, because && binds tighter than ||.
        if (current != null && intrinsics != null && !intrinsics.b() &&
            layoutDirection == data.layoutDirection &&
            (z2.a_2.b(layoutConstraints, data.prevConstraints) ||
                z2.a_2.h(layoutConstraints) == z2.a_2.h(data.prevConstraints) &&
                !(z2.a_2.g(layoutConstraints) < current.b()) &&
                !current.d.c)
        ) {
            // The previous layout still fits, only its size is recalculated.
            if (!z2.a_2.b(layoutConstraints, data.prevConstraints)) {
                val previous = data.paragraph!!
                val size = z8.f_2.G(
                    layoutConstraints,
                    z8.f_2.e(l0_2.b0(min(previous.a.i.b(), previous.c())), l0_2.b0(previous.b()))
                )
                data.cachedWidth = size
                // Set when the packed size is smaller than the paragraph in width or height,
                // unless w2.s_2.a(overflow, 3) holds. Draw uses it to decide on clipping.
                data.didExceedMaxLines = !w2.s_2.a(data.overflow, 3) &&
                    ((size shr 32).toInt() < previous.c() || (size and 0xffffffffL).toInt() < previous.b())
                data.prevConstraints = layoutConstraints
            }
            didLayout = false
        } else {
            // A fresh layout replaces the paragraph and records the constraints it was made for,
            // which the next measure compares against.
            val layout = data.layoutText(layoutConstraints, layoutDirection)
            data.prevConstraints = layoutConstraints
            val size = z8.f_2.G(layoutConstraints, z8.f_2.e(l0_2.b0(layout.c()), l0_2.b0(layout.b())))
            data.cachedWidth = size
            data.didExceedMaxLines = !w2.s_2.a(data.overflow, 3) &&
                ((size shr 32).toInt() < layout.c() || (size and 0xffffffffL).toInt() < layout.b())
            data.paragraph = layout
            didLayout = true
        }
        data.paragraphIntrinsics?.b()

        val layout = data.paragraph!!
        val size = data.cachedWidth
        // Alignment lines are refreshed only after a new layout; a reused layout keeps the entries
        // from the last one.
        if (didLayout) {
            d2.g_2.x(this, 2).X0()
            var alignmentLines = alignmentLinesOwner
            if (alignmentLines == null) {
                alignmentLines = LinkedHashMap(2)
            }
            val firstLine: p_2 = b2.d_2.a
            val textLayout: t_2 = layout.d
            alignmentLines[firstLine] = mn.c_2.b(textLayout.c(0))
            alignmentLines[b2.d_2.b] = mn.c_2.b(textLayout.c(textLayout.e - 1))
            alignmentLinesOwner = alignmentLines
        }
        // The size packs width in the high 32 bits and height in the low 32. For example, width
        // 200 and height 40 give (200 shl 32) or 40; shr 32 returns 200, and masking with
        // 0xffffffff returns 40.
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        // The child is measured with constraints built from the final width and height.
        val placeable: c1_2 = measurable.e(cf.a_2.K(width, height))
        val alignmentLines = alignmentLinesOwner!!
        return scope.M(width, height, alignmentLines, z_2(12, placeable))
    }

    /**
     * This and h return the same value for a given width, taken from the delegate that
     * paragraphFor picks.
     */
    override fun c(scope: b2.r_2, measurable: b2.q_2, width: Int): Int {
        return paragraphFor(scope).intrinsicHeight(width, scope.layoutDirection)
    }

    /**
     * Draws nothing while Y is false.
     */
    override fun f(scope: q1.e_2) {
        if (!Y) return
        // Drawing reads the same delegate that measure used, and throws if it has no paragraph yet.
        val state = currentCacheState()
        // Picks the delegate the same way paragraphFor does, but leaves its density untouched.
        val delegate = state?.textLayoutResult?.takeIf { state.hasLayout } ?: getOrCreateParagraph()
        val target = delegate.paragraph ?: throw IllegalArgumentException("no paragraph")
        val canvas: o1.p_2 = (scope as d2.m0_2).d.e.a()
        val needClipping = delegate.didExceedMaxLines
        // Clip the drawing to the layout size when the text does not fit into it.
        if (needClipping) {
            val width = (delegate.cachedWidth shr 32).toInt().toFloat()
            val height = (delegate.cachedWidth and 0xffffffffL).toInt().toFloat()
            val clipRect: n1.d_2 = ok.q_2.G(n1.c_2.b, z8.f_2.g(width, height))
            // r() here pairs with o() in the finally block under the same flag, so the clip is
            // undone even if a draw call throws.
            canvas.r()
            o1.p_2.p(canvas, clipRect)
        }
        try {
            val spanStyle: b0_2 = textStyle.a
            val decoration = spanStyle.m ?: w2.j_2.b
            val shadow = spanStyle.n ?: o1.l0_2.d
            val drawStyle = spanStyle.p ?: q1.k_2.a
            val brush: n_2? = spanStyle.a.b()
            // A brush in the span style takes precedence over any color, and its alpha comes from
            // the text style.
            if (brush != null) {
                val alpha = textStyle.a.a.c()
                target.f(canvas, brush, alpha, shadow, decoration, drawStyle, q1.g_2.b)
            } else {
                // Color falls back in order: the node's color if set and not unspecified, then the
                // text style's color if specified, then o1.r_2.b. For example, with color null,
                // drawColor starts as unspecified and becomes textStyle.c() when that is
                // specified.
                val overrideColor = this.color
                var drawColor: Long = if (overrideColor != null) overrideColor.a else o1.r_2.j
                val unspecified = o1.r_2.j
                if (drawColor == unspecified) {
                    drawColor = if (textStyle.c() != unspecified) textStyle.c() else o1.r_2.b
                }
                target.e(canvas, drawColor, shadow, decoration, drawStyle, q1.g_2.b)
            }
        } finally {
            if (needClipping) {
                canvas.o()
            }
        }
    }

    /**
     * Width intrinsics ignore the height argument. They come from the delegate's intrinsics for
     * the layout direction, converted by l0_2.b0.
     */
    override fun g(scope: b2.r_2, measurable: b2.q_2, height: Int): Int {
        return l0_2.b0(paragraphFor(scope).intrinsicsFor(scope.layoutDirection).a())
    }

    override fun h(scope: b2.r_2, measurable: b2.q_2, width: Int): Int {
        return paragraphFor(scope).intrinsicHeight(width, scope.layoutDirection)
    }

    override fun i(scope: b2.r_2, measurable: b2.q_2, height: Int): Int {
        return l0_2.b0(paragraphFor(scope).intrinsicsFor(scope.layoutDirection).c())
    }

    /**
     * Publishes the text as a one-element list, then the cache state's values when present, then
     * three actions (types 1 and 2, plus z.m0_2 with 11). The stored type-0 callback is registered
     * last.
     */
    override fun n0(semanticsPropertyReceiver: j2.j_2) {
        var callback = semanticsCallback
        if (callback == null) {
            callback = TextNodeSemanticsAction(this, 0)
            semanticsCallback = callback
        }
        val annotatedText = l2.f_2(text, null, 6)
        semanticsPropertyReceiver.o(j2.r_2.u, listOf(annotatedText))
        val state = currentCacheState()
        if (state != null) {
            val showing = state.hasLayout
            val showingKey: v_2 = j2.r_2.w
            showingKey.a(semanticsPropertyReceiver, showing)
            val substitution = l2.f_2(state.substitution, null, 6)
            val substitutionKey: v_2 = j2.r_2.v
            substitutionKey.a(semanticsPropertyReceiver, substitution)
        }
        val firstAction = TextNodeSemanticsAction(this, 1)
        semanticsPropertyReceiver.o(j2.i_2.i, j2.a_2(null, firstAction))
        val secondAction = TextNodeSemanticsAction(this, 2)
        semanticsPropertyReceiver.o(j2.i_2.j, j2.a_2(null, secondAction))
        val thirdAction = z.m0_2(11, this)
        semanticsPropertyReceiver.o(j2.i_2.k, j2.a_2(null, thirdAction))
        j2.t_2.c(semanticsPropertyReceiver, callback)
    }
}
