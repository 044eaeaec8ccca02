/*
 * Shows one horizontal settings row made of an optional icon, a title and a progress bar that can
 * take the icon's place. The properties read and write the inflated binding's views directly, so
 * their values always match what is on screen. The init block sets the layout, padding and
 * background, then applies the title and icon from the XML attributes through the same setters.
 */
package tech.torravel.fastingapp.ui.profile.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import fasteasy.dailyburn.fastingtracker.R
import app.binding.SettingsItemBinding

class SettingsItemView(
    context: Context,
    attributeSet: AttributeSet?,
) : LinearLayout(context, attributeSet, 0) {

    /**
     * Passing this as the parent attaches the inflated layout's views as children of this
     * LinearLayout.
     */
    private val binding: SettingsItemBinding =
        SettingsItemBinding.inflate(LayoutInflater.from(context), this)

    var icon: Drawable?
        get() = binding.ivIcon.drawable
        set(value) {
            // A null drawable hides the image view, so an icon-less row takes no space for it.
            binding.ivIcon.isVisible = value != null
            binding.ivIcon.setImageDrawable(value)
        }

    var title: String?
        get() = binding.tvTitle.text.toString()
        set(value) {
            binding.tvTitle.text = value
        }

    var progress: Boolean
        get() = binding.progressBar.isVisible
        set(value) {
            // The icon comes back only when progress ends and a drawable is set; for example,
            // progress = false with no icon leaves the icon hidden.
            binding.ivIcon.isVisible = !value && icon != null
            binding.progressBar.isVisible = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        val paddingSize = resources.getDimensionPixelOffset(R.dimen.space_16)
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        setBackgroundResource(R.drawable.bg_surface_to_secondary)

        val attributes = context.theme.obtainStyledAttributes(attributeSet, R.styleable.SettingsItemView, 0, 0)
        try {
            // Index 1 holds the title text, index 0 the icon drawable
            title = attributes.getString(1)
            icon = attributes.getDrawable(0)
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            attributes.recycle()
        }
    }
}
