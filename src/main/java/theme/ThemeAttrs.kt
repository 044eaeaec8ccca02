package theme

import android.content.Context
import android.util.TypedValue

/**
 * The theme's value of attr, or null when the theme does not set it.
 */
fun Context.resolveTypedValue(attr: Int): TypedValue? {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value else null
}

/**
 * The colour the theme sets for attr, or null when it sets none.
 */
fun Context.resolveColorAttr(attr: Int): Int? = resolveTypedValue(attr)?.data

/**
 * The drawable resource the theme sets for attr, or null when it sets none.
 */
fun Context.resolveDrawableAttr(attr: Int): Int? = resolveTypedValue(attr)?.resourceId?.takeIf { it != 0 }
