/*
 * A white ConstraintLayout row that inflates its section layout into itself. It reads the title,
 * subtitle and initial switch state from XML attributes and exposes them as properties backed by
 * the child views. One callback receives the switch changes.
 */
package tech.torravel.fastingapp.ui.profile.reminders

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import dimens.dpToPx
import fasteasy.dailyburn.fastingtracker.R
import app.binding.ViewRemindersSectionBinding

class RemindersSectionView(context: Context, mAttributeSet: AttributeSet?) :
    ConstraintLayout(context, mAttributeSet, 0) {

    /**
     * The layout is inflated directly into this view, which acts as its parent.
     */
    private val binding = ViewRemindersSectionBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var title: CharSequence?
        get() = binding.tvTitle.text.toString()
        set(value) {
            binding.tvTitle.text = value
        }

    var subTitle: CharSequence?
        get() = binding.tvSubtitle.text.toString()
        set(value) {
            // Null or empty text hides the subtitle, leaving only the title line.
            binding.tvSubtitle.isVisible = !value.isNullOrEmpty()
            binding.tvSubtitle.text = value
        }

    var switchChecked: Boolean
        get() = binding.swAction.isChecked
        set(value) {
            // The checked-change listener fires for programmatic changes too; in init no listener
            // exists yet, so the XML state triggers nothing.
            binding.swAction.isChecked = value
        }

    var subTitleColor: Int
        get() = binding.tvSubtitle.currentTextColor
        set(value) {
            binding.tvSubtitle.setTextColor(value)
        }

    init {
        setBackgroundColor(Color.WHITE)
        // Attribute indices: 0 - subtitle, 1 - initial switch state, 2 - title
        context.theme.obtainStyledAttributes(
            mAttributeSet, R.styleable.RemindersSectionView, 0, 0
        ).apply {
            title = getString(2)
            subTitle = getString(0)
            switchChecked = getBoolean(1, false)
            // The TypedArray must be recycled once all values are read.
            recycle()
        }

        // 16dp is converted to pixels and truncated by toInt.
        updatePadding(
            top = 16f.dpToPx().toInt(),
            bottom = 16f.dpToPx().toInt()
        )
    }

    fun setOnCheckedChangeListener(onCheckedChange: ((view: View, isChecked: Boolean) -> Unit)) {
        // Replaces any earlier listener, so only the latest callback is active.
        binding.swAction.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChange.invoke(buttonView, isChecked)
        }
    }
}
