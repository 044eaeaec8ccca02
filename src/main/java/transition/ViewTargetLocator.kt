/*
 * Checks whether a view is a clickable target at a screen point and, if it is, describes it as a
 * TransitionResult. The description holds the class name, resource entry name or hex id, a simple
 * tag, button text, and the chain of class names from the view up to its root.
 */
package transition

import android.content.res.Resources
import android.view.View
import android.widget.Button
import transitionmodel.TransitionConfig
import transitionmodel.TransitionResult

internal class ViewTargetLocator : TransitionFactory {
    /**
     * Reused by every call; getLocationOnScreen writes x to index 0 and y to index 1.
     */
    private val screenLocation = IntArray(2)
    override fun createTransition(
        v: View,
        targetPosition: Pair<Float, Float>,
        targetType: TransitionConfig,
    ): TransitionResult? {
        val clickable =
            v
                .takeIf { _ ->
                    val (x, y) = targetPosition
                    // Both edges count: a view at l=100, t=200 that is 50 wide and 40 high accepts
                    // x from 100 to 150 and y from 200 to 240, so (150, 240) is inside.
                    val (l, t) = screenLocation.also(v::getLocationOnScreen)
                    val r = l + v.width
                    val b = t + v.height
                    (x >= l && x <= r) && (y >= t && y <= b)
                }
                ?.takeIf { // This check is about the view itself
                    (targetType == TransitionConfig.Clickable) &&
                        v.isClickable &&
                        (v.visibility == View.VISIBLE)
                }
        // The result is null when the point is outside the view, the config is not Clickable, or
        // the view is not clickable or not VISIBLE.
        return clickable?.run {
            val name =
                v.javaClass.canonicalName
                    ?: v.javaClass.simpleName
            // NO_ID, or an id with a zero top byte and a nonzero lower part, is thrown into the
            // fallback, and so is any lookup failure. The fallback gives null for NO_ID and
            // otherwise hex, so id 0x1234 becomes "0x1234". A null resources object gives "".
            val id =
                runCatching {
                    // Ids without a package part have no resource entry
                    if (v.id == View.NO_ID ||
                        (v.id and 0xff000000.toInt()) == 0 && (v.id and 0x00ffffff) != 0
                    ) {
                        throw Resources.NotFoundException()
                    }
                    v.context.resources?.getResourceEntryName(v.id) ?: ""
                }.getOrElse {
                    when (v.id) {
                        View.NO_ID -> null
                        else -> v.id.toString(16).let { n -> "0x$n" }
                    }
                }
            // Starts at the view itself and climbs while each parent is a View, giving child-first
            // strings such as "Button → LinearLayout → FrameLayout".
            val hierarchy =
                generateSequence(v as View) { (it.parent as? View) }
                    .map { it.javaClass.simpleName }
                    .toList()
                    .joinToString(separator = " → ")
            // Only String, Number, Boolean and Char tags become text; any other tag object is
            // dropped as null.
            val tag: String? =
                when (val tag = v.tag) {
                    null -> null
                    is String, is Number, is Boolean, is Char -> tag.toString()
                    else -> null
                }
            // Text is read only when the view is a Button or a subclass of Button; other views get
            // null.
            val text: String? =
                when (val text = (v as? Button)?.text) {
                    null -> null
                    else -> text.toString()
                }
            TransitionResult(
                clickable,
                name,
                id,
                tag,
                text,
                "android_view",
                hierarchy,
            )
        }
    }
}
