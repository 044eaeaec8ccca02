/*
 * Shows an error dialog built by EventStoreTask for the given error, with DialogActionHandler in
 * mode 0 as its button callback.
 */
package app.paywall.ui

import app.dispatch3.EventStoreTask
import app.error.AppError

/**
 * Shows an error dialog for the given error.
 */
internal class ErrorDialogShower(
    private val fragment: BaseUnlockFragment
) : (AppError) -> Boolean {

    override fun invoke(error: AppError): Boolean {
        val context = fragment.requireContext()
        val onClickButton = DialogActionHandler(0, fragment)
        val dialog by EventStoreTask(error, context, onClickButton)
        dialog?.show()
        // Returns true even when no dialog was built.
        return true
    }
}
