/*
 * A courses row that runs the base bind and then sets the binding's ComposeView to show
 * CoursesSection, driven by the view model passed in at construction.
 */
package app.insights.holder

import adapters.BaseListAdapter
import android.os.Parcelable
import androidx.compose.ui.platform.ComposeView
import app.binding.CoursesItemBinding
import app.ui.activities.PopularBlockViewHolderFactory
import tech.torravel.fastingapp.ui.insights.CoursesViewModel

class CoursesBlockViewHolder(
    binding: CoursesItemBinding,
    storyClickListener: InsightStoryPresenter,
    savedStates: LinkedHashMap<String, Parcelable>,
    showAllListener: (Any?) -> Unit,
    private val coursesViewModel: CoursesViewModel
) : BaseInsightBlockViewHolder(binding, savedStates, showAllListener) {

    override val blockAdapter: BaseListAdapter =
        PopularBlockViewHolderFactory(storyClickListener)

    override val isSeeAllHidden: Boolean = true

    /**
     * These match 0.2648 and 0.9111 only to float precision, so an == comparison with
     * CardBlockViewHolder's values is false.
     */
    override val narrowRatio: Double = 0.2648000121116638

    override val wideRatio: Double = 0.9110999703407288

    override fun bindItem() {
        super.bindItem()

        val composeView: ComposeView = (binding as CoursesItemBinding).composeView

        // setContent on each bind replaces whatever composition the view was already showing.
        composeView.setContent {
            CoursesSection(coursesViewModel)
        }
    }
}
