/*
 * Lays out insight blocks in a horizontal row and sizes every child from the screen. The width is
 * the display width times wideRatio of the given holder, and the height is the display height
 * times narrowRatio. checkLayoutParams writes these sizes into the params it is handed.
 */
package tech.torravel.fastingapp.ui.insights.adapter.holder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.insights.holder.BaseInsightBlockViewHolder
import kotlin.math.roundToInt
import androidx.recyclerview.widget.RecyclerView

class InsightBlockLayoutManager(
    private val context: Context,
    private val sizeFractions: BaseInsightBlockViewHolder
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    override fun checkLayoutParams(layoutParams: RecyclerView.LayoutParams?): Boolean {
        layoutParams?.apply {
            val displayMetrics = context.resources.displayMetrics
            // For example, a 1080 px wide screen with a wide ratio of 0.8 gives 864 px before
            // roundToInt is applied.
            width = (displayMetrics.widthPixels * sizeFractions.wideRatio).roundToInt()
            height = (displayMetrics.heightPixels * sizeFractions.narrowRatio).roundToInt()
        }

        // Returning true tells RecyclerView to keep the params just rewritten. A null argument is
        // skipped but still accepted.
        return true
    }
}
