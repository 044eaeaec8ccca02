/*
 * Provides a horizontal row with a title and an editable value field, configured from XML
 * attributes and exposed through properties that read and write the inflated views directly. Text
 * edits are forwarded as plain strings to onValueChangeListener, which callers may set at any
 * time.
 */
package tech.torravel.fastingapp.ui.widgets.item_views

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import fasteasy.dailyburn.fastingtracker.R
import items.ItemView
import app.binding.EditableItemBinding
import androidx.core.widget.doAfterTextChanged

class EditableItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0), ItemView {

    private val binding = EditableItemBinding.inflate(LayoutInflater.from(context), this)

    var title: String?
        get() = binding.txtTitle.text.toString()
        set(value) {
            binding.txtTitle.text = value
        }

    var valueText: String?
        get() = "${binding.editValue.text}"
        set(value) {
            binding.editValue.setText(value)
        }

    var hintText: String?
        get() = "${binding.editValue.hint}"
        set(value) {
            binding.editValue.hint = value
        }

    var inputType: Int
        get() = binding.editValue.inputType
        set(value) {
            binding.editValue.inputType = value
        }

    val editText: TextInputEditText
        get() = binding.editValue

    var onValueChangeListener: ((String) -> Unit)? = null

    /**
     * The default of 10 reaches the field only when this setter runs. Each assignment replaces
     * every input filter with a single length filter.
     */
    var maxValueLength: Int = DEFAULT_MAX_LENGTH
        set(value) {
            field = value
            binding.editValue.filters = arrayOf(InputFilter.LengthFilter(value))
        }

    init {
        orientation = HORIZONTAL
        val padding16 = resources.getDimensionPixelOffset(R.dimen.space_16)
        setPadding(padding16, padding16, padding16, padding16)
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EditableItemView,
            0, 0
        )
        try {
            // Indices 2 and 3 hold title and value. Hint and length are applied only when present,
            // so leaving them out keeps the layout's own hint and adds no length filter.
            title = attributes.getString(2)
            valueText = attributes.getString(3)
            if (attributes.hasValue(0)) {
                hintText = attributes.getString(0)
            }
            if (attributes.hasValue(1)) {
                maxValueLength = attributes.getInt(1, DEFAULT_MAX_LENGTH)
            }
        } finally {
            attributes.recycle()
        }

        // Registered after the initial value is set, so XML text never reaches the listener. Later
        // valueText assignments do, and null text arrives as an empty string.
        binding.editValue.doAfterTextChanged { text ->
            onValueChangeListener?.invoke(text?.toString().orEmpty())
        }
    }

    fun setEditableValueText(editable: Boolean) {
        binding.editValue.isEnabled = editable
        binding.editValue.isClickable = editable
    }

    fun setValueSelection(index: Int) {
        // The index must lie within the current text length, or EditText throws.
        binding.editValue.setSelection(index)
    }

    companion object {
        private const val DEFAULT_MAX_LENGTH = 10
    }
}
