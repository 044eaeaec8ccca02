/*
 * Feeds a list of blocks into a RecyclerView in which the position alone picks the layout:
 * position 0 gets the courses block, position 1 the insights block, and every later position a
 * card block. Each holder gets a binding made by a reflective call to a static inflate method. All
 * holders share the adapter's two click callbacks and the same expandedState map, so anything one
 * holder puts there outlives that holder. The diff callback and the view type constants live in
 * the companion object.
 */
package app.ui.activities

import android.view.LayoutInflater
import android.view.ViewGroup
import adapters.BaseListAdapter
import adapters.BindingViewHolder
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCategoryBinding
import app.binding.CoursesItemBinding
import app.bindings.ReferenceCallbackAdapter
import app.history.adapter.ItemDiffCallback
import app.insights.holder.CardBlockViewHolder
import app.insights.holder.CoursesBlockViewHolder
import app.insights.holder.InsightBlockViewHolder
import app.insights4.FragmentBinder
import tech.torravel.fastingapp.ui.insights.CoursesViewModel

class CoursesAdapter (
    private val onShowAllClicked: ReferenceCallbackAdapter,
    private val onStoryItemClickListener: FragmentBinder,
    private val coursesViewModel: CoursesViewModel,
): BaseListAdapter(DIFF_CALLBACK, null) {
    /**
     * One instance is passed to every holder created here, and it lives as long as the adapter
     * does. Its String keys keep insertion order and map to Parcelable values.
     */
    private val expandedState = LinkedHashMap<String, android.os.Parcelable>()

    /**
     * Item content plays no part: position 5 gives VIEW_TYPE_CARD (2), as does any position from 2
     * on. If items move, their block types do not move with them.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0->VIEW_TYPE_COURSES
            1->VIEW_TYPE_INSIGHTS
            else->VIEW_TYPE_CARD
        }
    }

    /**
     * Turns a type from getItemViewType into a holder, and any value other than 0 or 1 falls
     * through to the card holder. Each inflate method is found by name at runtime, so a missing
     * method throws on creation rather than failing the build.
     */
    override fun createViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder {
        return when (viewType) {
            VIEW_TYPE_COURSES -> {
                // Only the courses holder also receives coursesViewModel.
                CoursesBlockViewHolder(
                    CoursesItemBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java, Boolean::class.java
                    ).invoke(
                        null,
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ) as CoursesItemBinding,
                    onStoryItemClickListener,
                    expandedState,
                    onShowAllClicked,
                    coursesViewModel
                )
            }
            VIEW_TYPE_INSIGHTS -> {
                // The insights and card blocks inflate the same ItemCategoryBinding layout and get
                // the same arguments. Only the holder class differs.
                InsightBlockViewHolder(
                    ItemCategoryBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java, Boolean::class.java
                    ).invoke(
                        null,
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ) as ItemCategoryBinding,
                    onStoryItemClickListener,
                    expandedState,
                    onShowAllClicked
                )
            }
            else -> {
                CardBlockViewHolder(
                    ItemCategoryBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java, Boolean::class.java
                    ).invoke(
                        null,
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ) as ItemCategoryBinding,
                    onStoryItemClickListener,
                    expandedState,
                    onShowAllClicked
                )
            }
        }
    }
    companion object {
        /**
         * createViewHolder depends on these three values being distinct. VIEW_TYPE_CARD also
         * covers every position after 1.
         */
        const val VIEW_TYPE_COURSES = 0
        const val VIEW_TYPE_INSIGHTS = 1
        const val VIEW_TYPE_CARD = 2
        val DIFF_CALLBACK = ItemDiffCallback(4)

        /** The courses block's item, first in the list (its holder draws the courses, keyed by this id). */
        val COURSES_BLOCK = object : app.model.DataClassWithIdAndName("courses", "") {}
    }
}
