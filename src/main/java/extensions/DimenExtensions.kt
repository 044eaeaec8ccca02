package extensions

import android.content.Context
import androidx.annotation.DimenRes

/** The dimension resource in pixels, unrounded. */
fun Context.dimension(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)
