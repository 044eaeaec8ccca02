/*
 * Compound view that shows a reaction label above its image in a vertical LinearLayout. Both the
 * label and the image can be set from XML attributes or through the two properties.
 */
package tech.torravel.fastingapp.ui.fasting.complete

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import fasteasy.dailyburn.fastingtracker.R
import app.binding.ViewReactionBinding

class ReactionView(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Passing this as the parent attaches the inflated children directly to this layout.
     */
    private val binding = ViewReactionBinding.inflate(LayoutInflater.from(this.context), this)

    /**
     * The getter returns a String copy of the text, not the CharSequence that was set, so any
     * styling is lost.
     */
    var title: CharSequence?
        get() = binding.txtReaction.text.toString()
        set(value) {
            binding.txtReaction.text = value
        }

    var image: Drawable?
        get() = binding.imgReaction.drawable
        set(value) {
            binding.imgReaction.setImageDrawable(value)
        }

    init {
        orientation = VERTICAL
        // Indices 0 and 1 are positions in the ReactionView styleable, and the array is recycled
        // once both values are read.
        val typedArray = this.context.theme.obtainStyledAttributes(attrs, R.styleable.ReactionView, 0, 0)
        title = typedArray.getString(1)
        image = typedArray.getDrawable(0)
        typedArray.recycle()
    }
}
