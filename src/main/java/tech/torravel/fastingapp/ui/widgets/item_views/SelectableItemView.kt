/*
 * Provides a horizontal row with a title and a value label. A null value shows a placeholder
 * action text in the secondary color, while a present value shows in the primary color.
 */
package tech.torravel.fastingapp.ui.widgets.item_views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import fasteasy.dailyburn.fastingtracker.R
import items.ItemView
import app.binding.SelectableItemBinding
import app.util2.UiHelpers.Companion.getColorFrom

class SelectableItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), ItemView {

    private val binding = SelectableItemBinding.inflate(LayoutInflater.from(context), this)

    var title: CharSequence?
        get() = binding.txtTitle.text
        set(value) {
            binding.txtTitle.text = value
        }

    /**
     * The getter returns whatever is displayed, so after assigning null it returns the placeholder
     * text rather than null.
     */
    var valueText: CharSequence?
        get() = binding.txtValue.text
        set(value) {
            if (value == null) {
                binding.txtValue.setText(R.string.action_set)
                valueTextColorId = R.color.secondary_text
            } else {
                binding.txtValue.text = value
                valueTextColorId = R.color.color_primary
            }
        }

    /**
     * The initializer does not call the setter, so the color is first applied when init assigns
     * valueText, whose branches both set it.
     */
    var valueTextColorId: Int = R.color.secondary_text
        set(value) {
            field = value
            binding.txtValue.setTextColor(getColorFrom(value))
        }

    var valueTextGravity: Int
        get() = binding.txtValue.gravity
        set(value) {
            binding.txtValue.gravity = value
        }

    init {
        orientation = HORIZONTAL
        val padding16 = resources.getDimensionPixelOffset(R.dimen.space_16)
        setPadding(padding16, padding16, padding16, padding16)
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SelectableItemView,
            0, 0
        )
        title = attributes.getString(0)
        valueText = attributes.getString(1)
        // Gravity defaults to END when attribute 2 is absent. Attribute 0 is the title and 1 the
        // value.
        valueTextGravity = attributes.getInt(2, Gravity.END)
        attributes.recycle()
    }
}
