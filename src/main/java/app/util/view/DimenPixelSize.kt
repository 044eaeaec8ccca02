package app.util.view

import android.content.Context
import androidx.annotation.DimenRes

/** The dimension resource in whole pixels, as getDimensionPixelSize rounds it. */
fun Context.dimenPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
