package app.navigation

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import app.dispatch3.EventStoreTask
import app.shared.AppUtils

/**
 * The screens' ways out of the auth flow: the main screen, and the error dialog.
 */
class AppNavigator {

    fun openMainScreen(activity: Activity) {
        activity.startActivity(AppUtils.createMainIntent(activity, null))
        activity.finish()
    }

    fun showError(activity: Activity, error: Any?) {
        // The dialog's only button closes it; a null dialog is not shown.
        val onClickButton = { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        val dialog: Dialog? by EventStoreTask(error, activity, onClickButton, 0)
        dialog?.show()
    }
}
