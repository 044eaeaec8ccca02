/*
 * Card-style compound view showing an icon, a title and a subtitle, all set from XML attributes or
 * in code. The binding is created before the init block runs, because Kotlin runs initializers in
 * declaration order. The init block can therefore call the property setters, which write straight
 * into the bound views.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.email

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EmailConsentProfitBinding
import fasteasy.dailyburn.fastingtracker.R
import dimens.dpToPx

class EmailConsentProfitView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: EmailConsentProfitBinding =
        EmailConsentProfitBinding.inflate(LayoutInflater.from(context), this)

    var image: Drawable?
        get() = binding.ivIcon.drawable
        set(value) = binding.ivIcon.setImageDrawable(value)

    /**
     * The getter returns a String copy, so any spans set through the setter are lost when read
     * back.
     */
    var title: CharSequence?
        get() = binding.tvTitle.text.toString()
        set(value) {
            binding.tvTitle.text = value
        }

    var subtitle: CharSequence?
        get() = binding.tvSubtitle.text.toString()
        set(value) {
            binding.tvSubtitle.text = value
        }

    init {
        setBackgroundResource(R.drawable.bg_rounded_12_surface)
        // Elevation is cut to whole pixels first; for example, 10.5 px becomes 10f.
        elevation = dpToPx(4).toInt().toFloat()
        // Attributes missing from XML make getString and getDrawable return null, which leaves
        // that part empty.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.EmailConsentProfitView, 0, 0
        )
        title = typedArray.getString(R.styleable.EmailConsentProfitView_title)
        subtitle = typedArray.getString(R.styleable.EmailConsentProfitView_subtitle)
        image = typedArray.getDrawable(R.styleable.EmailConsentProfitView_image)
        // The array is recycled only after all three reads, and it must not be used afterwards.
        typedArray.recycle()
    }
}
