/*
 * A full-width selectable row that shows a title, an emoji text and a right image. Its property
 * setters write straight into the inflated views, and two switches show or hide the emoji and the
 * icon. At construction it reads the title and emoji from theme attributes, then sets elevation,
 * centred content, the selector background and padding from dimension resources.
 */
package ui.selector

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.binding.ViewMultiSelectEmojiBinding
import app.di2.StyleableIds
import app.util.view.dimenPixelSize
import fasteasy.dailyburn.fastingtracker.R

class MultiSelectEmojiView(
    context: Context,
) :
    LinearLayout(context, null, 0) {

    /**
     * Declared before init because properties initialise in declaration order, so the setters
     * called there already have views to write to; the two-argument inflate takes this view as the
     * parent.
     */
    private val binding = ViewMultiSelectEmojiBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(getContext()), this) as ViewMultiSelectEmojiBinding

    var titleTextRes: Int = 0
        set(@StringRes value) {
            field = value
            binding.tvTitle.setText(value)
        }

    var titleTextColor: Int = 0
        set(@ColorInt value) {
            field = value
            binding.tvTitle.setTextColor(value)
        }

    var rightEmojiRes: Int = 0
        set(value) {
            // Zero is ignored and keeps the old value and text, so an absent resource read as 0
            // never reaches setText.
            if (value != 0) {
                field = value
                binding.tvLeftEmojiIcon.setText(value)
            }
        }

    var imgRightIconRes: Int = 0
        set(@DrawableRes value) {
            field = value
            binding.ivRightIcon.setImageResource(value)
        }

    init {
        // With a null attribute set and zero style ids, only values from the context's theme are
        // read, and recycle releases the array afterwards.
        context.theme.obtainStyledAttributes(
            null,
            StyleableIds.SelectEmojiView,
            0,
            0
        ).apply {
            if (hasValue(1)) {
                titleTextRes = getResourceId(1, 0)
            }
            if (hasValue(0)) {
                rightEmojiRes = getResourceId(2, 0)
            }
            recycle()
        }
        elevation = context.dimenPixelSize(R.dimen.surface_elevation).toFloat()
        setVerticalGravity(Gravity.CENTER)
        setBackgroundResource(R.drawable.bg_selector_item)
        val verticalPadding = context.dimenPixelSize(R.dimen.space_28)
        val horizontalPadding = context.dimenPixelSize(R.dimen.space_20)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // The row takes the parent's full width, and its height wraps the content plus the
        // vertical padding.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    fun setShowRightEmoji(show: Boolean) {
        binding.tvLeftEmojiIcon.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowRightIcon(show: Boolean) {
        binding.ivRightIcon.visibility = if (show) View.VISIBLE else View.GONE
    }
}
