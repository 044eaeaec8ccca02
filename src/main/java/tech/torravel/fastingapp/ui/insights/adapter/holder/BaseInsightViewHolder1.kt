package tech.torravel.fastingapp.ui.insights.adapter.holder

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.insights.holder.BaseInsightBlockViewHolder
import mn.c_2
import app.widget.recycler.f1_2

/**
 * Orientation 0 is horizontal. Each item's size comes from the screen size times the ratios in
 * sizeFractions.
 */
class BaseInsightViewHolder1(
    private val context: Context,
    private val sizeFractions: BaseInsightBlockViewHolder
) : LinearLayoutManager(0) {

    override fun f(layoutParams: f1_2?): Boolean {
        layoutParams?.apply {
            val displayMetrics = context.resources.displayMetrics
            // For example, a 1080 px wide screen with a wide ratio of 0.8 gives 864 px before
            // c_2.a is applied.
            width = c_2.a(displayMetrics.widthPixels * sizeFractions.getWideRatio())
            height = c_2.a(displayMetrics.heightPixels * sizeFractions.getNarrowRatio())
        }

        return true
    }
}
