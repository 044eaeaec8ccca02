package app.util3

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener

/**
 * Fragment helpers the dashboard calls: starting a service and the fragment-result listeners of
 * its own manager.
 */
object TypeSystemHelpers {

    /**
     * Starts the service unless the fragment is detached or the start is refused (a background
     * start the system does not allow); flags is the start's flags, unused by startService.
     */
    @Suppress("UNUSED_PARAMETER")
    fun startServiceSafely(fragment: Fragment, intent: Intent, flags: Int) {
        val context = fragment.context ?: return
        try {
            context.startService(intent)
        } catch (e: IllegalStateException) {
        }
    }

    fun setResultListener(fragment: Fragment, requestKey: String, listener: (String, Bundle) -> Unit) {
        fragment.setFragmentResultListener(requestKey, listener)
    }

    fun clearFragmentResult(fragment: Fragment, requestKey: String) {
        fragment.clearFragmentResult(requestKey)
    }
}
