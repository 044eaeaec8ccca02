package app.ui3

import com.google.android.material.snackbar.Snackbar

/**
 * Runs [onDismiss] once [snackbar] is dismissed, for any dismiss event.
 */
internal class SnackbarDismissCallback(
    private val snackbar: Snackbar,
    private val onDismiss: (() -> Unit)?
) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        onDismiss?.invoke()
    }
}
