package extensions

import android.content.Context
import androidx.annotation.DimenRes

/** The dimension resource in pixels, unrounded. */
fun Context.dimension(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

/** This many sp in pixels, at the system display metrics, truncated (as app.ui8's spToPx). */
val Int.spToPx: Int
    get() = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, toFloat(), android.content.res.Resources.getSystem().displayMetrics).toInt()
