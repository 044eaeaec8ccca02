/*
 * A fixed-height, selectable row that shows one diet. Construction inflates the layout into the
 * view itself and sets size, background and elevation. setDietType then fills the title,
 * description and emoji from the Diet's string resources.
 */
package app.diet.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DietBinding
import app.fasting.model.Diet
import extensions.dimension
import fasteasy.dailyburn.fastingtracker.R
import android.widget.LinearLayout
import dimens.dpToPx

class DietTypeView(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * The two-argument inflate adds the layout's content directly to this view.
     */
    val binding = DietBinding.inflate(LayoutInflater.from(context), this)

    init {
        // LinearLayout params, so the row expects a LinearLayout parent; its height is 80 dp
        // converted to pixels.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(80).toInt())
        setBackgroundResource(R.drawable.bg_selector_item)
        elevation = context.dimension(R.dimen.surface_elevation)
    }

    fun setDietType(dietType: Diet) {
        binding.tvTitle.setText(dietType.titleRes)
        // OTHER always hides its description, whatever descriptionRes holds.
        binding.tvDescription.visibility = if (dietType == Diet.OTHER) View.GONE else View.VISIBLE
        // A null resource leaves the earlier text in place rather than clearing it.
        dietType.descriptionRes?.let { binding.tvDescription.setText(it) }
        dietType.emojiCodeRes?.let { binding.tvDietEmoji.setText(it) }
    }
}
