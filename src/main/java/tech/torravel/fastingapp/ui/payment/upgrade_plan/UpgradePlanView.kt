/*
 * Constraint layout that inflates its upgrade-plan merge layout into itself at construction and
 * exposes the resulting binding. It also keeps item width and height converted from dp to pixels.
 */
package tech.torravel.fastingapp.ui.payment.upgrade_plan

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import dimens.dpToPx
import app.binding.UpgradePlanViewBinding

class UpgradePlanView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    // Inflates the merge layout reflectively into this view
    val binding: UpgradePlanViewBinding = UpgradePlanViewBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(context), this) as UpgradePlanViewBinding
    private val itemWidth: Int = 198.dpToPx.toInt()
    /**
     * Starts at DefaultHeight, 150 dp, converted to pixels; unlike the fixed 198 dp width it is a
     * var.
     */
    private var itemHeight: Int = DefaultHeight.dpToPx.toInt()

    companion object {
        private const val DefaultHeight = 150
    }
}
