package promo

import android.view.View

/** The promo paywall's icons: [kind] 0 is skip (the flow moves on), 1 is back. */
class PromoUnlockClickListener(private val fragment: BaseBindingFragment<*>, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.onSkipButtonClicked()
            else -> fragment.onBackButtonClicked()
        }
    }
}
