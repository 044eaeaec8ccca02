package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/**
 * Listens on this fragment's manager for the result posted under [requestKey].
 */
fun Fragment.listenForResult(requestKey: String, onResult: (String, Bundle) -> Unit) {
    setFragmentResultListener(requestKey, onResult)
}
