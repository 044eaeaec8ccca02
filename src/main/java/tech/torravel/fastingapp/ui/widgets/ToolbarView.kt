/*
 * A toolbar row with a navigation icon and a title on the app background color, both settable in
 * code or taken from XML attributes at construction; only taps on the navigation icon reach
 * onNavigationClick.
 */
package tech.torravel.fastingapp.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import fasteasy.dailyburn.fastingtracker.R
import styleables.Styleables
import tech.torravel.fastingapp.databinding.ViewToolbarBinding
import viewutils.ResourceUtils

class ToolbarView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE_RES
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this)

    var onNavigationClick: (() -> Unit)? = null

    var navigationIcon: Drawable?
        set(value) = binding.ivNavigation.setImageDrawable(value)
        get() = binding.ivNavigation.drawable

    // The getter never returns null: setting null clears the text, and reading it back then gives
    // an empty string.
    var title: String?
        set(value) { binding.tvTitle.text = value }
        get() = binding.tvTitle.text.toString()

    init {

        this.setBackgroundColor(ResourceUtils.getColor(this, R.color.color_background))

        this.context.theme.obtainStyledAttributes(
            attrs,
            Styleables.ToolbarView,
            0,
            0
        ).apply {
            // Index 1 is the title and index 0 the icon; the icon is replaced only when that
            // attribute is present.
            title = getString(1).orEmpty()
            getDrawable(0)?.let { navigationIcon = it }
            recycle()
        }
        binding.ivNavigation.setOnClickListener {
            onNavigationClick?.invoke()
        }
    }

    companion object {
        private const val DEFAULT_STYLE_RES = 0
    }
}
