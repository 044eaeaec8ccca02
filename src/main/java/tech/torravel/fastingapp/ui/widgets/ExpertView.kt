/*
 * A rounded card with 16dp padding that presents an expert's avatar, name, profession and text.
 * Only the text comes from XML, from styled attribute index 0; the other fields are set in code,
 * and every property reads and writes its text view directly.
 */
package tech.torravel.fastingapp.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ViewExpertBinding
import dimens.dpToPx
import fasteasy.dailyburn.fastingtracker.R

class ExpertView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Declared before init so the binding exists when init calls the expertText setter.
     */
    private val binding = ViewExpertBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_rounded_12_rose_a35)
        val padding = 16f.dpToPx().toInt()
        setPadding(padding, padding, padding, padding)

        context.theme.obtainStyledAttributes(attrs, R.styleable.ExpertView, 0, 0).apply {
            // orEmpty turns a missing attribute into an empty string to fit the non-null property.
            expertText = getString(0).orEmpty()
            recycle()
        }
    }

    /**
     * Unlike the text fields, the avatar has no getter; it can only be set.
     */
    fun setExpertAvatar(@DrawableRes avatarRes: Int) {
        binding.ivExpertAvatar.setImageResource(avatarRes)
    }

    var expertName: String
        get() = binding.tvExpertName.text.toString()
        set(value) {
            binding.tvExpertName.text = value
        }

    var expertProfession: String
        get() = binding.tvExpertProfession.text.toString()
        set(value) {
            binding.tvExpertProfession.text = value
        }

    var expertText: String
        get() = binding.tvExpertText.text.toString()
        set(value) {
            binding.tvExpertText.text = value
        }
}
