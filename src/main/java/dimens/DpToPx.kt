package dimens

import android.content.res.Resources

/**
 * This many dp in pixels, at the system display density.
 */
val Number.dpToPx: Float
    get() = toFloat() * Resources.getSystem().displayMetrics.density

fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

fun dpToPx(dp: Number): Float = dp.dpToPx

/**
 * These pixels in dp, at the system display density.
 */
val Number.pxToDp: Float
    get() = toFloat() / Resources.getSystem().displayMetrics.density
