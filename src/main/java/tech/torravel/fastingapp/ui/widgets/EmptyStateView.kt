/*
 * A vertical, centred placeholder with an image, a title and one action button. In init, styled
 * attributes are read and applied through the public properties, so XML and code take the same
 * path. The buttonStyle setter switches the button between a compact and a full-width look.
 */
package tech.torravel.fastingapp.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import app.insights.compose.SizeVariant
import app.binding.EmptyStateBinding
import dimens.dpToPx
import fasteasy.dailyburn.fastingtracker.R

class EmptyStateView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, defaultStyle) {

    private companion object {
        private const val defaultStyle = 0
    }

    private val binding = EmptyStateBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These fields must be declared above init, because initializers run in textual order; if they
     * came later, they would reset what init's setters just stored.
     */
    private var titleTextAppearanceRes = -1
    private var buttonStyleValue = SizeVariant.SMALL

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER

        context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyStateView, 0, 0).apply {
            // A missing attribute gives null, which leaves the title empty.
            title = getString(3)

            buttonTitle = getString(0)

            image = getDrawable(1)

            // Only an explicit appearance is applied; otherwise the layout's default stays and the
            // getter returns -1.
            if (hasValue(4)) {
                titleTextAppearance =
                    getResourceId(4, 0)
            }

            // The stored int indexes SizeVariant.values(), so 0 picks the first constant and an
            // out-of-range value throws; the setter always runs, so the button is always styled.
            buttonStyle =
                SizeVariant.values()[getInt(2, 0)]

            recycle()
        }
    }

    var titleTextAppearance: Int
        get() = titleTextAppearanceRes
        set(value) {
            titleTextAppearanceRes = value
            binding.txtTitle.setTextAppearance(value)
        }

    var buttonStyle: SizeVariant
        get() = buttonStyleValue
        set(value) {
            buttonStyleValue = value
            val params = binding.btnAction
            // SMALL: 12dp corners, 40dp minimum height, no state animator, wrap width. Every other
            // variant: 60dp corners, 56dp height, title text appearance, full width.
            if (value == SizeVariant.SMALL) {
                params.cornerRadius = 12F.dpToPx().toInt()
                params.minHeight = 40F.dpToPx().toInt()
                params.stateListAnimator = null
                params.updateLayoutParams {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            } else {
                params.cornerRadius = 60F.dpToPx().toInt()
                params.minHeight = 56F.dpToPx().toInt()
                params.setTextAppearance(R.style.TextAppearance_Fasting_Body_Title)
                params.updateLayoutParams {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

    var title: CharSequence?
        get() = binding.txtTitle.text.toString()
        set(value) {
            binding.txtTitle.text = value
        }

    var buttonTitle: CharSequence?
        get() = binding.btnAction.text
        set(value) {
            binding.btnAction.text = value
        }

    var image: Drawable?
        get() = binding.imgMain.drawable
        set(value) {
            binding.imgMain.setImageDrawable(value)
        }

    fun setOnActionClickListener(listener: (View) -> Unit) {
        // The click listener is replaced on each call, so only the last listener set stays active.
        binding.btnAction.setOnClickListener { listener(it) }
    }
}
