/*
 * Shows one category as a titled horizontal row of items. Construction sets up the inner list
 * once: a layout manager, spacing from the space_12 dimension, fixed size and snapping to the
 * start edge. bindItem then fills the title, the see-all link and the inner adapter from the bound
 * Category. onDetach writes the inner layout manager's state into savedStates under the item's id,
 * and onAttach reads it back, so a row keeps its scroll position when it is recycled. Subclasses
 * choose the adapter, whether see-all shows, and two ratios.
 */
package app.insights.holder

import adapters.BaseListAdapter
import adapters.BindingViewHolder
import android.os.Parcelable
import android.view.Gravity
import androidx.viewbinding.ViewBinding
import app.actions.ClickDispatcher
import app.binding.ItemCategoryBinding
import app.story.Category
import app.model.DataClassWithIdAndName as InsightItem
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import fasteasy.dailyburn.fastingtracker.R
import views.ViewBindings
import tech.torravel.fastingapp.ui.insights.adapter.holder.InsightBlockLayoutManager

abstract class BaseInsightBlockViewHolder(
    binding: ViewBinding,
    val savedStates: LinkedHashMap<String, Parcelable>,
    val showAllListener: (Any?) -> Unit
) : BindingViewHolder(binding, false) {

    abstract val blockAdapter: BaseListAdapter

    abstract val isSeeAllHidden: Boolean

    abstract val narrowRatio: Double

    abstract val wideRatio: Double

    init {
        if (binding is ItemCategoryBinding) {
            with(binding.rvBlockList) {
                layoutManager = InsightBlockLayoutManager(context, this@BaseInsightBlockViewHolder)
                ViewBindings.setItemSpacing(this, R.dimen.space_12, null)
                setHasFixedSize(true)
                GravitySnapHelper(Gravity.START).attachToRecyclerView(this)
            }
        }
    }

    override fun bindItem() {
        val binding = binding
        if (binding is ItemCategoryBinding) {
            val category = story as Category

            with(binding.tvSeeAll) {
                // 8 is View.GONE and 0 is View.VISIBLE, so a hidden link also gives up its space.
                visibility = if (isSeeAllHidden) 8 else 0

                setOnClickListener(ClickDispatcher(this@BaseInsightBlockViewHolder, 4, category))
            }

            with(binding.rvBlockList) {
                adapter = blockAdapter
            }

            blockAdapter.submitList(category.stories)
            binding.tvCategoryName.text = category.name
        }
    }

    final override fun onAttach() {
        val storyUuid = (story as InsightItem).id
        val state = savedStates[storyUuid]

        state?.let {
            val binding = binding
            if (binding is ItemCategoryBinding) {
                binding.rvBlockList.layoutManager?.onRestoreInstanceState(it)
            }
        }
    }

    final override fun onDetach() {
        val storyUuid = (story as InsightItem).id
        var state: Parcelable? = null

        val binding = binding

        if (binding is ItemCategoryBinding) {
            state = binding.rvBlockList.layoutManager!!.onSaveInstanceState()
        }

        if (state != null) {
            // A null saved state is skipped, so any older entry for the same id stays in the map.
            savedStates[storyUuid] = state
        }
    }
}
