/*
 * Shows styled messages that are built from the toast_message layout. showToast with a background
 * resource builds a Toast directly and displays it at the top, spanning the full width.
 * showTypedToast builds the same view but hands it to the shared state holder instead of showing a
 * Toast. The remaining overloads resolve string resources and pick a status before delegating to
 * one of these two paths.
 */
package app.core2

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.channels.trySendBlocking
import com.google.android.material.textview.MaterialTextView
import fasteasy.dailyburn.fastingtracker.R
import fasteasy.dailyburn.fastingtracker.R.id as ResourceIds
import state.SharedStateHolder
import state.ViewRequest

object ToastUtils {
    private val holder = SharedStateHolder.shared

    @SuppressLint("CheckResult")
    fun showToast(backgroundRes: Int, context: Context, textMessage: String) {

        var layoutToast = View.inflate(context, R.layout.toast_message, null)

        var tvMessageTitle = layoutToast.findViewById<MaterialTextView>(ResourceIds.tv_message_title)!!
        tvMessageTitle.text = textMessage
        tvMessageTitle.setBackgroundResource(backgroundRes)
        // getDimension returns the dimension converted to pixels.
        tvMessageTitle.textSize = context.resources.getDimension(R.dimen.text_16)
        tvMessageTitle.maxLines = 3

        // Auto-sizing is bounded between 14 and 16 sp, in steps of 1.
        tvMessageTitle.setAutoSizeTextTypeUniformWithConfiguration(14, 16, 1, TypedValue.COMPLEX_UNIT_SP)

        val toast = Toast(context)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layoutToast
        toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)

        toast.show()

    }

    fun showToast(context: Context, messageRes: Int, backgroundRes: Int) {
        showToast(backgroundRes, context, context.getString(messageRes))
    }

    /**
     * resultCode is treated as a string resource id.
     */
    fun showToast(context: Context, resultCode: Int, toastType: ResultStatus) {
        showTypedToast(context, context.getString(resultCode), toastType)
    }

    @SuppressLint("CheckResult")
    fun showTypedToast(context: Context, textMessage: String, toastType: ResultStatus) {

        // DEFAULT selects the success background; any other status selects the error background.
        val background: Int = if (toastType == ResultStatus.DEFAULT) {
            R.drawable.bg_message_success
        } else {
            R.drawable.bg_message_error
        }

        val layoutToast = View.inflate(context, R.layout.toast_message, null)

        var tvMessageTitle = layoutToast.findViewById<MaterialTextView>(ResourceIds.tv_message_title)!!
        tvMessageTitle.text = textMessage
        tvMessageTitle.setBackgroundResource(background)
        tvMessageTitle.textSize = context.resources.getDimension(R.dimen.text_16)
        tvMessageTitle.maxLines = 3

        tvMessageTitle.setAutoSizeTextTypeUniformWithConfiguration(14, 16, 1, TypedValue.COMPLEX_UNIT_SP)

        // The lambda returns the already-styled layout, so whichever consumer handles the request
        // receives this exact view.
        val createView = { layoutToast }
        // trySendBlocking blocks the calling thread until the channel accepts or rejects the
        // request, and the returned result is ignored.
        holder.state.trySendBlocking(ViewRequest(context, 0, null, createView, null))

    }

    /**
     * Routes through showTypedToast with DEFAULT status, so the message always gets the success
     * background.
     */
    fun showDefaultToast(context: Context, resultCode: Int) {
        showToast(context, resultCode, ResultStatus.DEFAULT)
    }

}
