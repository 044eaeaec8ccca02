/*
 * Navigation destination that stores a class name read from inflation attributes and includes it
 * in equality, hashing and its string form.
 */
package fragments

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.use
import widget.NavDestination
import widget.NavigatorProvider

class NamedFragmentDestination(provider: NavigatorProvider) : NavDestination(provider) {

    var className: String? = null

    /**
     * Equal only when the base destination fields match and both class names match, two nulls
     * counting as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is NamedFragmentDestination &&
                super.equals(other) &&
                className == other.className
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null class name adds 0, keeping the hash consistent with equals.
        result = 31 * result + (className?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append(super.toString())
            append(" class=")
            className?.let {
                // Produces the base text plus " class=" and the name, or " class=null" when unset.
                append(it)
            } ?: append("null")
        }
    }

    override fun onInflate(context: Context, attrs: AttributeSet) {
        super.onInflate(context, attrs)
        context.resources.obtainAttributes(
            attrs,
            NavigatorAttributes.NamedFragmentDestination
        ).use { array ->
            val className = array.getString(0)
            // A missing attribute leaves any earlier className in place instead of clearing it.
            if (className != null) {
                this.className = className
            }
        }
    }
}
