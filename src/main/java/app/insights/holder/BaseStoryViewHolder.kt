/*
 * Base for one story tile in a row. The constructor sends root clicks to a ClickDispatcher holding
 * this holder. bindItem tints the root from the story's color, logs a block impression and then
 * calls bindContent for the subclass's views. The presenter must be a FragmentBinder whose type
 * matches its fragment: type 0 expects an InsightsFragment and any other value an
 * InsightsCategoryFragment, otherwise the cast throws.
 */
package app.insights.holder

import adapters.BindingViewHolder
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.viewbinding.ViewBinding
import app.insights4.FragmentBinder
import app.insights4.InsightsFragment
import app.story.Story
import tech.torravel.fastingapp.ui.insights.category.InsightsCategoryFragment
import ui.listeners.ClickDispatcher as ViewClickHandler

abstract class BaseStoryViewHolder(
    binding: ViewBinding,
    val storyClickListener: InsightStoryPresenter
) : BindingViewHolder(binding, false) {

    init {
        binding.root.setOnClickListener(ViewClickHandler(17, this))
    }

    abstract fun bindContent()

    final override fun bindItem() {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as a
        // hex color without the leading #.
        binding.root.setBackgroundTintList(
            ColorStateList.valueOf(Color.parseColor((story as Story).color))
        )

        val story = story as Story
        val binder = storyClickListener as FragmentBinder
        val fragment = binder.fragment

        if (binder.type != 0) {
            // Block impression on the category screen
            (fragment as InsightsCategoryFragment).analyticsTracker.trackEvent(
                "insight_category__block__impression",
                mapOf("c_block_id" to story.id)
            )
        } else {
            // Block impression on the insights screen
            (fragment as InsightsFragment).analyticsTracker.trackEvent(
                "insights__block__impression",
                mapOf("c_block_id" to story.id)
            )
        }

        bindContent()
    }
}
