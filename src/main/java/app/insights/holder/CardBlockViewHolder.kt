/*
 * A category row whose items come from PopularBlockViewHolderFactory and whose see-all link is
 * hidden. Binding, state saving and restoring all come from BaseInsightBlockViewHolder; this class
 * only sets the adapter, that flag and the two ratios.
 */
package app.insights.holder

import adapters.BaseListAdapter
import android.os.Parcelable
import app.binding.ItemCategoryBinding
import app.ui.activities.PopularBlockViewHolderFactory

class CardBlockViewHolder(
    binding: ItemCategoryBinding,
    storyClickListener: InsightStoryPresenter,
    savedStates: LinkedHashMap<String, Parcelable>,
    showAllListener: (Any?) -> Unit
) : BaseInsightBlockViewHolder(binding, savedStates, showAllListener) {

    override val narrowRatio: Double = 0.2648

    override val wideRatio: Double = 0.9111

    override val blockAdapter: BaseListAdapter =
        PopularBlockViewHolderFactory(storyClickListener)

    override val isSeeAllHidden: Boolean = true
}
