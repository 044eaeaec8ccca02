/*
 * Each branch casts the argument to the type its kind expects, so a mismatched argument throws
 * ClassCastException. Kinds 0 and 1 read node.Q0() for the current layout result or density. Kind
 * 1 and the other kinds change node.S0()'s substitution and then make the same three d2.g_2 calls
 * on the node.
 */
package text

import kn.LambdaBase
import text.h_2

/**
 * Actions of a text node, selected by [kind]:
 * 0 adds a layout result with the node's style to the given list,
 * 1 sets the substitution text,
 * any other value shows or hides the substitution.
 */
internal class TextFieldLambda(
    private val node: h_2,
    private val kind: Int
) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        var result: l2.g0_2? = null
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as MutableList<Any?>
                val layoutResult = node.Q0().textLayoutResult
                if (layoutResult != null) {
                    val input = layoutResult.a
                    val text = input.a
                    val nodeStyle = node.b0
                    val colorProducer = node.k0
                    // The color comes from colorProducer.a when a producer is set and from
                    // o1.r_2.j otherwise, and the node style goes in with it.
                    val style = l2.j0_2.f(
                        0,
                        16777214,
                        if (colorProducer != null) colorProducer.a else o1.r_2.j,
                        0L,
                        0L,
                        0L,
                        nodeStyle,
                        null,
                        null,
                        null,
                        null
                    )
                    // Copies every field of the current input except the style, so the added
                    // result differs from the current layout only in style.
                    val newInput = l2.f0_2(
                        text,
                        style,
                        input.c,
                        input.d,
                        input.e,
                        input.f,
                        input.g,
                        input.h,
                        input.i,
                        input.j
                    )
                    result = l2.g0_2(newInput, layoutResult.b, layoutResult.c)
                    list.add(result)
                }
                // Returns false and adds nothing when the node has no layout result yet.
                return result != null
            }
            1 -> {
                val newText = o as l2.f_2
                val substitution = node.S0()
                if (substitution != null) {
                    // Setting the same text again changes nothing here, but the three calls below
                    // still run.
                    if (newText != substitution.substitution) {
                        substitution.substitution = newText
                        val cache = substitution.layoutCache
                        // The cache is resynced from the node, and its paragraph and result are
                        // cleared, so the next getParagraph call rebuilds with the new text.
                        if (cache != null) {
                            cache.text = newText
                            cache.textStyle = node.b0
                            cache.fontFamilyResolver = node.c0
                            cache.maxLines = node.e0
                            cache.softWrap = node.f0
                            cache.overflow = node.g0
                            cache.minLines = node.h0
                            cache.placeholders = node.i0
                            cache.paragraph = null
                            cache.textLayoutResult = null
                        }
                    }
                } else {
                    // On the first substitution, node.Z becomes the original and a new cache is
                    // built from the node's current layout settings.
                    val value = TextSubstitutionValue(node.Z, newText)
                    val cache = TextLayoutState(
                        newText,
                        node.b0,
                        node.c0,
                        node.e0,
                        node.f0,
                        node.g0,
                        node.h0,
                        node.i0
                    )
                    // The cache needs its density before any layout, because its getParagraph and
                    // createTextLayout use density!!.
                    cache.setTextInput(node.Q0().density)
                    value.layoutCache = cache
                    node.o0.value = value
                }
                d2.g_2.u(node)
                d2.g_2.t(node)
                d2.g_2.s(node)
                // Kind 1 reports true whether it created or updated the substitution.
                return true
            }
            else -> {
                val show = o as Boolean
                val handled: Boolean
                // With no substitution, nothing is toggled, the three calls are skipped and false
                // is returned.
                if (node.S0() == null) {
                    handled = false
                } else {
                    node.S0()?.isShowingSubstitution = show
                    d2.g_2.u(node)
                    d2.g_2.t(node)
                    d2.g_2.s(node)
                    handled = true
                }
                return handled
            }
        }
    }
}
