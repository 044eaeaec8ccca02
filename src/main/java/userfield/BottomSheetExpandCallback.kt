package userfield

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetExpandCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val kind: Int
) : yf.b_2() {

    override fun b(bottomSheet: View) {
    }

    override fun c(bottomSheet: View, newState: Int) {
        // Both kinds act alike: when newState is 1, behavior.K(3) is called.
        when (kind) {
            0 -> {
                if (newState == 1) {
                    behavior.K(3)
                }
            }
            else -> {
                if (newState == 1) {
                    behavior.K(3)
                }
            }
        }
    }
}
