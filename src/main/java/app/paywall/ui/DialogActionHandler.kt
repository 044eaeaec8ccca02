package app.paywall.ui

import android.content.DialogInterface
import androidx.media3.ui.PlayerView

/**
 * Two callbacks selected by [base]: the error dialog's button click (0)
 * and resizing a [PlayerView] to a width and height (any other value).
 */
internal class DialogActionHandler(
    private val base: Int,
    private val fragment: Any
) : (Any, Any) -> Unit {

    override fun invoke(p1: Any, p2: Any) {
        when (base) {
            0 -> {
                val dialogInterface = p1 as DialogInterface
                (p2 as Number).toInt()
                val f = fragment as BaseUnlockFragment
                // The products are set before the retry, and the dialog is cancelled only
                // afterwards.
                val products = f.lazyProducts.value
                f.paymentViewModel.setProducts(products)
                f.paymentViewModel.retry()
                dialogInterface.cancel()
            }
            else -> {
                // Width and height may be any Number and are truncated, so 1920.7 becomes 1920.
                val width = (p1 as Number).toInt()
                val height = (p2 as Number).toInt()
                BaseUnlockFragment.applyDimensionRatio(fragment as PlayerView, width, height)
            }
        }
    }
}
