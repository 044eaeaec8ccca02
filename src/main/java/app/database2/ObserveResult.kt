package app.database2

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Listens for the fragment result under key on the fragment's parent fragment manager (where a navigation dialog
 * sets it) while the fragment is started; the caller clears it with clearFragmentResultListener.
 */
fun Fragment.observeResult(key: String, block: (Bundle) -> Unit) {
    parentFragmentManager.setFragmentResultListener(key, this) { _, result -> block(result) }
}
