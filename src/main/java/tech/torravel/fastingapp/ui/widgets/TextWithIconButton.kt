/*
 * A card-styled button showing a text and an icon, both settable in code or read once from XML
 * attributes at construction; a tap anywhere on the card calls onClockListener if it is set.
 */
package tech.torravel.fastingapp.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.compose.material3.o3_2
import styleables.Styleables
import tech.torravel.fastingapp.databinding.ButtonTextWithIconBinding

class TextWithIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE_RES
) : CardView(context, attrs, defStyleAttr) {

    private val binding = ButtonTextWithIconBinding.inflate(LayoutInflater.from(context), this)

    var onClockListener: (() -> Unit)? = null

    var text: String
        get() = binding.tvText.text.toString()
        set(value) { binding.tvText.text = value }

    var icon: Drawable
        get() = binding.ivIcon.drawable
        set(value) { binding.ivIcon.setImageDrawable(value) }

    init {
        this.radius = o3_2.n(12).toFloat()
        this.elevation = o3_2.n(8).toFloat()

        context.theme.obtainStyledAttributes(
                attrs,
                Styleables.TextWithIconButton,
                0,
                0
        ).apply {
            // Index 1 holds the text and index 0 the icon; a missing text becomes an empty string,
            // while a missing icon leaves the layout's own image in place.
            text = getString(1).orEmpty()
            getDrawable(0)?.let { icon = it }
            // The TypedArray has to be recycled once its values are read.
            recycle()
        }

        this.setOnClickListener {
            onClockListener?.invoke()
        }
    }

    companion object {
        private const val DEFAULT_STYLE_RES = 0
    }
}
