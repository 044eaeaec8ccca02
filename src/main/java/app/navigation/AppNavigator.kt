package app.navigation

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.widget.Toast
import app.dispatch3.EventStoreTask
import app.shared.AppUtils
import com.google.gson.Gson
import errors.AppError
import retrofit2.HttpException
import tech.torravel.fitapps_billing.subs_manager.model.ErrorApiModel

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
        // Online, a request the server refused (a wrong password, an unknown e-mail) shows the message it answered, as
        // the profile's screens toast a failed request's message.
        dialog?.show() ?: serverMessage(error)?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
    }

    // The refusal's {"error": {"message": ...}} (as ErrorApiModel reads the subscriptions backend's), else its status
    // line; null for a failure the server did not answer.
    private fun serverMessage(error: Any?): String? = ((error as AppError).throwable as? HttpException)?.let { refused ->
        runCatching { Gson().fromJson(refused.response()?.errorBody()?.string(), ErrorApiModel::class.java).error.message }
            .getOrDefault(refused.message())
    }
}
