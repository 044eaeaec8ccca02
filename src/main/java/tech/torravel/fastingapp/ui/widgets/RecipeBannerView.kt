/*
 * Inflates the recipe banner layout into this ConstraintLayout and forwards taps on its close and
 * personalize buttons to optional callbacks, which do nothing while null.
 */
package tech.torravel.fastingapp.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import tech.torravel.fastingapp.databinding.ViewRecipeBannerBinding

class RecipeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_STYLE_RES,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRecipeBannerBinding.inflate(LayoutInflater.from(context), this)

    var onCloseClickListener: (() -> Unit)? = null
    var onPersonalizeClickListener: (() -> Unit)? = null

    init {
        binding.btnClose.setOnClickListener { onCloseClickListener?.invoke() }
        binding.btnPersonalize.setOnClickListener { onPersonalizeClickListener?.invoke() }
    }

    /**
     * While loading, the personalize button is made invisible rather than gone, so it keeps its
     * space and the progress view shows without shifting the layout.
     */
    fun setLoading(loading: Boolean) {
        binding.btnPersonalize.isInvisible = loading
        binding.viewProgress.isVisible = loading
    }

    companion object {
        private const val DEFAULT_STYLE_RES = 0
    }
}
