/*
 * A category row with items from BlockViewHolderFactory and a visible see-all link, which the base
 * class wires to a ClickDispatcher carrying the row's Category. Its wide ratio of 0.4388 is about
 * half the 0.9111 used by the popular-style rows.
 */
package app.insights.holder

import adapters.BaseListAdapter
import android.os.Parcelable
import app.binding.ItemCategoryBinding
import app.ui.activities.BlockViewHolderFactory

class InsightBlockViewHolder(
    binding: ItemCategoryBinding,
    storyClickListener: InsightStoryPresenter,
    savedStates: LinkedHashMap<String, Parcelable>,
    showAllListener: (Any?) -> Unit
) : BaseInsightBlockViewHolder(binding, savedStates, showAllListener) {

    override val blockAdapter: BaseListAdapter =
        BlockViewHolderFactory(storyClickListener)

    override val isSeeAllHidden: Boolean = false

    override val narrowRatio: Double = 0.2638

    override val wideRatio: Double = 0.4388
}
