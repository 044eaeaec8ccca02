package extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The colour of the given resource, for this context's theme. */
@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** The colour of the given resource, for this view's context. */
@ColorInt
fun View.getColorCompat(@ColorRes colorRes: Int): Int = context.getColorCompat(colorRes)

/** The colour a theme attribute resolves to, or null when this context's theme does not set it. */
@ColorInt
fun Context.resolveThemeColor(@AttrRes attr: Int): Int? {
    val typedValue = TypedValue()
    return if (theme.resolveAttribute(attr, typedValue, true)) typedValue.data else null
}

/**
 * The colour list of a selectable card: [selectedColorRes] while the view is selected, [colorRes] otherwise (the
 * paywall cards' background tint).
 */
fun Context.createSelectedColorStateList(@ColorRes colorRes: Int, @ColorRes selectedColorRes: Int): android.content.res.ColorStateList =
    android.content.res.ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(getColorCompat(selectedColorRes), getColorCompat(colorRes)),
    )
