/*
 * Lays out category items in a horizontal row that does not reverse, and sizes each item from the
 * screen's pixel dimensions using the widthRatio and heightRatio of CategoryItemSize.
 */
package tech.torravel.fastingapp.ui.insights.adapter.holder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import category.CategoryItemSize
import kotlin.math.roundToInt

class CategoryLayoutManager(
    private val context: Context,
    private val sizeRatio: CategoryItemSize
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    // Sizes every item as a fraction of the screen dimensions
    override fun checkLayoutParams(params: RecyclerView.LayoutParams?): Boolean {
        // Null params are skipped. Otherwise the sizes are rounded to the nearest pixel: 1080 px ×
        // 0.4 gives 432.
        params?.apply {
            val displayMetrics = context.resources.displayMetrics
            val width = displayMetrics.widthPixels * sizeRatio.widthRatio
            val height = displayMetrics.heightPixels * sizeRatio.heightRatio
            this.width = width.roundToInt()
            this.height = height.roundToInt()
        }
        // Always true, so RecyclerView accepts the params as they are after they have been resized
        // here.
        return true
    }
}
