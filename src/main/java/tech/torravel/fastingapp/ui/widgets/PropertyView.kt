/*
 * Shows a value, a caption and an optional trend arrow icon, set first from XML attributes and
 * then through properties. Each property writes straight into its child view; only direction keeps
 * a backing field, since an image view holds no TrendArrow to read back.
 */
package tech.torravel.fastingapp.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewPropertyBinding
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.model.TrendArrow

class PropertyView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    // The binding's static inflate method is looked up and invoked by reflection
    private val binding: ViewPropertyBinding =
        ViewPropertyBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(this.context), this) as ViewPropertyBinding

    var direction: TrendArrow? = null
        set(value) {
            field = value
            if (value != null) {
                binding.ivIcon.setImageResource(value.imageResId)
            } else {
                binding.ivIcon.setImageDrawable(null)
            }
        }

    var valueText: CharSequence?
        get() = binding.tvValue.text
        set(value) {
            binding.tvValue.text = value
        }

    /**
     * The getter never returns null: after null is set, the text view holds empty text and the
     * getter returns an empty string.
     */
    var caption: String?
        get() = binding.tvCaption.text.toString()
        set(value) {
            binding.tvCaption.text = value
        }

    var valueTextColor: Int
        get() = binding.tvValue.currentTextColor
        set(value) {
            binding.tvValue.setTextColor(value)
        }

    var captionColor: Int
        get() = binding.tvCaption.currentTextColor
        set(value) {
            binding.tvCaption.setTextColor(value)
        }

    /**
     * Runs after the property declarations, so these assignments go through the setters above.
     * Styleable indices are 0 caption, 1 caption colour, 2 direction, 3 value text and 4 value
     * text colour; both colours default to primary_text.
     */
    init {
        val typedArray = this.context
            .theme
            .obtainStyledAttributes(attrs, R.styleable.PropertyView, 0, 0)

        valueText = typedArray.getString(3)
        caption = typedArray.getString(0)

        valueTextColor = typedArray.getColor(
            4,
            context.getColor(R.color.primary_text)
        )

        captionColor = typedArray.getColor(
            1,
            context.getColor(R.color.primary_text)
        )

        // -1 marks an absent attribute and leaves no arrow. Any other value must equal a
        // TrendArrow ordinal: 0 picks the first constant, and a value past the last constant
        // throws IllegalArgumentException.
        val directionIdx = typedArray.getInt(2, -1)
        direction = if (directionIdx != -1) {
            TrendArrow.values().firstOrNull { it.ordinal == directionIdx }
                ?: throw IllegalArgumentException("Unsupported value: $directionIdx")
        } else {
            null
        }

        typedArray.recycle()
    }
}
