/*
 * A selectable row of fixed 76dp height that shows a title and a right image, both set through
 * properties that update the views at once. Construction fills the title and image from theme
 * attributes. It then applies elevation, centred content, the selector background, and 20dp side
 * padding with no vertical padding.
 */
package ui.selector

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.binding.ViewSelectBinding
import app.di2.StyleableIds
import dimens.dpToPx
import app.util.view.dimenPixelSize
import fasteasy.dailyburn.fastingtracker.R

class SelectIconView(
    context: Context,
) :
    LinearLayout(context, null, 0) {

    /**
     * Inflated with this view as parent before init runs, so the title and image setters called
     * there can reach the views.
     */
    private val binding = ViewSelectBinding.inflate(LayoutInflater.from(context), this)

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

    var imgRightIconRes: Int = 0
        set(@DrawableRes value) {
            field = value
            binding.ivRightIcon.setImageResource(value)
        }

    init {
        // A null attribute set and zero style ids leave only the theme's values. Each setter here
        // runs only when hasValue reports a value, so an absent attribute leaves the view
        // untouched.
        context.theme.obtainStyledAttributes(null, StyleableIds.SelectView, 0, 0).apply {
            if (hasValue(2)) {
                titleTextRes = getResourceId(2, 0)
            }
            if (hasValue(0)) {
                imgRightIconRes = getResourceId(0, 0)
            }

            recycle()
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 76.dpToPx.toInt()
        )
        elevation = context.dimenPixelSize(R.dimen.surface_elevation).toFloat()
        setVerticalGravity(Gravity.CENTER)
        setBackgroundResource(R.drawable.bg_selector_item)
        val horizontalPadding = 20.dpToPx.toInt()
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        layoutParams = params
    }

    fun setShowRightIcon(show: Boolean) {
        binding.ivRightIcon.visibility = if (show) View.VISIBLE else View.GONE
    }
}
